/*
 * Single no-argument click callback that passes no data.
 */
package com.cc.library;

public interface OnSureListener {

    void onSureClick();

}
