// Stand-in for comScore's streaming analytics (com.comscore:android-analytics, not served): one playback's
// measurement. No comScore service is bundled, so nothing is measured or sent: each call is written to the device
// log, and since no measurement runs, the state never changes and the listeners are never called.
package com.comscore.streaming;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class StreamingAnalytics {

    private static final String TAG = "comScoreStreaming";

    private final CopyOnWriteArrayList<StreamingListener> listeners = new CopyOnWriteArrayList<>();

    public StreamingAnalytics() {
    }

    public void addListener(StreamingListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(StreamingListener listener) {
        listeners.remove(listener);
    }

    public void setMetadata(ContentMetadata metadata) {
        Log.d(TAG, "setMetadata " + metadata);
    }

    public void setMetadata(AdvertisementMetadata metadata) {
        Log.d(TAG, "setMetadata " + metadata);
    }

    public void startFromPosition(long position) {
        Log.d(TAG, "startFromPosition " + position);
    }

    public void notifyPlay() {
        Log.d(TAG, "notifyPlay");
    }

    public void notifyPause() {
        Log.d(TAG, "notifyPause");
    }

    public void notifyEnd() {
        Log.d(TAG, "notifyEnd");
    }

    public void notifyBufferStart() {
        Log.d(TAG, "notifyBufferStart");
    }

    public void notifyBufferStop() {
        Log.d(TAG, "notifyBufferStop");
    }

    public void notifySeekStart() {
        Log.d(TAG, "notifySeekStart");
    }
}
