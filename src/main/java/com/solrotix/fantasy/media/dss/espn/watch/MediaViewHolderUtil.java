/*
 * Static helpers for media list items. They size views to a fixed aspect ratio, set titles and
 * thumbnails, build launch events and combiner settings, and compute widths. The ratio methods
 * either size the view now from the screen width, or wait for a one-shot pre-draw listener and
 * size it from the view's measured width. Sizing uses EspnUtils.getRatioForHeight for the height.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.utilities.EspnUtils;
import com.solrotix.widgets.GlideCombinerImageView;
import com.solrotix.widgets.IconView;
import com.solrotix.widgets.utilities.CombinerSettings;

public class MediaViewHolderUtil {
    private static final String TAG = "MediaViewHolderUtil";

    /**
     * Sizes the image to 16:9 before tagging and returning the layout.
     */
    public static View inflate(Context context, View layout, GlideCombinerImageView img, Object tag, float shrinkWidthInPx, boolean passImmediately) {
        setAspectRatio16x9(context, img, shrinkWidthInPx, passImmediately);
        layout.setTag(tag);
        return layout;
    }

    public static void setAspectRatio16x9(Context context, View view, float shrinkWidthInPx) {
        // Sizing happens immediately, using the screen width.
        setAspectRatio16x9(context, view, shrinkWidthInPx, true);
    }

    public static void setAspectRatio16x9(Context context, View view, float shrinkWidthInPx, boolean passImmediately) {
        setAspectRatio16x9(context, view, shrinkWidthInPx, passImmediately, 0);
    }

    public static void setAspectRatio16x9(Context context, View view, float shrinkWidthInPx, boolean passImmediately, int addHeightInPx) {
        setAspectRatio(context, view, shrinkWidthInPx, passImmediately, addHeightInPx, 16, 9);
    }

    public static void setAspectRatio5x2(Context context, View view, float shrinkWidthInPx) {
        // This ratio is always deferred to the first pre-draw, using the measured width.
        setAspectRatio(context, view, shrinkWidthInPx, false, 0, 5, 2);
    }

    public static void setAspectRatio3x2(Context context, View view, float shrinkWidthInPx, boolean passImmediately) {
        setAspectRatio(context, view, shrinkWidthInPx, passImmediately, 0, 3, 2);
    }

    /**
     * The width is the screen width minus shrinkWidthInPx, truncated to int. The height is
     * getRatioForHeight(width, y, x) plus addHeightInPx, and the two are returned as {width,
     * height}.
     */
    public static int[] getDimens(Context context, View view, float shrinkWidthInPx, int addHeightInPx, int x, int y) {
        int screenWidth = EspnUtils.getScreenWidth(context);
        int width = (int) (screenWidth - shrinkWidthInPx);
        int height = EspnUtils.getRatioForHeight(width, y, x) + addHeightInPx;
        return new int[] {width, height};
    }

    private static void setAspectRatio(Context context, View view, float shrinkWidthInPx, boolean passImmediately, int addHeightInPx, int x, int y) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (passImmediately) {
            // getDimens takes its ratio arguments in the opposite order
            final int[] dimen = getDimens(context, view, shrinkWidthInPx, addHeightInPx, y, x);

            // Because the ratio arguments arrive swapped, getDimens calls getRatioForHeight(width,
            // x, y), the same order as the deferred branch. For 16:9, it receives x=9 and y=16 and
            // passes 16 and then 9.
            ViewGroup.LayoutParams lp;
            // New params take the computed width. Existing params keep their own width and change
            // only their height.
            if (layoutParams == null) {
                lp = new ViewGroup.LayoutParams(dimen[0], dimen[1]);
            } else {
                layoutParams.height = dimen[1];
                lp = layoutParams;
            }
            view.setLayoutParams(lp);
        } else {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // A dead observer means no listener is added, and the view is left unsized.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so it runs at most once.
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        ViewGroup.LayoutParams lp = layoutParams;
                        int width = view.getMeasuredWidth();
                        // If the view has no measured width yet, nothing is applied. There is no
                        // retry, because the listener is already gone.
                        if (width != 0) {
                            int height = EspnUtils.getRatioForHeight(width, x, y) + addHeightInPx;
                            if (lp == null) {
                                lp = new ViewGroup.LayoutParams(width, height);
                            } else {
                                lp.height = height;
                            }
                            view.setLayoutParams(lp);
                        }
                        // Returning true lets this frame draw.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * The child's layout params must be non-null MarginLayoutParams, since they are cast here and
     * then changed in both branches.
     */
    public static void setAspectRatio(final Context context, final View childView, boolean passImmediately, final int leftRightMargin, final int topMargin, final int bottomMargin, final int w, final int h) {
        ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams) childView.getLayoutParams());

        if (passImmediately) {
            int screenWidth = EspnUtils.getScreenWidth(context);
            // The height comes from the screen width minus a single leftRightMargin, while that
            // margin is applied on both sides below.
            lp.height = EspnUtils.getRatioForHeight(screenWidth - leftRightMargin, w, h);
            lp.setMargins(leftRightMargin, topMargin, leftRightMargin, bottomMargin);
            childView.setLayoutParams(lp);
        } else {
            final ViewGroup.MarginLayoutParams finalLp = lp;
            ViewTreeObserver viewTreeObserver = childView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        childView.getViewTreeObserver().removeOnPreDrawListener(this);
                        ViewGroup.LayoutParams layoutParams = finalLp;
                        int width = childView.getMeasuredWidth();
                        if (width != 0) {
                            int height = EspnUtils.getRatioForHeight(width, w, h);
                            if (layoutParams == null) {
                                layoutParams = new ViewGroup.LayoutParams(width, height);
                            } else {
                                layoutParams.height = height;
                            }
                            childView.setLayoutParams(layoutParams);
                        }
                        return true;
                    }
                });
            }
            // The margins are applied at once, and the height follows at the first pre-draw.
            lp.setMargins(leftRightMargin, topMargin, leftRightMargin, bottomMargin);
            childView.setLayoutParams(lp);
        }
    }

    public static void setTitle(TextView targetView, String title) {
        // Titles are capped at two lines. A null or empty title clears the text.
        targetView.setMaxLines(2);
        if (TextUtils.isEmpty(title)) {
            targetView.setText("");
        } else {
            targetView.setText(title);
        }
    }

    public static void setThumbnail(final GlideCombinerImageView imgView, String imgUrl, CombinerSettings combinerSettings) {
        setThumbnail(imgView, imgUrl, combinerSettings, true, false);
    }

    public static void setThumbnail(GlideCombinerImageView imgView, String thumbnailUrl, CombinerSettings settings, boolean fadeIn, boolean skipChecked, GlideCombinerImageView.OnResponse onResponse) {
        // An empty or null URL hides the image view instead of loading it.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            imgView.setVisibility(View.GONE);
            return;
        }
        imgView.setVisibility(View.VISIBLE);
        imgView.setImage(thumbnailUrl, settings, fadeIn, skipChecked, onResponse);
    }

    public static void setThumbnail(GlideCombinerImageView imgView, String thumbnailUrl, CombinerSettings settings, boolean fadeIn, boolean skipChecked) {
        setThumbnail(imgView, thumbnailUrl, settings, fadeIn, skipChecked, null);
    }

    /**
     * Builds a LAUNCH event for the media. The view is added as a shared view only when it is
     * non-null and the event built a sharedViews list.
     */
    public static MediaUIEvent getMediaEvent(@Nullable View view, @NonNull MediaData mediaData) {
        MediaUIEvent event = new MediaUIEvent.Builder(MediaUIEvent.Type.LAUNCH)
                .setContent(mediaData)
                .build();

        if (view != null && event.sharedViews != null) {
            event.sharedViews.add(view);
        }
        return event;
    }

    @NonNull
    public static CombinerSettings getCombinerSettings(CombinerSettings.ScaleType scaleType, CombinerSettings.LocationType location) {
        // Every settings object is anchored with setMoveYTop before the scale type and location
        // are applied.
        CombinerSettings combinerSettings = CombinerSettings.createNew();
        combinerSettings.setMoveYTop();
        combinerSettings.setScaleType(scaleType);
        combinerSettings.setLocation(location);

        return combinerSettings;
    }

    public static void setInsiderIcon(String insiderAvatarUrl, IconView insiderAvatar) {
        insiderAvatar.setVisibility(View.VISIBLE);
        insiderAvatar.setIconUri(Uri.parse(insiderAvatarUrl));
    }

    /**
     * Returns the given fraction of the default display's width, truncated, not the width left
     * after removing it. For example, 0.25 on a 1080-pixel width gives 270.
     */
    public static int getWidthReducedByPercentage(Context context, float percent) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return (int)(percent * width);
    }
}
