/*
 * Single callback signalling that an animation has finished running.
 */
package com.cc.library;

public interface AnimationCallback {

    void onAnimationEnd();

}
