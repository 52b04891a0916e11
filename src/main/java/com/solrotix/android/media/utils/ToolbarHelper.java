/*
 * Wraps an activity's Toolbar. The constructor installs it as the support action bar and creates a
 * VideoControlsHideShow for it, and init sets the display flags and edition colors. The other
 * methods either set the title, logo, colors and up arrow, or hand landscape and portrait
 * show/hide work to the VideoControlsHideShow. Most methods return early on a null toolbar or
 * action bar. setBackgroundColor(int), setupForLandscape, setupForPortrait and the delegating
 * methods need a non-null toolbar, because videoControlsHideShow is created only when a toolbar is
 * passed in.
 */
package com.solrotix.android.media.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrotix.android.media.R;
import com.solrotix.android.media.player.view.VideoControlsHideShow;
import com.solrotix.utilities.ColorUtils;
import com.solrotix.widgets.fontable.EspnFontableTextView;

/**
 * A helper class to hide and unhide the toolbar in Watch features.
 */
public class ToolbarHelper {

    private final AppCompatActivity mContext;
    private final Toolbar mActionBar;
    private VideoControlsHideShow videoControlsHideShow;
    private EspnFontableTextView mTitleTextView;
    private ImageView mLogoView;
    private boolean mIsLive;
    private int mEditionColor;

    /**
     * A titleId of -1 skips the lookup. mTitleTextView then stays null, so setTitle, setShowTitle
     * and setTitleColor do nothing and getTitle returns an empty string. The found view is cast to
     * EspnFontableTextView, so the id must name one.
     */
    public ToolbarHelper(AppCompatActivity context, Toolbar actionBar, boolean isLive, int editionColor, int titleId) {

        this.mContext = context;
        this.mActionBar = actionBar;
        mIsLive = isLive;
        mEditionColor = editionColor;
        if (mActionBar != null) {
            mContext.setSupportActionBar(mActionBar);
            videoControlsHideShow = new VideoControlsHideShow(mActionBar, isLive);
            if (titleId != -1) {
                mTitleTextView = (EspnFontableTextView) mContext.findViewById(titleId);
            }
        }
    }

    public ToolbarHelper(AppCompatActivity context, Toolbar actionBar, boolean isLive, int editionColor) {
        this(context, actionBar, isLive, editionColor, R.id.toolbar_title);
    }

    public void init() {
        init(true, true);
    }

    public void initWithBGColor(boolean setBGColor) {
        init(setBGColor, true);
    }

