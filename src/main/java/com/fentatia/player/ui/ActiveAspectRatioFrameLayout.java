package com.fentatia.player.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.media3.ui.e;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * A {@link FrameLayout} that resizes itself to match a specified aspect ratio.
 * It can also scale the video so that only its active part is shown.
 */
public final class ActiveAspectRatioFrameLayout extends FrameLayout {

    private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;
    private final ActiveAspectRatioScaler activeAspectRatioScaler = new ActiveAspectRatioScaler();
    private float activeAspectRatio;
    private AspectRatioListener aspectRatioListener;
    private boolean enableWidescreenDefaultDisplay = false;
    private int resizeMode = RESIZE_MODE_FIT;

    /**
     * A value of zero or less means the computed fit or zoom scale is used.
     */
    private float scaleOverride;
    private float videoAspectRatio;
    private final AspectRatioUpdateDispatcher aspectRatioUpdateDispatcher;

    /**
     * Resize modes, one of {@link #RESIZE_MODE_FIT}, {@link #RESIZE_MODE_FIXED_WIDTH},
     * {@link #RESIZE_MODE_FIXED_HEIGHT}, {@link #RESIZE_MODE_FILL} or {@link #RESIZE_MODE_ZOOM}.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResizeMode {

    }

    /**
     * Either the width or height is decreased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIT = 0;
    /**
     * The width is fixed and the height is increased or decreased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    /**
     * The height is fixed and the width is increased or decreased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    /**
     * The specified aspect ratio is ignored.
     */
    public static final int RESIZE_MODE_FILL = 3;
    /**
     * Either the width or height is increased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_ZOOM = 4;

    public ActiveAspectRatioFrameLayout(Context context) {
        this(context, /* attrs= */ null);
    }

    public ActiveAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only index 0 of the styled attributes is read. Without attrs the mode stays
            // RESIZE_MODE_FIT. Recycling sits in finally so the TypedArray is released even if
            // getInt throws.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, e.a, 0, 0);
            try {
                resizeMode = attributes.getInt(0, RESIZE_MODE_FIT);
            } finally {
                attributes.recycle();
            }
        }
        aspectRatioUpdateDispatcher = new AspectRatioUpdateDispatcher();
    }

    public float getActiveAspectRatio() {
        // A value of zero or less falls back to the video aspect ratio.
        if (activeAspectRatio > 0) {
            return activeAspectRatio;
        }
        return videoAspectRatio;
    }

    public Rect getCutoutRect() {
        // Display cutouts need API 28. Older devices, and devices with no cutout, get an empty
        // Rect. Only the first bounding rect is used.
        if (Build.VERSION.SDK_INT < 28) {
            return new Rect();
        }
        WindowInsets windowInsets = getRootWindowInsets();
        if (windowInsets != null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                if (!boundingRects.isEmpty()) {
                    return boundingRects.get(0);
                }
            }
        }
        return new Rect();
    }

    /**
     * Returns the {@link ResizeMode}.
     */
    @ResizeMode
    public int getResizeMode() {
        return resizeMode;
    }

    /**
     * i is the view width. An empty Rect matches because its left is 0, but it then subtracts
     * nothing.
     */
    public boolean isLeftOrRightCutout(Rect rect, int i) {
        return rect.left == 0 || rect.right == i;
    }

    public boolean isTopOrBottomCutout(Rect rect, int i) {
        return rect.top == 0 || rect.bottom == i;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives the available size. The final size is set by the second call with
        // EXACTLY specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero or less keeps the plain measurement and sends no listener update.
        if (videoAspectRatio <= 0) {
            // Aspect ratio not set.
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        // Positive means the video is wider than the view. For a 16:9 video (≈1.778) in a
        // 1920x1200 view (1.6), the result is 1.778 / 1.6 - 1 ≈ 0.11, so FIT reduces the height to
        // 1920 / 1.778 = 1080.
        float aspectDeformation = videoAspectRatio / viewAspectRatio - 1;

        // The early return happens only when no active ratio is set. With an active ratio, scaling
        // still runs even when the ratios match within 1%.
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION && activeAspectRatio <= 0) {
            aspectRatioUpdateDispatcher.scheduleUpdate(videoAspectRatio, viewAspectRatio, false);
            // We're within the allowed tolerance.
            return;
        }

        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / videoAspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * videoAspectRatio);
                break;
            case RESIZE_MODE_FIT:
                if (enableWidescreenDefaultDisplay) {
                    Rect cutout = getCutoutRect();
                    if (isLeftOrRightCutout(cutout, width)) {
                        // The cutout size is removed from both sides to keep the picture centred.
                        // For example, a width of 2400 with an 80 px cutout becomes 2240.
                        width -= cutout.width() * 2;
                    } else if (isTopOrBottomCutout(cutout, height)) {
                        height -= cutout.height() * 2;
                    }
                    // These values are recomputed from the reduced size, and the adjusted ratio is
                    // what the listener receives.
                    viewAspectRatio = (float) width / height;
                    aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
                }
                if (aspectDeformation > 0) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }
                // In FIT, the active-ratio scale applies only with widescreen display enabled.
                // ZOOM applies it whenever an active ratio is set.
                if (enableWidescreenDefaultDisplay && activeAspectRatio > 0) {
                    float scale = scaleOverride > 0 ? scaleOverride : activeAspectRatioScaler.getFitScale(videoAspectRatio, viewAspectRatio, activeAspectRatio);
                    // The compound assignment converts back to int, so the scaled size is
                    // truncated.
                    width *= scale;
                    height *= scale;
                }
                break;
            case RESIZE_MODE_FILL:
                // FILL keeps the measured size but is still reported as a mismatch.
                break;
            case RESIZE_MODE_ZOOM:
                if (aspectDeformation > 0) {
                    width = (int) (height * videoAspectRatio);
                } else {
                    height = (int) (width / videoAspectRatio);
                }
                if (activeAspectRatio > 0) {
                    float scale = scaleOverride > 0 ? scaleOverride : activeAspectRatioScaler.getZoomScale(videoAspectRatio, viewAspectRatio, activeAspectRatio);
                    width *= scale;
                    height *= scale;
                }
                break;
            // An unknown mode keeps the measured size.
            default:
        }
        aspectRatioUpdateDispatcher.scheduleUpdate(videoAspectRatio, viewAspectRatio, true);
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Sets the aspect ratio of the part of the video that should be shown.
     *
     * @param widthHeightRatio The aspect ratio in terms of width / height; a value of zero or less
     * disables it.
     */
    public void setActiveAspectRatio(float widthHeightRatio) {

        // Layout is requested only on a change. setScaleOverride, by contrast, always requests
        // one.
        if (this.activeAspectRatio != widthHeightRatio) {
            this.activeAspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    /**
     * Sets the aspect ratio that this {@link ActiveAspectRatioFrameLayout} should maintain.
     *
     * @param widthHeightRatio The aspect ratio to maintain in terms of width / height.
     */
    public void setAspectRatio(float widthHeightRatio) {

        if (this.videoAspectRatio != widthHeightRatio) {
            this.videoAspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public void setAspectRatioListener(AspectRatioListener listener) {
        aspectRatioListener = listener;
    }

    /**
     * Sets whether to enable the widescreen default display so that the video appears WYSIWYG when possible (devices with display cutouts).
     * @param enable {@code true} to enable, {@code false} to disable
     */
    public void setEnableWidescreenDefaultDisplay(boolean enable) {
        // This does not request layout, so it takes effect at the next measure.
        enableWidescreenDefaultDisplay = enable;
    }

    /**
     * Sets the {@link ResizeMode}.
     * { {@link #RESIZE_MODE_FIT}
     * , {@link #RESIZE_MODE_FIXED_WIDTH}
     * , {@link #RESIZE_MODE_FIXED_HEIGHT}
     * , {@link #RESIZE_MODE_FILL}
     * , {@link #RESIZE_MODE_ZOOM} }
     *
     */
    public void setResizeMode(@ResizeMode int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    /**
     * Overrides the computed "fit" and "zoom" scale with the provided scale value.
     * @param scale The scale to apply while an active aspect ratio is set; a value of zero or less uses the computed scale.
     */
    public void setScaleOverride(float scale) {
        scaleOverride = scale;
        requestLayout();
    }

    public interface AspectRatioListener {

        void onAspectRatioUpdated(float targetAspectRatio, float currentAspectRatio,
                boolean aspectRatioMismatch);
    }

    /**
     * Coalesces updates. Calls made before the posted run only overwrite the values, so the
     * listener gets the latest ones once. The listener is read at run time.
     */
    public final class AspectRatioUpdateDispatcher implements Runnable {

        private boolean aspectRatioMismatch;
        private boolean isScheduled;
        private float naturalAspectRatio;
        private float targetAspectRatio;

        private AspectRatioUpdateDispatcher() {}

        @Override
        public void run() {
            // The flag is cleared before notifying, so a layout triggered by the listener can
            // schedule again.
            isScheduled = false;
            if (aspectRatioListener == null) {
                return;
            }
            aspectRatioListener.onAspectRatioUpdated(targetAspectRatio, naturalAspectRatio, aspectRatioMismatch);
        }

        public void scheduleUpdate(float targetAspectRatio, float naturalAspectRatio,
                boolean aspectRatioMismatch) {
            this.targetAspectRatio = targetAspectRatio;
            this.naturalAspectRatio = naturalAspectRatio;
            this.aspectRatioMismatch = aspectRatioMismatch;
            if (!isScheduled) {
                isScheduled = true;
                post(this);
            }
        }
    }

}
