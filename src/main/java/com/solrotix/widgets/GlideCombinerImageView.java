/*
 * Loads an image from a URL into this view through Glide, first rewriting the URL with
 * CombinerUtils to fit the view's size and the combiner settings. loadImage stores its arguments
 * in fields so that the first onLayout can repeat the request once real dimensions exist; the
 * setImage overloads are shortcuts to it. Each new drawable re-runs updateMatrixScale, which makes
 * the image cover the view when the scale type is MATRIX. onSizeChanged builds a rounded-corner
 * path from the styled radius and corner mask, and onDraw clips to it.
 */
package com.solrotix.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solrotix.widgets.utilities.CombinerSettings;
import com.solrotix.sharedcomponents.R;
import com.solrotix.widgets.utilities.CombinerUtils;

import unnamed.ErrorLogger;

public class GlideCombinerImageView extends AppCompatImageView {
    // Corner bits in the order of the round rect radii: top left, top right, bottom right, bottom left
    public static final int[] CORNER_FLAGS = {1, 2, 4, 8};

    /**
     * Once set, these settings win over any passed to loadImage; only setCombinerSettings replaces
     * them.
     */
    public CombinerSettings combinerSettings;
    public Drawable errorDrawable;
    public Drawable placeholder;
    public OnResponse listener;
    public boolean cropToFit = true;
    public boolean animateWhenLoadFinishes;
    public boolean downsample;
    public boolean hardwareBitmapsEnabled = false;
    /**
     * Set by the first onLayout, which then repeats the last load with measured dimensions.
     */
    public boolean layoutDone;
    /**
     * sourceUrl is the URL as requested; url is the CombinerUtils-scaled form handed to Glide,
     * which getUrl also builds lazily.
     */
    public String sourceUrl;
    public String url;
    public final Path roundedPath = new Path();
    public boolean roundedCornersEnabled = true;
    /**
     * Once true it stays true, because loadImage ORs its argument in; only setOverwriteDimens can
     * clear it.
     */
    public boolean overwriteDimens;
    public int cornerRadius;
    /**
     * Bit mask over CORNER_FLAGS from the roundedCorners attribute; the default of 0 means no
     * rounding.
     */
    public int roundedCornersMask;

