/*
 * Tracks whether the app as a whole is in the foreground by listening to activity lifecycle
 * callbacks on one process-wide instance. init(Context) creates and registers that instance once
 * under a lock. A resume marks foreground at once and notifies listeners only on a
 * background-to-foreground change. A pause schedules a delayed check that reports background only
 * if no activity has resumed in the meantime. The foreground and paused flags and the pending
 * check runnable are shared between these callbacks, and listener exceptions are logged rather
 * than passed on.
 */
package com.evtetec.id.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@DIDInternalElement
public class DIDForeground
        implements Application.ActivityLifecycleCallbacks
{
    /**
     * Milliseconds a pause waits before background is reported; switching between two activities
     * pauses one and resumes the next within this window, so no background event fires.
     */
    public static final long CHECK_DELAY = 500;
    public static final String TAG = DIDForeground.class.getName();
    static Object lockObject = new Object();

    private static DIDForeground instance;

    boolean foreground = false;
    boolean paused = true;

    private Handler handler = new Handler();
    private Runnable check;

    /**
     * Copy-on-write storage lets listeners be added or removed while a notification loop is
     * iterating over them.
     */
    List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    /**
     * Called only from init(Context) while lockObject is held, so the null check and the callback
     * registration happen at most once.
     */
    private static DIDForeground init(Application application) {
        if (instance == null) {
            instance = new DIDForeground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @DIDInternalElement
    public static DIDForeground init(Context ctx)
    {
        synchronized (lockObject) {
            if (instance == null) {
                Context appContext = ctx.getApplicationContext();
                // need Application object to register the lifecycle callbacks
                if (!(appContext instanceof Application)) {
                    throw new IllegalStateException("Foreground is not initialised and cannot obtain the Application object");
                }
                init((Application) appContext);
            }
            return instance;
        }
    }

    @DIDInternalElement
    public boolean isForeground()
    {
        return foreground;
    }

    @DIDInternalElement
    public boolean isBackground()
    {
        return !foreground;
    }

    @DIDInternalElement
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @DIDInternalElement
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    @DIDInternalElement
    public void onActivityResumed(Activity activity)
    {
        paused = false;
        // Capturing the old value before setting foreground means listeners hear only real
        // transitions, not every activity resume.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancels the background check scheduled by the previous pause so it cannot fire after
        // this resume.
        if (check != null) {
            handler.removeCallbacks(check);
        }

        if (wasBackground){
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    DIDLogger.e(TAG, "Listener threw exception!", exc);
                }
            }
        }
    }

    @Override
    @DIDInternalElement
    public void onActivityPaused(Activity activity)
    {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // report background only if no activity has resumed within CHECK_DELAY
        handler.postDelayed(check = new Runnable(){
            @Override
            public void run() {
                // Both flags are rechecked when the delayed check runs: a resume in between sets
                // paused to false, and foreground already being false means background was
                // reported before.
                if (foreground && paused) {
                    foreground = false;
                    for (Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        }
                        catch (Exception exc) {
                            DIDLogger.e(TAG, "Listener threw exception!", exc);
                        }
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    @DIDInternalElement
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    @DIDInternalElement
    public void onActivityStarted(Activity activity) {}

    @Override
    @DIDInternalElement
    public void onActivityStopped(Activity activity) {

    }
    @Override
    @DIDInternalElement
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    @DIDInternalElement
    public void onActivityDestroyed(Activity activity) {

    }

    @DIDInternalElement
    public interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }

}
