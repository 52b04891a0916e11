package com.solrotix.android.media.listener;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.lang.ref.WeakReference;

/**
 * Locks the activity to the opposite orientation on full-screen, then releases the lock once the
 * device is turned away from that orientation.
 */
public class FullScreenOrientationCoordinator extends OrientationEventListener {

    /**
     * getClass() on a Class object gives Class, so this tag is "Class".
     */
    public static final String TAG = FullScreenOrientationCoordinator.class.getClass().getSimpleName();

    public WeakReference<Activity> activityWeakReference;

    /**
     * Holds a Surface rotation constant, or ORIENTATION_UNKNOWN.
     */
    public int prevOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    /**
     * Holds a Configuration orientation, unlike prevOrientation.
     */
    public int fixedOrientation = Configuration.ORIENTATION_UNDEFINED;

    /** Boolean indicating if the current set activity has been set to a fixed orientation */
    public boolean hasBeenOrientedToFixedOrientation = false;

    public FullScreenOrientationCoordinator(Activity activity) {
        super(activity);

        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int curOrientation;

        // Bands of 60 degrees around each right angle; angles in the gaps, such as 45, give
        // unknown.
        if (orientation >= 330 || orientation < 30) {
            curOrientation = Surface.ROTATION_0;
        } else if (orientation >= 60 && orientation < 120) {
            curOrientation = Surface.ROTATION_90;
        } else if (orientation >= 150 && orientation < 210) {
            curOrientation = Surface.ROTATION_180;
        } else if (orientation >= 240 && orientation < 300) {
            curOrientation = Surface.ROTATION_270;
        } else {
            curOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
        }

        if (prevOrientation != curOrientation) {
            // Raw unknown (-1, device flat) is ignored and does not overwrite the last rotation.
            if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                prevOrientation = curOrientation;
                // A gap angle updates prevOrientation, so returning to the same band reports it
                // again.
                if (curOrientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    reportOrientationChanged(curOrientation);
                }
            }
        }

    }

    private void reportOrientationChanged(int currentOrientation) {

        // The device must first reach the locked orientation; only after that does turning away
        // release the lock.
        if (hasBeenOrientedToFixedOrientation) {
            detectChangeInOrientation(currentOrientation);
        } else if (rotationIsToFixedOrientation(currentOrientation)) {
            hasBeenOrientedToFixedOrientation = true;
        }
    }

    /**
     * When the activity is set to a fixed orientation, and there is a detected change
     * from landscape <--> portrait, remove the orientation lock so the activity follows the sensor
     * @param currentOrientation
     */
    private void detectChangeInOrientation(int currentOrientation) {

        if (isCurrentlyInPortrait(currentOrientation) && fixedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            allowActivityToTrackOrientation();
        } else if (!isCurrentlyInPortrait(currentOrientation) && fixedOrientation == Configuration.ORIENTATION_PORTRAIT) {
            allowActivityToTrackOrientation();
        }
    }

    /**
     * Detect if the new orientation change is to the fixed orientation set
     * if so return true
     * @param currentOrientation
     */
    private boolean rotationIsToFixedOrientation(int currentOrientation) {

        if (isCurrentlyInPortrait(currentOrientation) && fixedOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        if (!isCurrentlyInPortrait(currentOrientation) && fixedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }

        return false;
    }

    /**
     * Now that the fixed orientation was set and now we are detecting that the opposite orientation
     * is set, let the activity follow the sensor again
     */
    private void allowActivityToTrackOrientation() {
        Activity activity = activityWeakReference.get();

        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            // The listener stops after a single release; the next full-screen click enables it
            // again.
            disable();
            // clear out previous references - orientation changes are fluid
            hasBeenOrientedToFixedOrientation = false;
            fixedOrientation = Configuration.ORIENTATION_UNDEFINED;
        }
    }

    /**
     * When the full screen is clicked establish either portrait or landscape
     * Then start listening for changes
     */
    public void performOnFullScreenButtonClick() {
        Activity activity = activityWeakReference.get();

        if (activity != null) {
            // Toggles orientation: landscape goes to portrait, anything else goes to landscape.
            int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            int currentOrientation = activity.getResources().getConfiguration().orientation;

            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            fixedOrientation = Configuration.ORIENTATION_PORTRAIT;

            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                fixedOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }

            activity.setRequestedOrientation(orientation);

            // Cleared so the device must reach the new orientation before a turn away counts.
            hasBeenOrientedToFixedOrientation = false;
            enable();
        }
    }

    /**
     * Disable listening.
     */
    public void destroy() {
        disable();
    }

    private boolean isCurrentlyInPortrait(int currentOrientation) {
        // Assumes a device whose natural orientation is portrait; rotations 90 and 270 count as
        // landscape.
        if (currentOrientation == Surface.ROTATION_0
                || currentOrientation == Surface.ROTATION_180) {
            return true;
        }

        return false;
    }

    /**
     * The listener that receives updates from this class
     */
    public interface FullScreenListener {

        void onFullScreenButtonClicked();

    }
}
