/*
 * Shows and hides a progress bar for an activity, holding the activity only weakly. Show and hide
 * share one handler: it reads the bar from its weak reference, falls back to the progress_bar id
 * lookup, and posts the change to the UI thread only if the visibility differs.
 */
package com.solrotix.everscroll.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.solrotix.sharedcomponents.R;

import java.lang.ref.WeakReference;

public class ProgressIndicatorManager {
    private ProgressBar mProgressBar = null;
    private WeakReference<ProgressBar> mProgressBarWeakReference;

    private WeakReference<Activity> mActivityWeakReference;

    public ProgressIndicatorManager(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    public ProgressIndicatorManager(ProgressBar progressBar, Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        this.mProgressBar = progressBar;
        if (mProgressBar != null) {
            mProgressBarWeakReference = new WeakReference<>(mProgressBar);
        }
    }

    public void showProgressIndicator() {
        handleProgressBarIndicatorVisibility(View.VISIBLE);
    }

    public void hideProgressIndicator() {
        handleProgressBarIndicatorVisibility(View.GONE);
    }

    private void handleProgressBarIndicatorVisibility(final int visibility) {

        // Acts only when a non-null bar was passed to the two-argument constructor; with the
        // activity-only constructor this stays null and both calls do nothing.
        if (mProgressBarWeakReference != null) {
            mProgressBar = mProgressBarWeakReference.get();
            Activity activity = mActivityWeakReference.get();
            setProgressBarVisibility(activity, visibility);
        }
    }

    private void setProgressBarVisibility(Activity activity, final int visibility) {
        if (activity == null) {
            return;
        }
        if (mProgressBar == null) {
            mProgressBar = getProgressBar(activity);
        }
        // The comparison runs on the calling thread and the change on the UI thread, so a bar
        // already in the wanted state gets no runnable posted.
        if (mProgressBar != null && mProgressBar.getVisibility() != visibility) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(visibility);
                }
            });
        }
    }

    private ProgressBar getProgressBar(Activity activity) {

        if(activity == null) return null;
        // The cast assumes the view with this id is a ProgressBar.
        View rootView = activity.findViewById(R.id.progress_bar);
        if (rootView == null) {
            return null;
        }
        return (ProgressBar) rootView;
    }

    /**
     * Check the progress bar visibility
     * @return state of the progress bar
     */
    public boolean isProgressBarVisible(Activity activity) {
        // Caches any bar found in mProgressBar; a missing view gives false.
        if (mProgressBar == null) {
            mProgressBar = getProgressBar(activity);
        }
        if (mProgressBar != null) {
            return mProgressBar.getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }
}