    /**
     * Styled defaults are animation on, radius 0 and mask 0, so corners stay square unless XML
     * supplies both a radius and a mask.
     */
    public GlideCombinerImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GlideCombinerImageView);

        animateWhenLoadFinishes = a.getBoolean(R.styleable.GlideCombinerImageView_animateWhenLoadFinishes, true);
        cornerRadius = a.getDimensionPixelSize(R.styleable.GlideCombinerImageView_cornerRadius, 0);
        roundedCornersMask = a.getInt(R.styleable.GlideCombinerImageView_roundedCorners, 0);

        a.recycle();
    }

    /**
     * Acts only with a drawable, ScaleType.MATRIX and a positive padded size. For example, a
     * 100x200 content area with a 100x100 drawable gives widthScale 1 and heightScale 2, so scale
     * is 2 and the x shift is (100-200)/2 = -50. When width decides the scale, the image stays
     * top-aligned and its bottom is cut.
     */
    public final void updateMatrixScale() {
        if (getDrawable() == null) {
            return;
        }

        if (ScaleType.MATRIX != getScaleType()) {
            return;
        }

        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        if (viewHeight <= 0 || viewWidth <= 0) {
            return;
        }

        final Matrix matrix = getMatrix();
        final Drawable drawable = getDrawable();
        final float dwidth = drawable.getIntrinsicWidth();
        final float heightScale = (float) viewHeight / drawable.getIntrinsicHeight();
        final float widthScale = viewWidth / dwidth;

        // Scale to cover the view; when the height decides the scale, center horizontally
        final float scale = widthScale > heightScale ? widthScale : heightScale;

        matrix.setScale(scale, scale);
        matrix.postTranslate(widthScale > heightScale ? 0f : (viewWidth - dwidth * scale) / 2f, 0f);

        setImageMatrix(matrix);
    }

    public void loadImage(String imageUrl, CombinerSettings combinerSettings, boolean mOverwriteDimens,
                          boolean downsample, OnResponse listener, boolean cropToFit) {
        // An empty URL hides the view only if it shows nothing, and returns before any stored
        // argument changes.
        if (TextUtils.isEmpty(imageUrl)) {
            if (getDrawable() == null) {
                setVisibility(View.GONE);
            }
            return;
        }

        // Pending Glide requests on this view are cleared only while the context is usable.
        if (isContextValid()) {
            cancelLoad();
        }

        // Because the drawable is cleared here, a repeated URL counts as not loaded in the check
        // below and is fetched again once layout is done.
        setImageDrawable(null);
        boolean overwriteDimens = this.overwriteDimens || mOverwriteDimens;

        CombinerSettings settings = this.combinerSettings != null ? this.combinerSettings : combinerSettings;

        // make sure to update any internal fields
        this.downsample = downsample;
        this.listener = listener;
        this.combinerSettings = settings;
        this.overwriteDimens = overwriteDimens;
        this.cropToFit = cropToFit;

        // check to see if we need to load the image
        boolean shouldLoad =
                sourceUrl == null || !sourceUrl.equals(imageUrl) ||
                        ((getDrawable() == null || getDrawable() == placeholder || getDrawable() == errorDrawable)
                                && layoutDone && getContext() != null);

        // Loads when the URL differs from sourceUrl, or when the same URL shows nothing, the
        // placeholder or the error drawable after layout; otherwise only visibility changes.
        if (shouldLoad) {
            sourceUrl = imageUrl;
            // Before the first layout getWidth and getHeight are 0, so the first URL is built
            // without a size and onLayout rebuilds it later.
            url = CombinerUtils.buildScaledUrl(
                    imageUrl,
                    // Wrap content dimensions are passed as 0
                    getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : getWidth(),
                    getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : getHeight(),
                    settings,
                    overwriteDimens,
                    getContext().getResources().getBoolean(R.bool.isTablet), cropToFit);

            // Can't load an image if our context is totally dead
            if (isContextValid()) {
                setTag(url);
                RequestBuilder<Drawable> builder = Glide.with(getContext())
                        .asDrawable()
                        .load(url);

                // DATA caches the fetched source data rather than the decoded result;
                // errorDrawable and placeholder may be null.
                RequestOptions options = new RequestOptions()
                        .error(errorDrawable)
                        .placeholder(placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);

                if (!animateWhenLoadFinishes) {
                    options.set(GifOptions.DISABLE_ANIMATION, true);
                }

                if (downsample) {
                    // Scales the image down to fit inside the view, never up.
                    options.centerInside();
                }

                // Hardware bitmaps stay off unless setHardwareBitmapsEnabled(true) was called
                // before this load.
                if (!hardwareBitmapsEnabled) {
                    options.set(Downsampler.ALLOW_HARDWARE_CONFIG, false);
                }

                builder.apply(options);

                // With a listener, results go through a CombinerImageTarget built from this view,
                // the listener and the scaled url; otherwise Glide targets the view directly.
                if (listener != null) {
                    builder.into(new CombinerImageTarget(this, this, listener, url));
                } else {
                    builder.into(this);
                }
            } else if (listener != null) {
                listener.onLoadFailed(imageUrl);
            }
        }

        // Reached for every non-empty URL, including when no load was needed.
        setVisibility(View.VISIBLE);
    }

    /**
     * Goes through the application context rather than the view's own context, and logs an
     * IllegalArgumentException from Glide instead of throwing it.
     */
    public void cancelLoad() {
        try {
            RequestManager glide = Glide.with(getContext().getApplicationContext());
            glide.clear(this);
        } catch (IllegalArgumentException iae) {
            ErrorLogger.logError(iae);
        }
    }

    /**
     * Resource id 0 clears the error drawable; either overload affects only later loads.
     */
    public void setError(int resId) {
        Drawable drawable = null;
        if (resId != 0) {
            drawable = ContextCompat.getDrawable(getContext(), resId);
        }
        setError(drawable);
    }

    public void setError(Drawable error) {
        this.errorDrawable = error;
    }

    public void setHardwareBitmapsEnabled(boolean enabled) {
        this.hardwareBitmapsEnabled = enabled;
    }

    /**
     * Loads the image at the given URL.
     */
    public void setImage(String imageUrl) {
        loadImage(imageUrl, null, true, false, null, true);
    }

    /**
     * Loads the image at the given URL, reporting the result to the listener.
     */
    public void setImage(String imageUrl, OnResponse listener) {
        loadImage(imageUrl, null, true, false, listener, true);
    }

    /**
     * Loads the image at the given URL through the given combiner settings.
     */
    public void setImage(String imageUrl, CombinerSettings combinerSettings) {
        loadImage(imageUrl, combinerSettings, true, false, null, true);
    }

    /**
     * Unlike a direct loadImage call, this always crops to fit.
     */
    public void setImage(String imageUrl, CombinerSettings combinerSettings, boolean overwriteDimens,
                         boolean downsample, OnResponse listener) {
        loadImage(imageUrl, combinerSettings, overwriteDimens, downsample, listener, true);
    }

    /**
     * Builds the scaled URL on demand when none exists, using the raw view size without
     * loadImage's WRAP_CONTENT zeroing and with cropToFit true; returns null when there is no
     * source URL.
     */
    public String getUrl() {
        String localCopy = sourceUrl;
        if (url == null && !TextUtils.isEmpty(localCopy) && getContext() != null) {
            url = CombinerUtils.buildScaledUrl(localCopy, getWidth(), getHeight(), combinerSettings, overwriteDimens,
                    getContext().getResources().getBoolean(R.bool.isTablet), true);
        }

        return url;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path stays empty until onSizeChanged builds one, so views with square corners skip
        // clipping.
        if (!roundedPath.isEmpty() && roundedCornersEnabled) {
            canvas.clipPath(roundedPath);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only the first layout repeats the load; later size changes do not rebuild the URL.
        if (!layoutDone) {
            layoutDone = true;
            loadImage(sourceUrl, combinerSettings, overwriteDimens, downsample, listener, cropToFit);
        }
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        if (roundedCornersEnabled) {
            // Rewound before the early return, so a radius or mask of 0 also discards a path left
            // from an earlier size.
            roundedPath.rewind();

            if (cornerRadius < 1 || roundedCornersMask == 0) {
                return;
            }

            // Eight floats hold the x and y radii of each corner in CORNER_FLAGS order. For
            // example, mask 5 sets indices 0, 1, 4 and 5, rounding only the top left and bottom
            // right.
            float[] radius = new float[8];

            for (int i = 0, len = CORNER_FLAGS.length; i < len; i++) {
                int flag = CORNER_FLAGS[i];
                if ((roundedCornersMask & flag) == flag) {
                    radius[i * 2] = radius[i * 2 + 1] = cornerRadius;
                }
            }

            roundedPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, Path.Direction.CW);
        }
    }

    public void setCombinerSettings(CombinerSettings combinerSettings) {
        this.combinerSettings = combinerSettings;
    }

    /**
     * Each image setter, including the ones Glide uses to deliver results, re-applies the cover
     * matrix because it depends on the new drawable's size.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        updateMatrixScale();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrixScale();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrixScale();
    }

    public void setOverwriteDimens(boolean overwriteDimens) {
        this.overwriteDimens = overwriteDimens;
    }

    /**
     * Resource id 0 clears the placeholder; a view showing the placeholder counts as not loaded in
     * loadImage's reload check.
     */
    public void setPlaceholder(int resId) {
        Drawable drawable = null;
        if (resId != 0) {
            drawable = ContextCompat.getDrawable(getContext(), resId);
        }
        setPlaceholder(drawable);
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * An Activity context is valid when it is neither finishing nor destroyed; any other context
     * only has to be non-null.
     */
    public final boolean isContextValid() {
        return getContext() instanceof Activity
                    ? !((Activity) getContext()).isFinishing() && !((Activity)getContext()).isDestroyed()
                    : getContext() != null;
    }

    /**
     * Handed to CombinerImageTarget; loadImage itself calls onLoadFailed only when the context is
     * unusable.
     */
    public interface OnResponse {
        void onResourceReady(Drawable drawable);
        void onLoadFailed(String url);
    }
}
