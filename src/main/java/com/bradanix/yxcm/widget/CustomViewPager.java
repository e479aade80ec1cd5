/*
 * A ViewPager whose touch swiping is switched off by default and can be switched on with
 * setSlidingEnable. When it is off, both touch methods return false, so page changes can come only
 * from code.
 */
package com.bradanix.yxcm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Viewpager 的可以滑动标志
     */
    private boolean isSlidingEnable=false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果Viewpager可以滚动下在获取Touch事件
        if(isSlidingEnable) {
           return super.onTouchEvent(event);
        }
        // Returning false means the pager does not consume the gesture, so a drag never moves the
        // pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 如果Viewpager可以滚动下在拦截Touch事件
        if(isSlidingEnable) {
            return super.onInterceptTouchEvent(event);
        }
        // Not intercepting leaves touches with the child views, so buttons and lists inside the
        // pages still respond.
        return false;
    }

    /**
     * 可以改变ViewPager滑动与否的状态
     *
     * @param isEnable
     *            true为可以滑动，false为不可以滑动
     */
    public void setSlidingEnable(boolean isEnable) {
        this.isSlidingEnable = isEnable;
    }
}
