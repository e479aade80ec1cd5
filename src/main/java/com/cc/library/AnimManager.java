// Stand-in for the vendored cc-library's AnimManager: small own replacement of the members this app calls; not the library's code.
package com.cc.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Entry and exit animation of the smart dialogs: the view slides up from its own height while
 * fading in, and back down while fading out. The duration set last applies to later calls; with
 * a duration of 0 the view shows at once and the exit ends at once.
 */
public class AnimManager {
    /**
     * A single shared instance, so every dialog that uses it shares the same duration.
     */
    private static final AnimManager INSTANCE = new AnimManager();
    /**
     * Milliseconds.
     */
    private long duration = 500;

    private AnimManager() {
    }

    public static AnimManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance so calls can be chained; the value stays until it is set again.
     */
    public AnimManager duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void showAnimation(final View view) {
        if (duration <= 0) {
            apply(view, 1f);
            return;
        }
        // The view is set hidden before the animator starts, so it does not flash in place before
        // the first frame.
        apply(view, 0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply(view, (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Plays the exit and then calls callback.onAnimationEnd() once.
     */
    public void dismissAnimation(final View view, final AnimationCallback callback) {
        // With no duration the callback runs at once, in this call, and the view is left as it is.
        if (duration <= 0) {
            // callback must not be null; it is called directly.
            callback.onAnimationEnd();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply(view, (Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the callback still fires if the exit
                // is cut short.
                callback.onAnimationEnd();
            }
        });
        animator.start();
    }

    /**
     * shown 1 is in place and opaque; 0 is one view height lower and transparent. The height is
     * read each frame, as the view is not measured yet when the entry starts.
     */
    private void apply(View view, float shown) {
        view.setAlpha(shown);
        // Example: shown 0.3 on a 600 px view gives alpha 0.3 and a drop of 0.7 * 600 = 420 px.
        view.setTranslationY((1f - shown) * view.getHeight());
    }
}
