/*
 * Reacts to media bus events for one ChromecastDriver, held only through a weak reference. restore
 * subscribes it to the shared bus, and background or cleanup unsubscribe it. onNext sends UI
 * events that match the driver's current media to queue state changes, release handling and
 * caption toggles. It sends NEXT_TAP state events to release a current queue entry. Work that
 * touches the driver's views or the cast session is posted to a main-looper handler.
 */
package com.solrotix.android.media.player.driver.chromecast;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.ChromeCastCC;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.utilities.CrashlyticsHelper;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * This class observes chromecast media events.
 */
public class ChromecastDriverMediaObserver implements ESPNMediaObserver {

    private static final String TAG = ChromecastDriverMediaObserver.class.getCanonicalName();
    /**
     * Each handler reads this again and does nothing once the driver has been collected.
     */
    private WeakReference<ChromecastDriver> chromecastDriverWeakReference;
    private Handler handler;

    public ChromecastDriverMediaObserver(ChromecastDriver chromecastDriver) {
        chromecastDriverWeakReference = new WeakReference<>(chromecastDriver);
        // Main-looper handler, so posted cleanup, view release and cast messages run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public void restore() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    public void background() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    public void cleanup() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onError(Throwable t) {
        // Errors from the bus are logged to Crashlytics and otherwise ignored.
        CrashlyticsHelper.logException(t);
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaUIEvent) {
            processMediaUIEvents(mediaEvent);
        } else if (mediaEvent instanceof MediaStateEvent) {
            processMediaStateEvents(mediaEvent);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void requestData(MediaDataRequestEvent mediaDataRequestEvent) {
        // Do nothing
    }

    /**
     * This method checks MediaUIEvent type  and and calls its respective  handler method
     *
     * @param mediaEvent object of type MediaUIEvent
     */
    private void processMediaUIEvents(@Nullable MediaEvent mediaEvent) {
        final MediaUIEvent mediaUIEvent = ((MediaUIEvent) mediaEvent);
        final ChromecastDriver chromecastDriver = chromecastDriverWeakReference.get();
        // Events for any other media are dropped.
        if (chromecastDriver != null && MediaUtility.isCurrentMedia(mediaUIEvent, chromecastDriver.getCurrentMedia())) {
            switch (mediaUIEvent.type) {
                case MEDIA_PREPARE:
                    chromecastDriver.setQueueState(PlayerQueueState.CURRENT);
                    break;
                case MEDIA_RELEASE:
                    // Marks the entry released and unsubscribes at once, so no more bus events
                    // reach this observer. The driver cleanup that touches views runs later on the
                    // main thread.
                    chromecastDriver.setQueueState(PlayerQueueState.RELEASED);
                    chromecastDriver.background();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            chromecastDriver.cleanup(false);
                        }
                    });
                    break;
                case MEDIA_START:
                    // Only a driver that started setup, meaning non-live media after initialize,
                    // is released. Its player is detached from the view on the main thread, and a
                    // MEDIA_RELEASE for the same media is posted. This observer handles that event
                    // in the case above if it is still subscribed.
                    if (shouldBeReleased()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                chromecastDriver.releasePlayerFromPlayerView();
                            }
                        });
                        MediaData currentmediadata = chromecastDriver.getCurrentMedia();
                        CommonMediaBus.getInstance().post(new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_RELEASE).setContent(currentmediadata).build());
                    }
                    break;
                case MEDIA_CC_START:
                    // Captions are toggled only while casting a live item that is not a home
                    // screen video.
                    if (isCastingForLiveVideo()) {
                        toggleCaptioningOnChromeCast(true);
                    }
                    break;
                case MEDIA_CC_STOP:
                    if (isCastingForLiveVideo()) {
                        toggleCaptioningOnChromeCast(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks if watch mediadata is casting
     *
     * @return true if casting false otherwise
     */
    private boolean isCastingForLiveVideo() {
        ChromecastDriver ChromecastDriver = chromecastDriverWeakReference.get();
        return (ChromecastDriver != null && EspnVideoCastManager.getEspnVideoCastManager().isCasting() && ChromecastDriver.isWatch());
    }

    /**
     * Extract type of mediastate events and take action on these.
     *
     * @param mediaEvent
     */
    private void processMediaStateEvents(@Nullable MediaEvent mediaEvent) {
        final ChromecastDriver chromecastDriver = chromecastDriverWeakReference.get();
        if (chromecastDriver != null && mediaEvent != null) {
            MediaStateEvent mediaStateEvent = ((MediaStateEvent) mediaEvent);

            if (mediaStateEvent.type == MediaStateEvent.Type.NEXT_TAP) {
                // Only a CURRENT entry moves to RELEASED; any other queue state is left unchanged.
                if (chromecastDriver.getQueueState() == PlayerQueueState.CURRENT) {
                    chromecastDriver.setQueueState(PlayerQueueState.RELEASED);
                }
            }
        }
    }

    /**
     * Calls  {@link #toggleCaptions(String)} to enable / disable Closed captions on Chrome Cast.
     */
    private void toggleCaptioningOnChromeCast(boolean enabled) {
        ChromeCastCC chromeCastCC = new ChromeCastCC(enabled);
        // The caption flag is serialized to JSON with Gson, and that JSON is the message body sent
        // to the receiver.
        String closedCaptionMsg = new Gson().toJson(chromeCastCC);
        toggleCaptions(closedCaptionMsg);
    }

    /**
     * If {@link ChromecastDriver#hasStartedPlayerSetup} is true return true
     *
     * @return true if {@link ChromecastDriver#hasStartedPlayerSetup} is true, false otherwise
     */
    private boolean shouldBeReleased() {
        ChromecastDriver ChromecastDriver = chromecastDriverWeakReference.get();
        return ChromecastDriver != null ? ChromecastDriver.hasStartedPlayerSetup() : false;
    }

    /**
     * Sets the closed captioning (useful for live video).
     *
     * @param closedCaptioning - The message to be sent to Chrome Cast for captioning
     */
    private void toggleCaptions(final String closedCaptioning) {
        if (TextUtils.isEmpty(closedCaptioning)) {
            return;
        }
        final ChromecastDriver chromecastDriver = chromecastDriverWeakReference.get();
        if (chromecastDriver != null) {
            final EspnVideoCastManager espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the posted task runs, so a session that has ended or stopped
                    // playing by then gets no message.
                    if (espnVideoCastManager.getCastSession() != null && espnVideoCastManager.isPlaying()) {
                        // The namespace comes from the receiver_name_space string resource, read
                        // through the player view's context.
                        String namespace = chromecastDriver.getPlayerView().getContext().getString(R.string.receiver_name_space);
                        espnVideoCastManager.getCastSession().sendMessage(namespace, closedCaptioning);
                    }
                }
            });
        }
    }
}
