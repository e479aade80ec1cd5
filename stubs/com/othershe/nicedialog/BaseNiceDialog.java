// Stand-in for NiceDialog (com.othershe.nicedialog): small own replacement of the members this app calls; not the library's code.
package com.othershe.nicedialog;

import androidx.fragment.app.DialogFragment;

/**
 * The app only declares a field of this type and calls dismiss() on it, which DialogFragment
 * already provides.
 */
public abstract class BaseNiceDialog extends DialogFragment {
}
