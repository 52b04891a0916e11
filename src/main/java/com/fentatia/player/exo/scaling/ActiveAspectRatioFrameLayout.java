package com.fentatia.player.exo.scaling;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.fentatia.player.adapter.exoplayer.R;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * A {@link FrameLayout} that outright resizes itself to match a specified aspect ratio.
 */
public final class ActiveAspectRatioFrameLayout extends FrameLayout {

    /**
     * Resize modes for {@link ActiveAspectRatioFrameLayout}.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESIZE_MODE_FIT, RESIZE_MODE_FIXED_WIDTH, RESIZE_MODE_FIXED_HEIGHT, RESIZE_MODE_FILL, RESIZE_MODE_ZOOM})
    public @interface ResizeMode {
    }

    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    // Maximum fraction of deformation that is allowed
    private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    private final AspectRatioUpdateDispatcher aspectRatioUpdateDispatcher;

    @Nullable private AspectRatioListener aspectRatioListener;

    private float videoAspectRatio;

    private final ActiveAspectRatioScaler activeAspectRatioScaler;
    private float activeAspectRatio;
    private float scaleOverride;

    private boolean enableWidescreenDefaultDisplay;
    private @ResizeMode int resizeMode;

    public ActiveAspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * A positive active ratio overrides the video ratio, and zero or negative means none.
     */
    public float getActiveAspectRatio() {
        if (activeAspectRatio > 0) {
            return activeAspectRatio;
        } else {
            return videoAspectRatio;
        }
    }

