// Stand-in for Android-PickerView (com.bigkoo.pickerview): small own replacement of the members this app calls; not the library's code.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** Settings the builder collects for the picker view. Sizes are in sp. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorConfirm = Color.parseColor("#057dff");
    public int textColorCancel = Color.parseColor("#057dff");
    public int textColorTitle = Color.BLACK;
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int bgColorTitle = Color.parseColor("#f5f5f5");
    /** Kept only; the wheel here is a NumberPicker with its own look. */
    public int dividerColor = Color.parseColor("#d5d5d5");
    public int outSideColor = -1;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem = false;

    public boolean cyclic1 = false;
    public boolean cyclic2 = false;
    public boolean cyclic3 = false;
    public int option1;
    public int option2;
    public int option3;
    public boolean cancelable = true;
}
