/*
 * Shows one icon, either as HTML text in a font view or as an image, chosen by the scheme of an
 * icon URI. The image and text views are inflated lazily from ViewStubs, and at most one of them
 * is visible at a time. setIconUri ignores repeats and calls loadIcon. loadIcon resets both views,
 * then dispatches on the scheme: icon-font text, a drawable by name, a numeric resource id, or an
 * http(s) URL. Remote loads report to DefaultImageLoadListener, which falls back to errorIconUri
 * on failure.
 */
package com.solrotix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrotix.sharedcomponents.R;
import com.solrotix.utilities.LogHelper;
import com.solrotix.widgets.fontable.EspnFontableTextView;
import com.solrotix.widgets.utilities.CombinerSettings;

public class IconView extends FrameLayout {
    public static final String TAG = IconView.class.getSimpleName();
    public CombinerSettings combinerSettings;
    public int defaultImageResId;
    public String errorIconUri;
    public float iconFontSize;
    public int iconFontColor;
    public Uri iconUri;
    public GlideCombinerImageView imageView;
    public ViewStub imageStub;
    public ViewStub newItemsStub;
    public EspnFontableTextView textView;
    public ViewStub textStub;
    public int scaleType;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.combinerSettings = null;
        // -1 means no default image; showImageView and resetViews apply the value only when it is
        // above 0.
        this.defaultImageResId = -1;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        // The size is in pixels and is later applied with COMPLEX_UNIT_PX, so it is not scaled
        // again.
        this.iconFontSize = a.getDimensionPixelSize(R.styleable.IconView_iconFontFontSize, context.getResources().getDimensionPixelSize(R.dimen.default_listview_font_size));
        this.iconFontColor = a.getColor(R.styleable.IconView_iconFontFontColor, context.getResources().getColor(R.color.white));
        String stringValue = a.getString(R.styleable.IconView_iconFontFontText);
        String iconUriString = a.getString(R.styleable.IconView_iconUri);
        this.errorIconUri = a.getString(R.styleable.IconView_errorIconUri);
        // Stored as an index into ImageView.ScaleType.values(), which showImageView applies.
        this.scaleType = a.getInt(R.styleable.IconView_scaleType, ImageView.ScaleType.CENTER_CROP.ordinal());
        a.recycle();
        // The layout has to be attached before the stubs can be found below.
        LayoutInflater.from(getContext()).inflate(R.layout.icon_view, this, true);
        this.imageStub = (ViewStub) findViewById(R.id.stub_icon_image_view);
        this.textStub = (ViewStub) findViewById(R.id.stub_icon_text_view);
        this.newItemsStub = (ViewStub) findViewById(R.id.stub_icon_new_items_indicator_view);
        // Text given as an attribute wins: the constructor returns before the iconUri attribute is
        // used.
        if (stringValue != null) {
            showTextView();
            showTextView();
            this.textView.setText(Html.fromHtml(stringValue));
            return;
        }
        if (iconUriString != null) {
            // setIconUri is used instead of a plain assignment so the icon loads right away.
            setIconUri(Uri.parse(iconUriString));
        }
    }

    /**
     * A ViewStub inflates only once, hence the null check. Combiner settings reach the image view
     * only at this first inflation. The scale type is applied on every call, replacing the CENTER
     * that resetViews sets.
     */
    public void showImageView() {
        if (this.imageView == null) {
            this.imageView = (GlideCombinerImageView) this.imageStub.inflate();
            this.imageView.setId(R.id.xIconViewImage);
            if (this.combinerSettings != null) {
                this.imageView.setCombinerSettings(this.combinerSettings);
            }
        }
        if (this.defaultImageResId > 0) {
            this.imageView.setImageResource(this.defaultImageResId);
        }
        this.imageView.setVisibility(VISIBLE);
        this.imageView.setScaleType(ImageView.ScaleType.values()[this.scaleType]);
        if (this.textView != null) {
            this.textView.setVisibility(GONE);
        }
    }

    /**
     * Font size and color are applied at first inflation; after that, the setters update the live
     * view.
     */
    public final void showTextView() {
        if (this.textView == null) {
            this.textView = (EspnFontableTextView) this.textStub.inflate();
            this.textView.setId(R.id.xIconViewText);
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.iconFontSize);
            this.textView.setTextColor(this.iconFontColor);
        }
        this.textView.setVisibility(VISIBLE);
        if (this.imageView != null) {
            this.imageView.setVisibility(GONE);
        }
    }

    /**
     * Empties and hides both views and returns the image view's URL, listener and overwriteDimens
     * fields to their defaults. Any previous icon is therefore gone before a new one is shown.
     */
    public final void resetViews() {
        if (this.imageView != null) {
            if (this.defaultImageResId > 0) {
                this.imageView.setImageResource(this.defaultImageResId);
            } else {
                this.imageView.setImageResource(0);
            }
            this.imageView.setVisibility(GONE);
            // Clear the image view's load state back to its defaults
            this.imageView.sourceUrl = null;
            this.imageView.url = null;
            this.imageView.listener = null;
            this.imageView.overwriteDimens = true;
            this.imageView.cancelLoad();
            // Reset to CENTER; showImageView applies the configured scale type again when the
            // image is next shown.
            if (this.imageView.getScaleType() != ImageView.ScaleType.CENTER) {
                this.imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
            this.imageView.setVisibility(GONE);
        }
        if (this.textView != null) {
            this.textView.setText("");
            this.textView.setVisibility(GONE);
        }
    }

    /**
     * An inflated image view gets the value at once, even a value of 0 or less, which
     * showImageView itself would not apply.
     */
    public void setDefaultImageViewId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
        if (this.imageView != null) {
            this.imageView.setImageResource(defaultImageResId);
        }
    }

    /**
     * Has no effect until the image view is inflated, and the value is not stored for later.
     */
    public void setOverwriteDimens(boolean overwriteDimens) {
        if (this.imageView != null) {
            this.imageView.setOverwriteDimens(overwriteDimens);
        }
    }

    /**
     * Only stored; it reaches the image view only if that view has not yet been inflated.
     */
    public void setCombinerSettings(CombinerSettings combinerSettings) {
        this.combinerSettings = combinerSettings;
    }

    public void setIconUri(Uri uri) {
        // A URI equal to the current one, by reference or by equals, is ignored. Setting the same
        // https URI twice loads it once.
        if (uri != this.iconUri && (uri == null || !uri.equals(this.iconUri))) {
            this.iconUri = uri;
            if (uri == null || "iconfont".equalsIgnoreCase(uri.getScheme())) {
                // Icon-font and null URIs get no callback. A null URI leaves both views reset and
                // hidden.
                loadIcon(null);
            } else {
                loadIcon(new DefaultImageLoadListener() {});
            }
        }
    }

    public void setIconFontFontSize(float sizeInPixels) {
        this.iconFontSize = sizeInPixels;
        if (this.textView != null) {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.iconFontSize);
        }
    }

    public void setIconFontFontColor(int color) {
        this.iconFontColor = color;
        if (this.textView != null) {
            this.textView.setTextColor(this.iconFontColor);
        }
    }

    public void setErrorIconUri(String uri) {
        this.errorIconUri = uri;
    }

    public void loadIcon(GlideCombinerImageView.OnResponse callback) {
        resetViews();
        if (this.iconUri != null) {
            String schema = this.iconUri.getScheme();
            String id = this.iconUri.getHost();
            if (!(TextUtils.isEmpty(schema) || !TextUtils.equals("iconfont", schema) || TextUtils.isEmpty(this.iconUri.getEncodedFragment()))) {
                StringBuilder append = new StringBuilder(id).append("#");
                append.append(this.iconUri.getEncodedFragment());
                id = append.toString();
            }
            // With no scheme or no host, both views stay hidden after the reset.
            if (TextUtils.isEmpty(schema) || TextUtils.isEmpty(id)) {
                LogHelper.w(TAG, new StringBuilder("Unable to extract icon schema or value from Uri: ").append(this.iconUri).toString());
                return;
            }
            Uri localIconUri = this.iconUri;
            switch (schema) {
                case "iconfont":
                    showTextView();
                    this.textView.setText(Html.fromHtml(id));
                    return;
                case "imagenamed":
                    showImageView();
                    // "logo.png" becomes "logo" and is looked up as a drawable in the app package.
                    // An unknown name gives 0, which is logged and still passed to
                    // setImageResource.
                    if (id.contains(".png")) {
                        id = id.replace(".png", "");
                    }
                    int drawableId = getContext().getResources().getIdentifier(id, "drawable", getContext().getPackageName());
                    if (drawableId == 0) {
                        Log.w(TAG, "\"" + id + "\" is not a valid resource!");
                    }
                    this.imageView.setImageResource(drawableId);
                    return;
                case "resource-id":
                    showImageView();
                    int resourceId = 0;
                    try {
                        // A host that is not a number leaves resourceId at 0.
                        resourceId = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                    }
                    this.imageView.setImageResource(resourceId);
                    return;
                case "http":
                case "https":
                    showImageView();
                    // The full URI string is loaded, and load results go to the supplied callback.
                    this.imageView.setImage(localIconUri.toString(), callback);
                    return;
                default:
                    LogHelper.w(TAG, "\"" + schema + "\" is an unknown icon schema for IconView");
                    return;
            }
        }
    }

    /**
     * Stretches the given resource with FIT_XY in place of the current icon. iconUri is left
     * unchanged, so setting that same URI afterwards is ignored by setIconUri.
     */
    public void setErrorImageResource(int defaultImageResource) {
        resetViews();
        showImageView();
        if (this.imageView != null) {
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.imageView.setImageResource(defaultImageResource);
        }
    }

    /**
     * Centered in the frame, and only if the image view has already been inflated.
     */
    public void setImageSize(int width, int height) {
        if (this.imageView != null) {
            LayoutParams layoutParams = new LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            this.imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The listener of a remote icon: a failed load shows the error icon, when one was given.
     */
    public class DefaultImageLoadListener implements GlideCombinerImageView.OnResponse {
        @Override
        public void onResourceReady(android.graphics.drawable.Drawable drawable) {
            LogHelper.d(TAG, "Loaded icon " + iconUri);
        }

        @Override
        public void onLoadFailed(String url) {
            LogHelper.w(TAG, "Unable to load icon " + url);
            if (!TextUtils.isEmpty(errorIconUri)) {
                setIconUri(Uri.parse(errorIconUri));
            }
        }
    }
}
