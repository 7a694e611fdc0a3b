/*
 * Each getter takes an Animation the caller has already built, sets its duration and interpolator,
 * and returns that same object, so a call can wrap the constructor inline. The one-shot stages
 * take 300 ms each. The two looping animations use 800 ms passes that repeat with no end, running
 * forward and then backward.
 */
package com.evderia.thinkdirtyapp.PullToRefresh;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Times the stages of the refresh animation that TDRefreshView chains: bounce, scale and flame
 * run once in turn, then the boy/girl bounce and the fire ring loop until the refresh stops.
 */
class AnimationFactory {

    private static final int STAGE_DURATION = 300;
    /**
     * In REVERSE mode one pass goes forward and the next goes back, so a full there-and-back cycle
     * takes 1600 ms.
     */
    private static final int LOOP_DURATION = 800;

    Animation getBounce(Animation animation) {
        animation.setDuration(STAGE_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    Animation getScale(Animation animation) {
        animation.setDuration(STAGE_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

    Animation getFlameScale(Animation animation) {
        animation.setDuration(STAGE_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

    Animation getForgroundAnimation(Animation animation) {
        return loop(animation, new LinearInterpolator());
    }

    Animation getBoyGirlBounce(Animation animation) {
        return loop(animation, new AccelerateDecelerateInterpolator());
    }

    /**
     * With an INFINITE repeat count the animation never ends by itself; it keeps running until the
     * caller cancels or clears it.
     */
    private Animation loop(Animation animation, android.view.animation.Interpolator interpolator) {
        animation.setDuration(LOOP_DURATION);
        animation.setInterpolator(interpolator);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }
}
