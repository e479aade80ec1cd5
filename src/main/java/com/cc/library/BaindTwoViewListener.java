/*
 * Callback receiving an inflated view and its BaseSmartTwoDialog for setup.
 */
package com.cc.library;

import android.view.View;

/**
 * 初始化控件监听
 */
public interface BaindTwoViewListener {

    void bind(View view, BaseSmartTwoDialog dialog);

}
