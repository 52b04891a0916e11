package com.solrotix.vod;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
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
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.utilities.LogHelper;

/**
 * Listens on the shared media bus and turns media events into UI updates on one VodPlayerFragment.
 * restore subscribes it, and background or cleanup unsubscribe it. onNext passes each event to two
 * handlers in turn: one for prepare, start and theater-mode UI events, the other for
 * playback-state events and media release. Both ignore events that MediaUtility.isCurrentMedia
 * does not match to the fragment's current media data. View changes are posted to a main-looper
 * Handler or to the share container. Queue-state updates and release handling run directly on the
 * thread that delivered the event.
 */
public class PlayerFragmentMediaObserver implements ESPNMediaObserver {

    private static final String TAG = PlayerFragmentMediaObserver.class.getCanonicalName();
    private VodPlayerFragment fragment;
    private ImageView videoImage;
    private RelativeLayout shareContainer;
    private boolean theaterModeEnabled;
    /**
     * Built on the main looper, so runnables posted from onNext run on the UI thread whatever
     * thread the bus delivers on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds before toggleTitleShareLayout starts its theatrify call.
     */
    private static final int TITLE_TIME_IN = 1000;

    public PlayerFragmentMediaObserver(@NonNull VodPlayerFragment fragment, @NonNull ImageView videoImage,
                                       @NonNull RelativeLayout shareContainer, boolean theaterModeEnabled){
        this.fragment = fragment;
        this.videoImage = videoImage;
        this.shareContainer = shareContainer;
        this.theaterModeEnabled = theaterModeEnabled;
    }

    /**
     * Subscribes to the bus; background and cleanup below both undo it in the same way.
     */
    public void restore(){
        CommonMediaBus.getInstance().subscribe(this);
    }

    public void background() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    public void cleanup() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.e("RxBusException", "RxBus exception is "+e+" in "+getClass().getCanonicalName());
    }

    /**
     * Reads the fragment's media data once per event and hands it to both handlers, each of which
     * ignores the event classes it does not handle.
     */
    @Override
    public void onNext(MediaEvent event) {
        MediaData mediaData = fragment.getMediaData();
        handlePrepareAndStart(event, mediaData);
        handlePlaybackStartedResumedAndChromecast(event, mediaData);
    }

    private void handlePrepareAndStart(@NonNull MediaEvent event, @NonNull final MediaData mediaData) {
        if (event instanceof MediaUIEvent){
            final MediaUIEvent mediaUIEvent = (MediaUIEvent)event;
            if (!MediaUtility.isCurrentMedia(mediaUIEvent, mediaData)){
                // this is not a matching Media event
                return;
            }
            switch (mediaUIEvent.type){
                case MEDIA_PREPARE:
                    // Runs at once on the delivering thread, before the title update posted just
                    // below.
                    fragment.updateCoordinatorQueueState(PlayerQueueState.NEXT);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setVideoTitleText(mediaUIEvent, mediaData);
                        }
                    });
                    break;

                case MEDIA_START:
                    LogHelper.d(TAG, "onNext(): removing transition_name for media title: " + mediaData.title);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ensureStoppedFragmentsDoNoTransitionToCaller();
                            fragment.manageNextVideoText(PlayerQueueState.CURRENT);
                        }
                    });
                    // Set right after posting, so the queue state is normally already CURRENT when
                    // the posted runnable clears the transition name and updates the next-video
                    // text.
                    fragment.updateCoordinatorQueueState(PlayerQueueState.CURRENT);
                    break;

                case THEATER_MODE_ENABLED:
                case THEATER_MODE_DISABLED:
                    // Theater events with no content are dropped without touching the fragment.
                    if (mediaUIEvent.content == null) {
                        // ignore
                        return;
                    }
                    //Handle the UI change
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Passes true for THEATER_MODE_ENABLED and false for
                            // THEATER_MODE_DISABLED, because both cases share this branch.
                            fragment.toggleTheaterMode(mediaUIEvent.type == MediaUIEvent.Type.THEATER_MODE_ENABLED);
                        }
                    });
                    break;
            }
        }
    }

    private void handlePlaybackStartedResumedAndChromecast(@NonNull MediaEvent event, @NonNull MediaData mediaData){
        if (event instanceof MediaStateEvent){
            final MediaStateEvent stateEvent = (MediaStateEvent)event;
            if (MediaUtility.isCurrentMedia(stateEvent, mediaData)){
                // if this isn't the current media that the fragment is playing, then this is probably an
                // event for one of the pre-player fragments
                switch (stateEvent.type){
                    // Started and resumed both schedule the same delayed title and share layout
                    // change.
                    case PLAYBACK_STARTED:
                        toggleTitleShareLayout();
                        break;

                    case PLAYBACK_RESUMED:
                        toggleTitleShareLayout();
                        break;
                    // Hides the headline while casting; RETURN_TO_PLAYER below shows it again and
                    // re-enables the player surface shutter.
                    case CHROMECAST:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                fragment.setHeadLineViewVisibility(View.GONE);
                            }
                        });
                        break;
                    case RETURN_TO_PLAYER:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                fragment.getPlayerSurface().enableShutter(true);
                                fragment.setHeadLineViewVisibility(View.VISIBLE);
                            }
                        });

                        break;

                    default:
                }
            }
        }else if (event instanceof MediaUIEvent){
            MediaUIEvent uiEvent = (MediaUIEvent)event;
            if (MediaUtility.isCurrentMedia(uiEvent, mediaData)){
                switch (uiEvent.type){
                    // Handled directly, not posted, so it runs on the thread that delivered the
                    // event.
                    case MEDIA_RELEASE:
                        fragment.removeHomeScreenVideoDesignation();
                        break;

                    default:
                }
            }
        }
    }

    private boolean isStateEventForCurrentFragment(@NonNull MediaEvent event){
        return event instanceof MediaStateEvent &&
                fragment.getDriverCoordinator().getPlayerQueueState() == PlayerQueueState.CURRENT;
    }

    /**
     * Updates the next-video text only when the event matches this media.
     */
    private void setVideoTitleText(@NonNull MediaUIEvent mediaUIEvent, @NonNull MediaData mediaData){
        if (MediaUtility.isCurrentMedia(mediaUIEvent, mediaData)){
            fragment.manageNextVideoText(PlayerQueueState.NEXT);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void requestData(MediaDataRequestEvent event) {

    }

    /**
     * Called from the posted MEDIA_START runnable; overwrites the thumbnail image's transition
     * name.
     */
    public void ensureStoppedFragmentsDoNoTransitionToCaller() {
        // setTransitionName exists only from API 21, the first level above KITKAT_WATCH, so older
        // devices skip this step.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            videoImage.setTransitionName("");
        }
    }

    private void toggleTitleShareLayout(){
        // In landscape nothing is scheduled.
        if (fragment.getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // Waits TITLE_TIME_IN (1000 ms) on the share container, then runs theatrify with the
            // theater flag given to the constructor and a 600 ms duration.
            shareContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayerUtility.theatrify(theaterModeEnabled, shareContainer, 600, null);
                }
            }, TITLE_TIME_IN);
        }
    }

}