    /**
     * setBGColor applies mEditionColor to both the toolbar and the status bar; the bar shows
     * custom views and hides its built-in title and home icon, leaving the text to mTitleTextView.
     */
    public void init(boolean setBGColor, boolean showHomeArrow) {
        if (mContext != null) {
            ActionBar bar = mContext.getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(showHomeArrow);
                bar.setDisplayShowHomeEnabled(false);
                bar.setDisplayShowCustomEnabled(true);
                bar.setDisplayShowTitleEnabled(false);
            }
            if (setBGColor) {
                setBackgroundColor(mEditionColor);
                ColorUtils.setStatusBarColor(mContext, mEditionColor);
            }
        }
    }

    /**
     * A non-empty title goes to the custom title view; an empty or null one clears the toolbar's
     * own title instead and leaves the custom view's text as it was.
     */
    public void setTitle(CharSequence title) {
        if (mContext.getSupportActionBar() == null || mTitleTextView == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        } else {
            mActionBar.setTitle("");
        }
    }

    public void setLogoIcon(int icon) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(icon);
        setupLogo(imageView);
    }

    public void setLogoIcon(Drawable logo) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(logo);
        imageView.setAdjustViewBounds(true);
        setupLogo(imageView);
    }

    /**
     * The new logo goes in at index 0, the toolbar's first child, and the previous logo is removed
     * first so repeated calls never stack logos.
     */
    private void setupLogo(ImageView imageView) {
        if (mActionBar == null) {
            return;
        }
        imageView.setPadding(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.toolbar_logo_right_padding), 0);
        //remove old view before setting new view
        mActionBar.removeView(mLogoView);
        mLogoView = imageView;
        mActionBar.addView(mLogoView, 0);
    }

    //clears the toolbar title text when it should not be shown
    public void setShowTitle(boolean show) {
        // Only a false argument does anything: it clears both the toolbar's title and the custom
        // title view.
        if (mActionBar == null || mTitleTextView == null || show) {
            return;
        }
        mActionBar.setTitle("");
        mTitleTextView.setText("");
    }

    public void setDisplayShowCustomEnabled(boolean displayShowCustom) {
        ActionBar bar = mContext.getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowCustomEnabled(displayShowCustom);
        }
    }

    public void setBackgroundColor(int color) {
        mActionBar.setBackgroundColor(color);
    }

    public void setBackgroundColor(String bgColor, boolean isStateSelected) {
        if (mActionBar == null || TextUtils.isEmpty(bgColor)) {
            return;
        }
        // A leading '#' is added when missing, so "FF0000" and "#FF0000" parse to the same color;
        // Color.parseColor throws IllegalArgumentException on text it cannot read.
        int parsedColor = Color.parseColor((bgColor.startsWith("#") ? "" : "#") + bgColor);
        setBackgroundColor(parsedColor);
        // When ColorUtils reports a change is needed, the title turns black and, unless
        // isStateSelected is set, the back arrow is tinted black as well.
        if (ColorUtils.isColorChangeRequired(parsedColor)) {
            setTitleColor(ContextCompat.getColor(mContext, R.color.black));
            //If the edition is selected then the title will be styled differently so home as up indicator
            //should not be set here
            if (!isStateSelected) {
                // mutate() gives this drawable its own state, so the black tint does not spread to
                // other users of the same resource.
                Drawable drawable = ContextCompat.getDrawable(mContext,
                        androidx.appcompat.R.drawable.abc_ic_ab_back_material).mutate();
                drawable.setColorFilter(ContextCompat.getColor(mContext, android.R.color.black), PorterDuff.Mode.SRC_ATOP);
                setHomeAsUpIndicator(drawable);
            }
        }
    }

    private void setHomeAsUpIndicator(Drawable upArrow) {
        ActionBar bar = mContext.getSupportActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(upArrow);
        }
    }

    public void setHomeAsUpIndicator(int icon) {
        ActionBar bar = mContext.getSupportActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(icon);
        }
    }

    public void stopScrolling() {
        if (mActionBar == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mActionBar.getLayoutParams();
        if (layoutParams instanceof AppBarLayout.LayoutParams) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) layoutParams;
            // Clearing all scroll flags stops the toolbar from scrolling away with content; this
            // applies only when the toolbar sits in an AppBarLayout.
            params.setScrollFlags(0);
        }
    }

    public CharSequence getTitle() {
        return (mTitleTextView != null) ? mTitleTextView.getText() : "";
    }

    private void setTitleColor(int titleColor) {
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(titleColor);
        }
    }

    //Does not manage the actual video player
    public void setupForLandscape() {
        // Hides the toolbar; for live content its alpha is also set to zero, which
        // setupForPortrait restores to 1.
        mActionBar.setVisibility(View.GONE);

        if (mIsLive) {
            mActionBar.setAlpha(0);
        }
    }

    //Does not manage the actual video player
    public void setupForPortrait() {
        mActionBar.setVisibility(View.VISIBLE);

        if (mLogoView != null) {
            mLogoView.setVisibility(View.VISIBLE);
        }
        mActionBar.setAlpha(1);

    }

    public void updateLiveVisibilityInLandscape() {
        // Acts as a toggle: a visible toolbar is hidden and a hidden one is shown, so each call
        // flips the state.
        if (videoControlsHideShow.viewIsVisible()) {
            videoControlsHideShow.hide(true);
        } else {
            videoControlsHideShow.show();
        }
    }

    public void updateVODVisibilityInLandscape(int visibleSetting) {
        // Any value other than View.VISIBLE, including INVISIBLE and GONE, hides the controls.
        if (visibleSetting == View.VISIBLE) {
            videoControlsHideShow.show();
        } else {
            videoControlsHideShow.hide(true);
        }
    }

    public void updateVODVisibilityForControlsInLandscape() {
        videoControlsHideShow.showControls();
    }

    public void setShowTimeout(int showTimeout) {
        videoControlsHideShow.setShowTimeout(showTimeout);
    }

    public void setIsInPortraitMode(boolean isInPortraitMode) {
        videoControlsHideShow.setInPortraitMode(isInPortraitMode);
    }

    public void persistToolbar() {
        videoControlsHideShow.restoreViewToPersistentState();
    }
}
