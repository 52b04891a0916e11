package com.solrotix.fantasy.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.solrotix.fantasy.ESPNFantasyApplication;

/**
 * Broadcast Receiver Base class used to subscribe to in app broadcast events
 */
public abstract class RootBroadcastReceiver extends BroadcastReceiver{
    protected abstract IntentFilter getIntentFilter();

    //Register yourself as a listener for all event types returned by getIntentFilter with the LocalBroadcastManager
    public static void addObserver(RootBroadcastReceiver receiver){
        // Uses the application context, so a registration outlives any Activity until
        // removeObserver is called.
        LocalBroadcastManager.getInstance(ESPNFantasyApplication.getSingleton()).registerReceiver(receiver, receiver.getIntentFilter());
    }

    //Remove yourself as a listener to all event types returned by getIntentFilter with the LocalBroadcastManager
    public static void removeObserver(RootBroadcastReceiver receiver){
        LocalBroadcastManager.getInstance(ESPNFantasyApplication.getSingleton()).unregisterReceiver(receiver);
    }

    //Send in App Broadcast to LocalBroadcastManager
    protected static void postBroadcast(Intent intent){
        LocalBroadcastManager.getInstance(ESPNFantasyApplication.getSingleton()).sendBroadcast(intent);
    }
}