    /**
     * Only the first cutout rectangle counts. It returns 0 below API 28, before the view is
     * attached, or with no cutout.
     */
    public int getCutoutWidth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (!rects.isEmpty()) {
                        return rects.get(0).width();
                    }
                }
            }
        }

        return 0;
    }

    @ResizeMode
    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A ratio of zero or less means nothing is set yet, so the plain measure from the first
        // super call stands.
        if (videoAspectRatio <= 0) {
            // Aspect ratio not set.
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        float aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
        // Skipping the resize is allowed only when no active ratio is set, because an active ratio
        // still needs the scaling below.
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION
                && activeAspectRatio <= 0) {
            // We're within the allowed tolerance.
            aspectRatioUpdateDispatcher.scheduleUpdate(videoAspectRatio, viewAspectRatio, false /* isAspectRatioMismatch */);
            return;
        }

        // RESIZE_MODE_FILL has no case and keeps the measured size, but is still reported as a
        // mismatch.
        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / videoAspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * videoAspectRatio);
                break;
            case RESIZE_MODE_ZOOM:
                // A positive deformation means the video is wider than the view, so zoom widens
                // past the view rather than letterboxing.
                if (aspectDeformation > 0) {
                    width = (int) (height * videoAspectRatio);
                } else {
                    height = (int) (width / videoAspectRatio);
                }

                // The scale override, when positive, replaces the scaler's value.
                if (activeAspectRatio > 0) {
                    float zoomScale = scaleOverride > 0 ? scaleOverride :
                            activeAspectRatioScaler.getZoomScale(videoAspectRatio, viewAspectRatio, activeAspectRatio);
                    width *= zoomScale;
                    height *= zoomScale;
                }
                break;
            case RESIZE_MODE_FIT:
                if (enableWidescreenDefaultDisplay) { //Widescreen device, allow widescreen content to expanded behind cutout
                    // Both sides lose one cutout width before fitting. The ratio and deformation
                    // are then recomputed, so the fit branch below sees the narrower area.
                    width -= getCutoutWidth() * 2;
                    viewAspectRatio = (float) width / height;
                    aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
                }

                if (aspectDeformation > 0) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }

                // Fit scaling applies only in widescreen mode with an active ratio set.
                if (enableWidescreenDefaultDisplay && activeAspectRatio > 0) {
                    float fitScale = scaleOverride > 0 ? scaleOverride :
                            activeAspectRatioScaler.getFitScale(videoAspectRatio, viewAspectRatio, activeAspectRatio);
                    width *= fitScale;
                    height *= fitScale;
                }
                break;
        }

        aspectRatioUpdateDispatcher.scheduleUpdate(videoAspectRatio, viewAspectRatio, true /* isAspectRatioMismatch */);
        // A second measure with exact specs is needed, because the size computed above must be
        // pushed to the children.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Set the active aspect ratio
     *
     * @param activeAspectRatio the active aspect ration width / height.
     */
    public void setActiveAspectRatio(float activeAspectRatio) {
        if (this.activeAspectRatio != activeAspectRatio) {
            this.activeAspectRatio = activeAspectRatio;
            requestLayout();
        }
    }

    /**
     * Set the aspect ratio that this {@link ActiveAspectRatioFrameLayout} should satisfy.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio) {
        if (videoAspectRatio != widthHeightRatio) {
            videoAspectRatio = widthHeightRatio;

            requestLayout();
        }
    }

    /**
     * Sets the {@link AspectRatioListener}.
     *
     * @param listener The listener to be notified about aspect ratios changes, or null to clear a
     *     listener that was previously set.
     */
    public void setAspectRatioListener(@Nullable AspectRatioListener listener) {
        aspectRatioListener = listener;
    }

    /**
     * Whether widescreen default display is enabled or not
     *
     * @param enableWidescreenDefaultDisplay whether widescreen default display is enabled or not
     */
    public void setEnableWidescreenDefaultDisplay(boolean enableWidescreenDefaultDisplay) {
        this.enableWidescreenDefaultDisplay = enableWidescreenDefaultDisplay;
    }

    /**
     * Set the resizing mode, which can be one of:
     * <ul>
     *   <li>{@link ActiveAspectRatioFrameLayout#RESIZE_MODE_FIT}</li>
     *   <li>{@link ActiveAspectRatioFrameLayout#RESIZE_MODE_FIXED_WIDTH}</li>
     *   <li>{@link ActiveAspectRatioFrameLayout#RESIZE_MODE_FIXED_HEIGHT}</li>
     *   <li>{@link ActiveAspectRatioFrameLayout#RESIZE_MODE_FILL}</li>
     *   <li>{@link ActiveAspectRatioFrameLayout#RESIZE_MODE_ZOOM}</li>
     * </ul>
     *
     * @param resizeMode The resize mode.
     */
    public void setResizeMode(@ResizeMode int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    /**
     * Unlike the other setters, this always requests a layout, even for an unchanged value.
     */
    public void setScaleOverride(float scaleOverride) {
        this.scaleOverride = scaleOverride;
        requestLayout();
    }

    public ActiveAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The scaler and the defaults must be set before the attributes are read, because the XML
        // value overrides the default mode.
        activeAspectRatioScaler = new ActiveAspectRatioScaler();
        enableWidescreenDefaultDisplay = false;
        resizeMode = RESIZE_MODE_FIT;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout, 0, 0);
            try {
                resizeMode = a.getInt(R.styleable.AspectRatioFrameLayout_resize_mode, RESIZE_MODE_FIT);

            } finally {
                // The typed array is recycled even when reading fails.
                a.recycle();
            }
        }

        aspectRatioUpdateDispatcher = new AspectRatioUpdateDispatcher();
    }

    /** Called when the aspect ratio of the {@link ActiveAspectRatioFrameLayout} changes. */
    public interface AspectRatioListener {

        /**
         * Called when either the aspect ratio of the {@link ActiveAspectRatioFrameLayout} changes, or the
         * aspect ratio of its content changes.
         *
         * @param targetAspectRatio The aspect ratio being used by the {@link ActiveAspectRatioFrameLayout}.
         * @param naturalAspectRatio The aspect ratio of the view.
         * @param aspectRatioMismatch True if the aspect ratios were mismatched, and a resize method was
         *     used to account for it.
         */
        void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio,
                                  boolean aspectRatioMismatch);
    }

    /**
     * Batches listener calls out of measure. Many measures before the next frame post once, and
     * that post delivers the latest values.
     */
    public final class AspectRatioUpdateDispatcher implements Runnable {

        private boolean isScheduled;
        private float targetAspectRatio;
        private float naturalAspectRatio;
        private boolean aspectRatioMismatch;

        private AspectRatioUpdateDispatcher() {
        }

        @Override
        public void run() {
            // The flag is cleared first so a measure caused by the listener can schedule again.
            isScheduled = false;
            @Nullable AspectRatioListener listener = aspectRatioListener;
            if (listener == null) {
                return;
            }
            listener.onAspectRatioUpdated(targetAspectRatio, naturalAspectRatio, aspectRatioMismatch);
        }

        public void scheduleUpdate(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMisMatch) {
            this.targetAspectRatio = targetAspectRatio;
            this.naturalAspectRatio = naturalAspectRatio;
            aspectRatioMismatch = aspectRatioMisMatch;

            if (!isScheduled) {
                isScheduled = true;
                // Posting keeps the listener out of the measure pass.
                post(this);
            }
        }
    }
}
