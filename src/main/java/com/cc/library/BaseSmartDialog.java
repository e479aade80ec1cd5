// Stand-in for the vendored cc-library's BaseSmartDialog: small own replacement of the members this app calls; not the library's code.
package com.cc.library;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog type that BindViewListener and OutsideClickListener report; the app shows only
 * BaseSmartTwoDialog's SmartTwoDialog.
 */
public abstract class BaseSmartDialog extends DialogFragment {
}
