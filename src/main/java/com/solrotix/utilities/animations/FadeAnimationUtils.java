/*
 * Fades groups of views together to full opacity or to full transparency. The public overloads
 * take either views or weak references to views. References are first turned into an array in
 * which cleared entries become null, and everything then goes to fade. fade builds one alpha
 * ObjectAnimator per non-null view, plays them together in an AnimatorSet with one shared duration
 * and optional listener, starts the set and returns it.
 */
package com.solrotix.utilities.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FadeAnimationUtils {

    public static int RECYCLER_VIEW_FADE_TIME = 600;
    public static int HSV_FADE_IN_TIME = 600;
    public static int HSV_FADE_OUT_TIME = 300;

    public static Animator fadeIn(long duration, @Nullable AnimatorListenerAdapter listenerAdapter, @NonNull List<WeakReference<View>> viewList) {
        return fadeIn(duration, listenerAdapter, convertToViewArray(viewList));
    }

    public static Animator fadeIn(long duration, @Nullable AnimatorListenerAdapter listenerAdapter,  @NonNull View... views){
        return fade(duration, 1.0f, listenerAdapter, views);
    }

    public static Animator fadeOut(long duration, @Nullable AnimatorListenerAdapter listenerAdapter, @NonNull List<WeakReference<View>> viewList) {
        return fadeOut(duration, listenerAdapter, convertToViewArray(viewList));
    }

    public static Animator fadeOut(long duration, @Nullable AnimatorListenerAdapter listenerAdapter, @NonNull View... views){
        return fade(duration, 0.0f, listenerAdapter, views);
    }

    /**
     * Returns null only when the array itself is null; an empty or all-null array still yields a
     * started, empty AnimatorSet. Example: fadeOut(300, null, a, null, b) builds two animators
     * that move a and b from their current alpha to 0 over 300 ms.
     */
    private static Animator fade(long duration, float alpha, @Nullable AnimatorListenerAdapter listenerAdapter, View... views){
        if(views != null){
            // set and start animators
            List<Animator> animators = new ArrayList<>(views.length);
            for (short i = 0; i < views.length; i++) {
                // Null views are skipped and never reach playTogether.
                if (views[i] != null) {
                    // With only one target value given, each animator starts from the view's alpha
                    // at the moment it begins.
                    animators.add(ObjectAnimator.ofFloat(views[i], "alpha", alpha));
                }
            }
            AnimatorSet animationSet = new AnimatorSet();
            animationSet.playTogether(animators);
            animationSet.setDuration(duration);
            // The listener is attached before start(), so it also receives the start callback of
            // this run.
            if(listenerAdapter != null) animationSet.addListener(listenerAdapter);
            animationSet.start();
            return animationSet;
        }else{
            return null;
        }
    }

    /**
     * Keeps the list's indices: a null or cleared reference leaves a null slot in the array, and
     * fade later skips that slot.
     */
    private static View[] convertToViewArray(List<WeakReference<View>> viewList) {
        View[] views = new View[viewList.size()];
        for (int i = 0; i < viewList.size(); i++) {
            WeakReference<View> valueRef = viewList.get(i);
            if (valueRef != null && valueRef.get() != null) {
                views[i] = valueRef.get();
            }
        }
        return views;
    }
}
