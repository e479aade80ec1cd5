// Stand-in for BottomBarLayout (com.chaychan.library): small own replacement of the members this app calls; not the library's code.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a BottomBarLayout: an icon above a title. Selected, it shows app:iconSelected and
 * app:textColorSelected; otherwise app:iconNormal and app:textColorNormal. The title is
 * android:text (attributes declared in res/values/attrs_bottombar.xml).
 */
public class BottomBarItem extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final int textColorNormal;
    private final int textColorSelected;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        // Fixed at 12sp here; the library reads the title size from its itemTextSize attribute.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        title.setText(a.getText(R.styleable.BottomBarItem_android_text));
        iconNormal = a.getDrawable(R.styleable.BottomBarItem_iconNormal);
        iconSelected = a.getDrawable(R.styleable.BottomBarItem_iconSelected);
        textColorNormal = a.getColor(R.styleable.BottomBarItem_textColorNormal, title.getCurrentTextColor());
        textColorSelected = a.getColor(R.styleable.BottomBarItem_textColorSelected, textColorNormal);
        a.recycle();
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageDrawable(selected ? iconSelected : iconNormal);
        title.setTextColor(selected ? textColorSelected : textColorNormal);
    }
}
