/*
 * Base for header views that inflate a layout chosen by the subclass into themselves and bind its
 * views with ButterKnife.
 */
package com.bradanix.yxcm.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class BaseHeader extends RelativeLayout {

    private int layoutId;

    public BaseHeader(Context context,int layoutId) {
        super(context);
        this.layoutId = layoutId;
        init(context);
    }

    public BaseHeader(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        this.layoutId = layoutId;
        init(context);
    }

    public BaseHeader(Context context, AttributeSet attrs, int defStyleAttr, int layoutId) {
        super(context, attrs, defStyleAttr);
        this.layoutId = layoutId;
        init(context);
    }

    public void init(Context context) {
        // Each constructor sets layoutId before calling this. inflate attaches the layout as
        // children of this view and returns this view, and ButterKnife then binds from it.
        ButterKnife.bind(this,inflate(context, layoutId, this));
    }

}
