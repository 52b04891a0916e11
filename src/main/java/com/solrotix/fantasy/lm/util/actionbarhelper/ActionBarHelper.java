/*
 * Wraps an activity's action bar to set the home button, icon, logo, background color and custom
 * view, and to show the activity title in a font span. The constructor only captures the action
 * bar, and init must run before setTitle because init stores the context that setTitle needs to
 * build the span. The last styled title is kept so that onDrawerClosed can put it back.
 */
package com.solrotix.fantasy.lm.util.actionbarhelper;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.util.TypefaceSpan;

public class ActionBarHelper {
    public final ActionBar mActionBar;
    private Context mContext;
    private CharSequence mTitle;
    /**
     * Last title with the font span applied; setTitle leaves it unchanged when given an empty
     * title, so onDrawerClosed would then restore the previous non-empty title.
     */
    private SpannableString mSpannableString;

    public ActionBarHelper(Activity context) {
        mActionBar = context.getActionBar();
    }

    public void init(Activity context) {
        mContext = context;
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setHomeButtonEnabled(true);

        mActionBar.setIcon(R.drawable.icon);
        mActionBar.setLogo(R.drawable.icon);

        mTitle = context.getTitle();
        mSpannableString = new SpannableString(mTitle);

        mSpannableString.setSpan(new TypefaceSpan(context, "BentonSans-Regular.ttf"), 0,
                mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mActionBar.setTitle(mSpannableString);
    }

    public void onDrawerClosed() {
        mActionBar.setTitle(mSpannableString);
    }

    public void onDrawerOpened() {

    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        if (!TextUtils.isEmpty(title)) {
            mSpannableString = new SpannableString(mTitle);


            mSpannableString.setSpan(new TypefaceSpan(mContext, "BentonSans-Regular.ttf"), 0, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mActionBar.setTitle(mSpannableString);
        }
        else {
            // Null and empty titles both clear the shown text without touching the stored span.
            mActionBar.setTitle("");
        }
    }

    public void setLogoIcon(int resId) {
        mActionBar.setLogo(resId);
        mActionBar.setIcon(resId);
    }

    public void setCustomView(View view, ActionBar.LayoutParams layoutParams) {
        mActionBar.setCustomView(view, layoutParams);
    }

    public void setShowTitle(boolean showTitle) {
        mActionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setCustomView(View view) {
        mActionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        // The one-argument form makes the view fill the bar in both directions and also turns on
        // custom-view display, which the two-argument form leaves to the caller.
        setDisplayShowCustomEnabled(true);
    }

    public void setDisplayShowCustomEnabled(boolean value) {
        mActionBar.setDisplayShowCustomEnabled(value);
    }

    public void setBackgroundColor(String color) {
        if (color != null) {
            // A missing leading # is added, so "FF0000" and "#FF0000" give the same color; a null
            // color leaves the background as it is.
            if (color.startsWith("#")) {
                mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
            }
            else {
                mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#" + color)));
            }
        }
    }
}
