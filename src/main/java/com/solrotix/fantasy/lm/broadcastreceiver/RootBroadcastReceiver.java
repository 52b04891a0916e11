package com.solrotix.fantasy.lm.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;

/**
 * Base for in-app receivers sent through LocalBroadcastManager, so broadcasts never leave the
 * process.
 */
public abstract class RootBroadcastReceiver extends BroadcastReceiver {

    protected abstract IntentFilter getIntentFilter();

    /**
     * Register a subclass of this as an observer
     */
    public static void addObserver(RootBroadcastReceiver receiver) {
        // Uses the application singleton as the context, so registration is not tied to an
        // activity.
        LocalBroadcastManager manager = LocalBroadcastManager
                .getInstance(ESPNFantasyLMApplication.getSingleton());

        // Each subclass supplies its own filter, and only matching actions reach it.
        manager.registerReceiver(receiver, receiver.getIntentFilter());
    }

    /**
     * Send this an Intent with an Intent.setAction(String) to identify its purpose.
     * Post an event intent that will notify any subclasses of this class
     */
    protected static void postBroadcast(Intent intent) {
        LocalBroadcastManager manager = LocalBroadcastManager
                .getInstance(ESPNFantasyLMApplication.getSingleton());

        manager.sendBroadcast(intent);
    }

    /**
     * Unregister a subclass
     */
    public static void removeObserver(RootBroadcastReceiver receiver) {
        LocalBroadcastManager manager = LocalBroadcastManager
                .getInstance(ESPNFantasyLMApplication.getSingleton());

        manager.unregisterReceiver(receiver);
    }
}
