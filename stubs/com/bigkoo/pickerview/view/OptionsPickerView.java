// Stand-in for Android-PickerView (com.bigkoo.pickerview): small own replacement of the members this app calls; not the library's code.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-wheel options picker: a title bar with cancel, title and submit, over a wheel of the
 * items' toString(). Submit reports the selected index through the select listener and closes;
 * cancel closes without a result.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mItems = new ArrayList<>();
    private int mSelected;
    private NumberPicker mWheel;
    private TextView mSubmit;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mSelected = options.option1;
    }

    /** Items of the wheel; the selection stays at the preset index when it is in range, else 0. */
    public void setPicker(List<T> items) {
        // Only a single list is taken here; the library also accepts second and third level lists
        // for linked wheels.
        mItems = items != null ? items : new ArrayList<T>();
        if (mSelected < 0 || mSelected >= mItems.size()) {
            mSelected = 0;
        }
        refreshWheel();
    }

    public void setSelectOptions(int option1) {
        mSelected = option1;
        refreshWheel();
    }

    /** Reports the current selection to the select listener (nothing when there are no items). */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && mSelected >= 0 && mSelected < mItems.size()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mSelected, 0, 0, mSubmit);
        }
    }

    @Override
    protected View createContentView() {
        Context context = mPickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView cancel = barText(context, mPickerOptions.textContentCancel, mPickerOptions.textColorCancel,
                mPickerOptions.textSizeSubmitCancel, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel, barParams(RelativeLayout.ALIGN_PARENT_LEFT));
        TextView title = barText(context, mPickerOptions.textContentTitle, mPickerOptions.textColorTitle,
                mPickerOptions.textSizeTitle, pad);
        bar.addView(title, barParams(RelativeLayout.CENTER_IN_PARENT));
        mSubmit = barText(context, mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm,
                mPickerOptions.textSizeSubmitCancel, pad);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(mSubmit, barParams(RelativeLayout.ALIGN_PARENT_RIGHT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheel = new NumberPicker(context);
        mWheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gains these setters only in API 29, so on older devices the content colour
        // and size are ignored here, whereas the library's wheel applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            mWheel.setTextColor(mPickerOptions.textColorCenter);
            mWheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        mWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelected = newVal;
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(mWheel, wheelParams);
        refreshWheel();
        return root;
    }

    private void refreshWheel() {
        if (mWheel == null) {
            return;
        }
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels always come from toString(); the library shows getPickerViewText() for items
            // implementing its IPickerViewData.
            labels[i] = String.valueOf(mItems.get(i));
        }
        // Values are reset first so the displayed array always fits the range.
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(0, labels.length - 1));
        mWheel.setDisplayedValues(labels.length > 0 ? labels : null);
        mWheel.setWrapSelectorWheel(mPickerOptions.cyclic1);
        if (mSelected >= 0 && mSelected < labels.length) {
            mWheel.setValue(mSelected);
        }
    }

    private static TextView barText(Context context, String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static RelativeLayout.LayoutParams barParams(int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        return params;
    }
}
