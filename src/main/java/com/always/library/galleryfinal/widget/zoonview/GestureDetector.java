/*
 * Touch handler contract: takes MotionEvents, reports gesture state and notifies a registered
 * listener.
 */
package com.always.library.galleryfinal.widget.zoonview;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);
}
