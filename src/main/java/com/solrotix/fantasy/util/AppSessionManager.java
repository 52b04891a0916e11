package com.solrotix.fantasy.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maintains a state machine for `App Session`.
 * A session ends once the app has had no started Activity for 5 seconds.
 */
public class AppSessionManager {

    private static final String WAKELOCK_TAG = "app_session_tag";
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final List<AppSessionObserver> sObservers = new CopyOnWriteArrayList<>();
    private static AppSession sCurrentSession;
    private static PowerManager.WakeLock sWakeLock;
    /**
     * Count of started but not stopped Activities; all updates run on lifecycle callbacks, without
     * locking.
     */
    private static int mActivityCount;
    private static boolean mIsActivityDestroyed;

    // 5 seconds
    private static final long TIMEOUT = 5000;

    /**
     * Ends the session after the timeout; nulling it afterwards makes the next onStart open a new
     * session.
     */
    private static final Runnable sSessionTimeout = new Runnable() {
        @Override
        public void run() {
            if (sCurrentSession != null) {
                final AppSession session = sCurrentSession;
                session.finish();
                for (final AppSessionObserver observer : sObservers) {
                    observer.onSessionEnded(session);
                }
                sCurrentSession = null;
            }
        }
    };

    /**
     * Releases the wake lock taken in onStop; the lock object is dropped only once an Activity was
     * destroyed.
     */
    private static final Runnable sReleaser = new Runnable() {
        @Override
        public void run() {
            final PowerManager.WakeLock wakeLock = sWakeLock;
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (mIsActivityDestroyed) {
                sWakeLock = null;
            }
        }
    };

    /**
     * Notifies the manager that an Activity has started.
     */
    public static void onStart(Context context) {
        mIsActivityDestroyed = false;
        // increment the activity count
        mActivityCount++;

        // A pending timeout is cancelled below, so a start within 5 seconds keeps the same
        // session.
        if (sCurrentSession == null) {
            // new session - Activity's lifecycle is onStart
            sCurrentSession = new AppSession();
            final AppSession session = sCurrentSession;
            session.start();
            for (final AppSessionObserver observer : sObservers) {
                observer.onSessionStarted(session, context);
            }
        }
        sCurrentSession.resume();

        // make sure that we hold a WakeLock so that timeouts are not delayed due to the device
        // being sent into low-power mode.
        PowerManager.WakeLock wakeLock = sWakeLock;
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_TAG);
            sWakeLock = wakeLock;
        }

        // The lock is only needed while a timeout is pending, so it is released once an Activity
        // is visible again.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        sHandler.removeCallbacks(sReleaser);
        sHandler.removeCallbacks(sSessionTimeout);
    }

    /**
     * Notifies the manager that an Activity has stopped.
     */
    public static void onStop() {
        mActivityCount--;
        // Only the last stopped Activity arms the timeout; e.g. two started and one stopped leaves
        // the count at 1 and no timeout.
        if (mActivityCount == 0) {
            // ready for a timeout - Activity's lifecycle is onStop
            sHandler.postDelayed(sSessionTimeout, TIMEOUT);

            if (sCurrentSession != null) {
                sCurrentSession.pause();
            }

            // Hold the WakeLock until shortly after the session timeout has fired.
            final PowerManager.WakeLock wakeLock = sWakeLock;
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
                // Releaser fires 7000 ms after stop, 2 seconds after the 5000 ms session timeout,
                // so the timeout runs before the lock is dropped.
                sHandler.postDelayed(sReleaser, TIMEOUT + 2000);
            }
        }
    }

    /**
     * Notifies the manager that an Activity has been destroyed.
     */
    public static void onDestroy() {
        mIsActivityDestroyed = true;
    }

    /**
     * Makes an {@link AppSessionObserver} receive callbacks.
     */
    public static void registerAppSessionObserver(final AppSessionObserver appSessionObserver) {
        if (appSessionObserver != null) {
            sObservers.add(appSessionObserver);
        }
    }

    /**
     * Stops the observer from receiving further callbacks.
     */
    public static void unregisterAppSessionObserver(final AppSessionObserver appSessionObserver) {
        if (appSessionObserver != null) {
            sObservers.remove(appSessionObserver);
        }
    }

    public static AppSession getCurrentSession() {
        return sCurrentSession;
    }

    public static UserEntitlementManager getUserEntitlementManager() {
        return WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();
    }

    public interface AppSessionObserver {
        void onSessionStarted(AppSession session, Context context);

        void onSessionEnded(AppSession session);
    }

    public static final class AppSession {
        private long mStartTimeMili;
        private long mEndTimeMili;
        private boolean mIsActive;

        private AppSession() {

        }

        public void pause() {
            mIsActive = false;
        }

        public void resume() {
            mIsActive = true;
        }

        public void finish() {
            mEndTimeMili = System.currentTimeMillis();
        }

        public void start() {
            mStartTimeMili = System.currentTimeMillis();
        }

        public boolean isActive() {
            return mIsActive;
        }

        public long getStartTimeMili() {
            return mStartTimeMili;
        }

        public long getEndTimeMili() {
            return mEndTimeMili;
        }

        /**
         * Meaningful only after finish; before that the end time is 0 and the result is negative.
         */
        public long getElapsedTime() {
            return mEndTimeMili - mStartTimeMili;
        }
    }
}
