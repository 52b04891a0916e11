/*
 * Shows an icon, and optionally text, that switches between an active look and a disabled look.
 * Each look has its own color, icon URI and text, read from styled attributes and changeable later
 * through setters. Every change to the look funnels into invalidateIconState, which reapplies the
 * selected state, font color, icon and text for the current mode.
 */
package com.solrotix.fantasy.media.dss.espn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solrotix.fantasy.lm.R;
import com.solrotix.widgets.IconView;

public class ToggleIconView extends IconView {

    private boolean mActive;
    private Uri mActiveIconUri, mDisabledIconUri;
    private String mActiveIconText, mDisabledIconText;
    private int mIconSize;
    private int mActiveColor;
    private int mDisabledColor;

    public ToggleIconView(Context context) {
        this(context, null);
    }

    public ToggleIconView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.ToogleIcon);
    }

    public ToggleIconView(Context context, AttributeSet attrs, int defStyle) {
        // A defStyle of 0 falls back to the ToogleIcon style, both for the base class and for the
        // attribute lookup below.
        super(context, attrs, defStyle != 0 ? defStyle : R.style.ToogleIcon);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleIconView, 0, defStyle != 0 ? defStyle : R.style.ToogleIcon);
        // Attributes are read by index within the ToggleIconView styleable, so reordering that
        // styleable's attributes changes which value each index returns. The typed array is
        // recycled only after every read.
        mIconSize = a.getDimensionPixelSize(7,
                context.getResources().getDimensionPixelSize(com.solrotix.vod.R.dimen.default_listview_font_size));
        mActive = a.getBoolean(3, false);
        mActiveColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.blue));
        mDisabledColor = a.getColor(4, ContextCompat.getColor(getContext(), R.color.alert_disable_grey));
        mActiveIconText = a.getString(1);
        mDisabledIconText = a.getString(5);
        String activeIconUri = a.getString(2);
        String disabledIconUri = a.getString(6);
        a.recycle();

        // An empty or absent attribute falls back to the overridable default. These getters run
        // during construction, before a subclass's own fields are initialized.
        if (!TextUtils.isEmpty(activeIconUri)) {
            mActiveIconUri = Uri.parse(activeIconUri);
        } else if (getDefaultActiveIconUri() != null) {
            mActiveIconUri = getDefaultActiveIconUri();
        }

        if (!TextUtils.isEmpty(disabledIconUri)) {
            mDisabledIconUri = Uri.parse(disabledIconUri);
        } else if (getDefaultDisabledIconUri() != null) {
            mDisabledIconUri = getDefaultDisabledIconUri();
        }

        setIconFontFontSize(mIconSize);

        invalidateIconState();
    }

    /**
     * Only changes the font size. Color, icon and text are left as they are, so no
     * invalidateIconState call is needed.
     */
    public void setIconSize(int size) {
        if (mIconSize != size) {
            mIconSize = size;
            setIconFontFontSize(mIconSize);
        }
    }

    public void setIconSizeRes(int sizeRes) {
        final int size = getContext().getResources().getDimensionPixelSize(sizeRes);
        if (size != mIconSize) {
            mIconSize = size;
            setIconFontFontSize(mIconSize);
        }
    }

    public void setActiveColor(@ColorInt int color) {
        if (color != mActiveColor) {
            mActiveColor = color;
            invalidateIconState();
        }
    }

    public void setActiveColorRes(@ColorRes int colorRes) {
        final int color = ContextCompat.getColor(getContext(), colorRes);
        if (color != mActiveColor) {
            mActiveColor = color;
            invalidateIconState();
        }
    }

    public void setDisabledColor(@ColorInt int color) {
        if (color != mDisabledColor) {
            mDisabledColor = color;
            invalidateIconState();
        }
    }

    public void setDisabledColorRes(@ColorRes int colorRes) {
        final int color = ContextCompat.getColor(getContext(), colorRes);
        if (color != mDisabledColor) {
            mDisabledColor = color;
            invalidateIconState();
        }
    }

    /**
     * Skips the refresh when the state is unchanged. The icon URI setters below refresh
     * unconditionally.
     */
    public void setActive(boolean active) {
        if (active != mActive) {
            mActive = active;
            invalidateIconState();
        }
    }

    public void setActiveIconUri(Uri activeIconUri) {
        mActiveIconUri = activeIconUri;
        invalidateIconState();
    }

    public void setDisabledIconUri(Uri disabledIconUri) {
        mDisabledIconUri = disabledIconUri;
        invalidateIconState();
    }

    private void invalidateIconState() {
        setSelected(mActive);
        // For example, with mActive true the view is selected, painted in mActiveColor and shows
        // mActiveIconUri. With mActive false it uses the disabled color and URI.
        @ColorInt int activeFontColor = mActive? mActiveColor : mDisabledColor;
        setIconFontFontColor(activeFontColor);

        Uri iconUri = mActive ? mActiveIconUri : mDisabledIconUri;
        setIconUri(iconUri);

        // Text is shown only when both texts are set. Each text is parsed as HTML, so markup in
        // the attribute strings is rendered.
        if (mActiveIconText != null && mDisabledIconText != null) {
            showTextView();
            textView.setText(Html.fromHtml(mActive ? mActiveIconText : mDisabledIconText));
        }
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // Mirrors the activated state into the active toggle, so either call refreshes the look.
        setActive(activated);
    }

    public boolean isActive() {
        return mActive;
    }

    protected Uri getDefaultActiveIconUri() {
        return null;
    }

    protected Uri getDefaultDisabledIconUri() {
        return null;
    }
}
