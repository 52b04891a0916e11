package com.evtetec.id.android.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDProgress;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * A class to handle all the interactions with the DIDProgress.  This class will create a local instance of DIDProgress and manipulate
 * it primarily through fragment transactions.
 * @suppress
 */
@DIDInternalElement
class DIDProgressDisplay {

    private static final String TAG_DID_PROGRESS = "DID_PROGRESS";
    private FragmentActivity activity;
    private DIDProgress progressView;

    /**
     * Create a new instance of the DIDProgressDisplay
     */
    protected DIDProgressDisplay(FragmentActivity activity) {
        this.activity = activity;
        // One DIDProgress instance is reused for every start and stop, so removal targets exactly
        // the fragment that was added.
        progressView = new DIDProgress();
    }

    /**
     * Functionality to start displaying progress on the device screen.
     */
    protected void startProgress() {
        if (DIDUtils.isContextAlive(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The tag lookup keeps a second call from adding the same fragment instance twice
            // while it is already attached.
            if (!fragmentManager.isDestroyed() && (fragmentManager.findFragmentByTag(TAG_DID_PROGRESS) == null)) {
                try {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(android.R.id.content, progressView, TAG_DID_PROGRESS);
                    // State loss is allowed so progress can still be shown after
                    // onSaveInstanceState; the fragment may then not be restored with the
                    // activity.
                    fragmentTransaction.commitNowAllowingStateLoss();
                } catch (IllegalStateException e) {
                    DIDLogger.logException(TAG_DID_PROGRESS, e);
                }
            }
        }
    }

    /**
     * Updates the progress UI to indicate progress of current activities.
     * @param percentage The progress value.
     */
    protected void onProgress(int percentage) {
        if (DIDUtils.isContextAlive(activity)) {
            // Skipped once the activity is gone, so late page progress never touches a dead UI.
            progressView.setProgress(percentage);
        }
    }

    /**
     * Stops the display of progress on the screen by removing the progress widget.
     */
    protected void stopProgress() {
        if (DIDUtils.isContextAlive(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isDestroyed()) {
                try {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Removing a fragment that was never added is allowed, so stop is safe to call
                    // without a prior start.
                    Fragment existing = fragmentManager.findFragmentByTag(TAG_DID_PROGRESS);
                    fragmentTransaction.remove(existing != null ? existing : progressView);
                    fragmentTransaction.commitAllowingStateLoss();
                }catch(IllegalStateException e){
                    DIDLogger.logException(TAG_DID_PROGRESS, e);
                }
            }
        }
    }

    /**
     * Indicates if DIDProgress is currently shown.
     * @return True, if currently showing, false otherwise.
     */
    protected boolean isProgressShowing() {
        // Reflects the fragment's own visibility, not whether a transaction is pending.
        return progressView.isVisible();
    }
}
