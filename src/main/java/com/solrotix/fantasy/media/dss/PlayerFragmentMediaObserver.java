/*
 * Links one VodPlayerFragment to the media bus. Each event is checked against the fragment's own
 * media. Prepare and start events move the fragment's coordinator to NEXT and CURRENT, and
 * theater-mode events toggle the fragment on the main thread. Events arrive only between
 * restore(), which subscribes, and background() or cleanup(), which unsubscribe. So restore must
 * be called before any event can reach the fragment.
 */
package com.solrotix.fantasy.media.dss;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.utilities.LogHelper;

public class PlayerFragmentMediaObserver implements ESPNMediaObserver {
    private static final String TAG = PlayerFragmentMediaObserver.class.getCanonicalName();

    private boolean theaterModeEnabled;
    private VodPlayerFragment fragment;
    /**
     * Bound to the main looper, so posted UI changes run on the main thread whatever thread
     * delivers bus events.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PlayerFragmentMediaObserver(@NonNull final VodPlayerFragment fragment, @NonNull ImageView thumbnail, @NonNull RelativeLayout previousNextContainer, boolean isTheatrified) {
        this.fragment = fragment;
        theaterModeEnabled = isTheatrified;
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
    public void requestData(MediaDataRequestEvent event) {
    }

    @Override
    public void onError(Throwable e) {
        // Bus errors are only logged; the observer stays as it is.
        LogHelper.e("RxBusException", "RxBus exception is " + e + " in " + getClass().getCanonicalName());
    }

    @Override
    public void onCompleted() { }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        // Media is read from the fragment on every event, so a media change on the fragment
        // applies to the next event.
        MediaData mediaData = fragment.getMediaData();
        handlePrepareAndStart(mediaEvent, mediaData);
        handlePlaybackStartedResumedAndChromecast(mediaEvent, mediaData);
    }

    private void handlePrepareAndStart(@NonNull MediaEvent mediaEvent, @NonNull final MediaData mediaData) {
        if (mediaEvent instanceof MediaUIEvent) {
            final MediaUIEvent event = (MediaUIEvent) mediaEvent;
            if (MediaUtility.isCurrentMedia(event, mediaData)) {
                switch (event.type) {
                    case MEDIA_PREPARE:
                        // A prepare for this media means the fragment is next in line.
                        fragment.updateCoordinatorState(PlayerQueueState.NEXT);
                        break;
                    case MEDIA_START:
                        LogHelper.d(TAG, "onNext(): removing transition_name for media title: " +  mediaData.title );
                        fragment.updateCoordinatorState(PlayerQueueState.CURRENT);
                        break;
                    case THEATER_MODE_ENABLED:
                    case THEATER_MODE_DISABLED:
                        // Theater events without content are ignored. The return leaves only this
                        // handler, so state-event handling still runs.
                        if (event.content == null) return;

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Enabled versus disabled is decided from the event type when the
                                // task runs.
                                fragment.toggleTheaterMode(event.type == MediaUIEvent.Type.THEATER_MODE_ENABLED);
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * Handles only state events whose media matches this fragment.
     */
    private void handlePlaybackStartedResumedAndChromecast(@NonNull MediaEvent mediaEvent, @NonNull final MediaData mediaData) {
        if (mediaEvent instanceof MediaStateEvent) {
            final MediaStateEvent event = (MediaStateEvent)mediaEvent;
            if (MediaUtility.isCurrentMedia(event, mediaData)) {
                switch (event.type) {
                    case CHROMECAST:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        break;
                    case RETURN_TO_PLAYER:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        break;
                }
            }
        }
    }

    private boolean isStateEventForCurrentFragment(@NonNull MediaEvent event) {
        // True only for state events while the fragment's coordinator is CURRENT.
        return ((event instanceof MediaStateEvent) && fragment.getPlayerCoordinator().getPlayerQueueState() == PlayerQueueState.CURRENT);
    }
}
