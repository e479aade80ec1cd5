// Stand-in for Android-PickerView (com.bigkoo.pickerview): small own replacement of the members this app calls; not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called when the user confirms; options1 is the chosen index (only one wheel here, so 2 and 3 are 0). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
