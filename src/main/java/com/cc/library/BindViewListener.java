/*
 * Callback receiving an inflated view and its BaseSmartDialog for setup.
 */
package com.cc.library;

import android.view.View;

/**
 * 初始化控件监听
 */
public interface BindViewListener {

    void bind(View view, BaseSmartDialog dialog);

}
