/*
 * Static helpers for enabling, activating, wiring clicks on, and showing or hiding views and lists
 * of views. Each method that takes a View or List does nothing, or returns false or GONE, when
 * given null.
 */
package com.fentatia.player.util;

import android.os.Build;
import android.view.View;

import com.fentatia.player.R;
import com.fentatia.player.animation.AnimationTag;

import java.util.List;

public class ViewUtils {

    public static void setEnabled(final View view, final boolean isEnabled) {
        if (view != null) {
            view.setEnabled(isEnabled);

            // Below API 28 focusability is switched along with the enabled state, so a disabled
            // view also stops taking focus.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // The tag stored under R.id.btmp_tags, when present, is treated as the list of
                // AnimationTag objects for this view.
                List<AnimationTag> previousTags = (List<AnimationTag>) view.getTag(R.id.btmp_tags);
                if (previousTags != null) {
                    // Iterate through the tags and update all the target views
                    for (AnimationTag tag : previousTags) {
                        // With tags present, the view's own focusable flag is left unchanged; only
                        // the tags are updated.
                        tag.setFocusable(isEnabled);
                    }
                } else {
                    // If this view is not being animated, update the
                    // focusable property
                    view.setFocusable(isEnabled);
                }
            }
        }
    }

    public static void setActivated(final View view, final boolean isActivated) {
        if (view != null) {
            view.setActivated(isActivated);
        }
    }

    public static void setOnClickListener(final View view, final View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void removeOnClickListener(final View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    public static void setVisibility(final View view, final int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Null entries in the list are skipped by the single-view overload; a null list does nothing.
     */
    public static void setVisibility(final List<View> views, final int visibility) {
        if (views != null) {
            for (final View view : views) {
                setVisibility(view, visibility);
            }
        }
    }

    public static boolean isVisible(final View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isVisible(final List<View> views) {
        // Only the first view is checked, so a list whose first view is VISIBLE counts as visible
        // whatever the others are.
        return views != null && !views.isEmpty() && views.get(0).getVisibility() == View.VISIBLE;
    }

    public static int toggleVisibility(final List<View> views) {
        if (views != null && !views.isEmpty()) {
            // For example, [VISIBLE, GONE] makes both GONE and returns GONE, while [GONE, VISIBLE]
            // makes both VISIBLE; an INVISIBLE first view also counts as not visible and leads to
            // VISIBLE.
            final int visibility = !isVisible(views) ? View.VISIBLE : View.GONE;
            setVisibility(views, visibility);
            return visibility;
        }
        // A null or empty list is left untouched and reports GONE.
        return View.GONE;
    }
}
