/*
 * Groups activity resume and pause calls into app sessions. onResume starts a session if none is
 * open and tells every registered observer. onPause posts a timeout; if no onResume comes within
 * 15 seconds, the timeout finishes the session, reports it to observers and clears it, so quick
 * switches between screens stay one session. While paused, a partial wake lock is held long enough
 * for that timeout to run. All state is static, and the Handler binds to the looper of the thread
 * that first loads the class.
 */
package com.solrotix.fantasy.lm.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import java.util.List;

public class AppSessionManager {
        
    
    /**
     * Observers are called in registration order on the thread that calls onResume or runs the
     * timeout.
     */
    private static final List<AppSessionObserver> sObservers = Lists.newList();
    
    private static final Handler sHandler = new Handler();
    private static AppSession sCurrentSession;
    /**
     * 15 000 ms; the wake-lock releaser fires 2 000 ms after this, at 17 000 ms.
     */
    private static final long TIMEOUT = 15 * 1000;
    private static final String WAKELOCK_TAG = "app_session_tag";
    private static PowerManager.WakeLock sWakeLock;
    private static final Object WAKELOCK_LOCK = new Object();
    
    public static interface AppSessionObserver {
        public void onSessionEnded(AppSession session);
        public void onSessionStarted(AppSession session, Context context);
    }
    
    /**
     * Times come from System.currentTimeMillis. For example, start at 1 000 and finish at 61 000
     * gives an elapsed time of 60 000 ms; before finish the end time is 0.
     */
    public static final class AppSession {
        private long mStartTimeMili;
        private long mEndTimeMili;
        
        private AppSession() {
            
        }
        
        public void finish() {
            mEndTimeMili = System.currentTimeMillis();
        }
        
        public void start() {
            mStartTimeMili = System.currentTimeMillis();
        }

        /**
         * @return the startTimeMili
         */
        public long getStartTimeMili() {
            return mStartTimeMili;
        }

        /**
         * @return the endTimeMili
         */
        public long getEndTimeMili() {
            return mEndTimeMili;
        }

        /**
         * @return the elapsedTimeMili
         */
        public long getElapsedTime() {
            return mEndTimeMili - mStartTimeMili;
        }
    }
    
    @SuppressLint("Wakelock")
    public static void onResume(Context context) {
        // The check is repeated under the class lock so only one session is created and announced
        // even if two callers race.
        if (sCurrentSession == null) {
            synchronized(AppSessionManager.class) {
                if (sCurrentSession == null) {
                    sCurrentSession = new AppSession();
                    sCurrentSession.start();
                    for (AppSessionObserver observer : sObservers) {
                        observer.onSessionStarted(sCurrentSession, context);
                    }
                }
            }
        }
        
        // we always release this lock if held. This is fine in our case because we only want one
        // callback from the wakelock at a time
        synchronized(WAKELOCK_LOCK){
            // The wake lock is created on the first resume, so an onPause before any onResume
            // acquires nothing.
            if (sWakeLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_TAG); 
            }
            // Back in the foreground the lock is no longer needed; the pending releaser is
            // cancelled as well so it cannot release a lock taken by a later pause.
            if (sWakeLock.isHeld()) {
                sWakeLock.release();
            }
            sHandler.removeCallbacks(sReleaser);
        }
        // Cancelling the timeout keeps the current session open across a short pause.
        sHandler.removeCallbacks(sSessionTimeout);
    }
    
    public static void onPause() {
        sHandler.postDelayed(sSessionTimeout, TIMEOUT);
        synchronized(WAKELOCK_LOCK) {
            // Only acquires when not already held, so repeated pauses hold one lock with one
            // pending releaser.
            if (sWakeLock != null && !sWakeLock.isHeld()) {
                sWakeLock.acquire();
                sHandler.postDelayed(sReleaser, TIMEOUT + 2 * 1000);
            }
        }
    }
    
    public static void registerAppSessionObserver(AppSessionObserver observer) {
        if (observer != null) {
            sObservers.add(observer);
        }
    }
    
    public static void unregisterAppSessionObserver(AppSessionObserver observer) {
        if (observer != null) {
            sObservers.remove(observer);
        }
    }
    
    private static final Runnable sSessionTimeout = new Runnable() {
        
        @Override
        public void run() {
            // After finishing, the session is set to null so the next onResume opens a new one.
            if (sCurrentSession != null) {
                synchronized(AppSessionManager.class) {
                    if (sCurrentSession != null) {
                        AppSession session = sCurrentSession;
                        session.finish();
                        for (AppSessionObserver observer : sObservers) {
                            observer.onSessionEnded(session);
                        }
                        sCurrentSession = null;
                    }
                }
            }
        }
    };
    
    private static final Runnable sReleaser = new Runnable() {
        public void run() {
            synchronized(WAKELOCK_LOCK) {
                PowerManager.WakeLock wakeLock = sWakeLock;
                // Checks isHeld so an onResume that already released the lock causes no second
                // release.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
                return;
            }
        }
    };
    
    
    
}
