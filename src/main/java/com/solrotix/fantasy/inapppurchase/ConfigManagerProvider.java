/*
 * Lazily creates one process-wide provider and, on demand, one PaywallManager and one
 * TranslationManager, each with double-checked locking. All three share a single static
 * ReentrantLock. The volatile fields let a thread that skips the lock still see a fully built
 * object. Of the memory and configuration callbacks, only onLowMemory does anything, and it only
 * logs a message.
 */
package com.solrotix.fantasy.inapppurchase;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;

import java.util.concurrent.locks.ReentrantLock;

public class ConfigManagerProvider implements ComponentCallbacks2 {

    private static final String TAG = ConfigManagerProvider.class.getSimpleName();

    private ConfigManagerProvider() {
        // Do nothing.
    }

    private static volatile ConfigManagerProvider configManagerProviderInstance = null;

    /**
     * This one lock guards all three lazy fields. Because it is reentrant, a thread that already
     * holds it can take it again.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    public static ConfigManagerProvider getInstance() {
        if (configManagerProviderInstance == null) {
            lock.lock();
            try {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and lock().
                if (configManagerProviderInstance == null) {
                    configManagerProviderInstance = new ConfigManagerProvider();
                }
            } catch (Exception e) {
                // A thrown exception is logged and swallowed. The field then stays null, and null
                // is returned.
                CrashlyticsHelper.logException(e);
            } finally {
                // Unlocking in finally releases the lock even when construction throws.
                lock.unlock();
            }
        }
        return configManagerProviderInstance;
    }

    private volatile PaywallManager paywallManager = null;
    private volatile TranslationManager translationManager = null;

    @NonNull
    public PaywallManager getPaywallManager(){
        if (paywallManager == null) {
            lock.lock();
            try {
                // Uses the same pattern as getInstance: the manager field belongs to the instance,
                // but the lock is static and shared.
                if (paywallManager == null) {
                    paywallManager = new PaywallManager();
                }
            } catch (Exception e) {
                CrashlyticsHelper.logException(e);
            } finally {
                lock.unlock();
            }
        }
        return paywallManager;
    }

    @NonNull
    public TranslationManager getTranslationManager(){
        if(translationManager == null){
            lock.lock();
            try {
                if (translationManager == null) {
                    translationManager = new TranslationManager();
                }
            } catch (Exception e) {
                CrashlyticsHelper.logException(e);
            } finally {
                lock.unlock();
            }
        }
        return translationManager;
    }

    @Override
    public void onTrimMemory(int level) {
        // Do Nothing
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Do Nothing
    }

    @Override
    public void onLowMemory() {
        LogHelper.v(TAG, "Running Low on Memory");
    }
}
