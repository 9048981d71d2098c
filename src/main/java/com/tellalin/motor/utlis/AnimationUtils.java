/*
 * Builds two vertical slide animations measured in multiples of the parent's height, with no
 * horizontal movement.
 */
package com.tellalin.motor.utlis;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for the release panel; callers set duration and interpolator.
 */
public class AnimationUtils {

    /**
     * Y goes from 1 to 0 parent heights: the view starts one full parent height below its laid-out
     * place and ends exactly at it.
     */
    public static Animation inFromBottomAnimation(Context context) {
        return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
    }

    /**
     * The reverse: Y goes from 0 to 1, ending one parent height below its place, which puts its
     * top at or below the parent's bottom edge.
     */
    public static Animation outToBottomAnimation(Context context) {
        return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
    }
}
