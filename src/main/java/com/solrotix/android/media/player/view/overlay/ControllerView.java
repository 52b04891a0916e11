/*
 * Base frame for player control overlays. It inflates a controller layout into itself, binds
 * annotated fields with ButterKnife and routes hide and show to a VideoControlsHideShow helper.
 * Layout id, show timeout and persistence come from XML attributes or setters, and a
 * non-persistent controller hides itself when attached to a window. Only the attribute constructor
 * creates the helper, so in views built through the other constructors hide and show do nothing.
 */
package com.solrotix.android.media.player.view.overlay;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.solrotix.android.media.R;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.player.view.VideoControlsHideShow;
import com.google.android.exoplayer2.SimpleExoPlayer;

public abstract class ControllerView extends FrameLayout {

    private static final String TAG = ControllerView.class.getSimpleName();

    public interface VisibilityListener {
        void onVisible(View view);
    }

    /**
     * Default layout, replaced by the controller_layout_id attribute or by the layout-id
     * constructor.
     */
    protected int controllerLayoutId = R.layout.exo_playback_control_view;
    protected boolean isPersistentController = false;
    protected int showTimeout = 0;
    protected MediaData mediaData;
    protected VideoControlsHideShow videoControlsHideShow;
    protected FrameLayout parentView;

    /**
     * Sets the simple player associated with this controller.
     */
    public abstract void setPlayer(SimpleExoPlayer player);

    public ControllerView(Context context) {
        this(context, null);
    }

    /**
     * Programmatic path that stores the layout id before inflating so inflateLayout uses it; it
     * reads no attributes and creates no hide/show helper.
     */
    public ControllerView(Context context, int controllerLayoutId, boolean shouldInflate) {
        super(context);
        this.controllerLayoutId = controllerLayoutId;
        if (shouldInflate) {
            inflateLayout(context);
        }
    }

    public ControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each attribute falls back to the field's current value, so a missing
        // controller_layout_id keeps the default layout.
        if (attrs != null) {

            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ControllerView, 0, 0);
            try {
                this.controllerLayoutId = a.getResourceId(R.styleable.ControllerView_controller_layout_id, controllerLayoutId);
                this.showTimeout = a.getInt(R.styleable.ControllerView_show_timeout, showTimeout);
                this.isPersistentController = a.getBoolean(R.styleable.ControllerView_is_persistent_controller, isPersistentController);
            } finally {
                // Recycling in finally returns the TypedArray even when a lookup throws.
                a.recycle();
            }

        }
        // The helper is created only in this constructor, before the layout is inflated.
        videoControlsHideShow = new VideoControlsHideShow(this, true);
        inflateLayout(context);
    }

    /**
     * Passes straight to FrameLayout without reading attributes, inflating a layout or creating
     * the helper, so a subclass calling it must inflate and bind for itself.
     */
    @TargetApi(21)
    public ControllerView(Context context, AttributeSet attrs, int defStyle, int any) {
        super(context, attrs, defStyle, any);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this view as root, inflate attaches the layout and returns the root, so parentView
        // refers to this view itself.
        parentView = (FrameLayout) inflater.inflate(this.controllerLayoutId, this);
        // bind looks up the binding for the runtime subclass, so that subclass's annotated fields
        // are filled here.
        ButterKnife.bind(this);
    }

    public void hide() {
        if(videoControlsHideShow != null) {
            videoControlsHideShow.hide(true);
        }
    }

    public void show() {
        if(videoControlsHideShow != null) {
            videoControlsHideShow.show();
        }
    }

    public boolean isVisible() {
        return this.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onAttachedToWindow() {
        // Non-persistent controllers are hidden each time they are attached, before super runs.
        if(!isPersistentController) {
            hide();
        }
        super.onAttachedToWindow();
    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public void setIsPersistentController(boolean isPersistentController) {
        this.isPersistentController = isPersistentController;
        // The flag is kept in this field and also in the helper when one exists; without the
        // helper, only onAttachedToWindow reads it.
        if(videoControlsHideShow != null) {
            videoControlsHideShow.setIsPersistent(isPersistentController);
        }
    }

    public void setShowTimeout(int timeout) {
        this.showTimeout = timeout;
    }

    public int getShowTimeout() {
        return this.showTimeout;
    }

    public boolean isPersistentController() {
        return isPersistentController;
    }
}
