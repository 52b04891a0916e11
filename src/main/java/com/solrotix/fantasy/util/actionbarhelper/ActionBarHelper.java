/*
 * Wraps an activity's action bar to set its up navigation, icon, custom view, background colour
 * and a title drawn in a bundled font. The constructor only fetches the bar. init must run before
 * setTitle, because setTitle builds its font span from the context that init stores.
 * onDrawerClosed re-applies the last styled title.
 */
package com.solrotix.fantasy.util.actionbarhelper;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.solrotix.fantasy.util.TypefaceSpan;
import com.solrotix.vod.R;

public class ActionBarHelper {
    public final ActionBar mActionBar;
    private Context mContext;
    private CharSequence mTitle;
    private SpannableString mSpannableString;

    /**
     * getActionBar returns null when the activity has no action bar, and every later call on
     * mActionBar would then throw NullPointerException.
     */
    public ActionBarHelper(Activity activity) {
        mActionBar = activity.getActionBar();
    }

    public void init(Activity activity) {
        mContext = activity;
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setIcon(R.drawable.icon);
        mActionBar.setLogo(R.drawable.icon);
        mTitle = activity.getTitle();

        // setDefaultTitle
        mSpannableString = new SpannableString(mTitle);
        // The span covers the whole title, from 0 to its length; the exclusive flags keep it from
        // spreading to text inserted at either end.
        mSpannableString.setSpan(new TypefaceSpan(activity, "BentonSans-Regular.ttf"), 0, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mActionBar.setTitle(mSpannableString);
    }

    /**
     * Restores the stored title.
     */
    public void onDrawerClosed() {
        mActionBar.setTitle(mSpannableString);
    }

    public void onDrawerOpened() {
    }

    /**
     * A null or empty title is stored but shown as an empty string, while mSpannableString keeps
     * the previous styled title, so onDrawerClosed would bring that older title back.
     */
    public void setTitle(CharSequence title) {
        mTitle = title;
        if (!TextUtils.isEmpty(title)) {
            mSpannableString = new SpannableString(mTitle);
            mSpannableString.setSpan(new TypefaceSpan(mContext, "BentonSans-Regular.ttf"), 0, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mActionBar.setTitle(mSpannableString);
        } else {
            mActionBar.setTitle("");
        }
    }

    public void setLogoIcon(int resourceId) {
        mActionBar.setLogo(resourceId);
        mActionBar.setIcon(resourceId);
    }

    public void setCustomView(View view, ActionBar.LayoutParams layoutParams) {
        mActionBar.setCustomView(view, layoutParams);
    }

    public void setShowTitle(boolean show) {
        mActionBar.setDisplayShowTitleEnabled(show);
    }

    public void setCustomView(View view) {
        final ActionBar.LayoutParams layoutparams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        mActionBar.setCustomView(view, layoutparams);
        setDisplayShowCustomEnabled(true);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        mActionBar.setDisplayShowCustomEnabled(showCustom);
    }

    public void setBackgroundColor(String hexValue) {
        if (hexValue == null) {
            return;
        }
        // Accepts colours with or without a leading hash, e.g. "FF0000" becomes "#FF0000";
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        if (hexValue.startsWith("#")) {
            mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(hexValue)));

        } else {
            mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#" + hexValue)));
        }
    }

    /**
     * Returns the raw title last stored, not the styled copy, so it may be empty or null.
     */
    public CharSequence getTitle() {
        return mTitle;
    }
}
