/*
 * Subscribes to a player's message stream and turns player messages into media-state events on the
 * common bus. The constructor subscribes at once on the computation scheduler, and each message is
 * then handled in its own AsyncTask. It keeps the current airing up to date across listing
 * changes, and it remembers whether the first frame has rendered, which decides whether a listing
 * change alters the player's start type. A source error that is behind the live window makes it
 * rebuild the player on the main thread and reauthorize the airing. Other errors become ERROR or
 * AUTHORIZATION_ERROR events. Its owner calls cleanup to stop delivery before replacing it.
 */
package com.solrotix.android.media.player.driver.watch;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.player.driver.watch.player.ExoPlayerVideoPlayer;
import com.solrotix.android.media.player.driver.watch.player.WatchespnVideoPlayer;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerAiringUpdateMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerAuthorizationErrorMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerErrorMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerMessage;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;

import java.io.IOException;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class WatchListenerRelay implements Observer<PlayerMessage> {

    private static final String TAG = "WatchListenerRelay";
    /**
     * Starts as an empty subscription, so cleanup has something harmless to unsubscribe even when
     * there is no player.
     */
    private Subscription playerSubscription = Subscriptions.empty();
    private Airing airing;
    private AbstractWatchPlayerDriver abstractDriver;
    private OnAirElement onAirElement;
    private Context context;
    private WatchespnVideoPlayer player;
    /**
     * Set when rendering starts and cleared on any error; it decides whether a listing change
     * switches the start type.
     */
    private boolean isFirstStreamLoaded = false;

    protected WatchListenerRelay(AbstractWatchPlayerDriver driverAbstract, OnAirElement onAirElement, Airing airing, WatchespnVideoPlayer player, Context context) {
        abstractDriver = driverAbstract;
        this.onAirElement = onAirElement;
        this.airing = airing;
        this.player = player;
        this.context = context;
        // Every field is assigned before subscribing, because messages may arrive right away on a
        // computation thread and their handling reads these fields.
        this.playerSubscription = subscribe(this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors are only logged; under the Rx contract no further messages reach this
        // observer after onError.
        CrashlyticsHelper.log(e.getMessage());
        LogHelper.e(TAG, e.getMessage());
    }

    @Override
    public void onNext(final PlayerMessage watchespnMessage) {

        // Each message gets its own AsyncTask, so bus posts and error handling stay off the
        // subscription thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                LogHelper.v(TAG, "onNext(): message type: " + watchespnMessage.getMessageType());

                switch (watchespnMessage.getMessageType()) {
                    case PLAYBACK_LOADED:
                        // The content is null when there is no onAirElement; the current airing
                        // travels as the event's extra.
                        MediaStateEvent event = new MediaStateEvent.Builder(MediaStateEvent.Type.PLAYBACK_LOADED)
                                .setContent(onAirElement != null ? onAirElement.transformData() : null)
                                .setExtra(airing).build();

                        CommonMediaBus.getInstance().post(event);
                        break;

                    case PLAYBACK_RENDER_START:
                        isFirstStreamLoaded = true;
                        break;
                    case PLAYER_LISTING_CHANGE:
                        if (watchespnMessage instanceof PlayerAiringUpdateMessage) {
                            // The airing is replaced by the message's value even when that value
                            // is null; a NEW_LISTING event is then still posted, with a null
                            // extra.
                            airing = ((PlayerAiringUpdateMessage) watchespnMessage).airing;

                            if (airing != null) {
                                LogHelper.d(TAG, "onNext(): updating player start type due to listing change.");
                                // The start type changes only after the first frame has rendered,
                                // so a listing change during the initial load leaves it untouched.
                                if (player != null && isFirstStreamLoaded) {
                                    player.setStartType("live-show-boundary");
                                }
                            }

                            final MediaStateEvent event1 = new MediaStateEvent.Builder(MediaStateEvent.Type.NEW_LISTING)
                                    .setContent(onAirElement != null ? onAirElement.transformData() : null)
                                    .setExtra(airing).build();

                            CommonMediaBus.getInstance().post(event1);
                        }
                        break;
                    // Generic errors, playback errors and unsupported codecs all take the same
                    // handling path.
                    case ERROR:
                    case PLAYBACK_ERROR:
                    case PLAYBACK_CODEC_NOT_SUPPORTED:
                        performOnPlaybackError();
                        break;
                }
                return null;
            }

            /**
             * This will check to see if the core ExoPlaybackException is a state
             * we care about and handle.
             * @return true          The player is in behind live window,
             *         false         The player is not available due to another issue.
             */
            private boolean isBehindLiveWindow(Exception ex) {
                // All three checks must pass. The exception must be an ExoPlaybackException, its
                // type must be TYPE_SOURCE, and its source cause must be a
                // BehindLiveWindowException; a renderer-type error returns false at the second
                // check.
                if (!(ex instanceof ExoPlaybackException)) {
                    return false;
                }
                if (((ExoPlaybackException) ex).type != ExoPlaybackException.TYPE_SOURCE) {
                    return false;
                }
                IOException cause = ((ExoPlaybackException) ex).getSourceException();
                return cause != null && cause instanceof BehindLiveWindowException;
            }

            /**
             * This will handle the state we care about by recreating the player
             * and reauthorizing the current listing.
             */
            private void handleBehindLiveException() {
                // Without an airing there is nothing to reauthorize, so no recovery is attempted.
                if (airing != null) {
                    // This code runs inside doInBackground, so the rebuild is posted to the main
                    // looper to run on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ((ExoPlayerVideoPlayer) player).releaseOldPlayer();
                            ((ExoPlayerVideoPlayer) player).detectInitialPlayerReady();
                            ((ExoPlayerVideoPlayer) player).createNewPlayer(context);
                            // The driver reattaches its listener only after the new player
                            // instance exists, so that listener binds to the new player.
                            abstractDriver.reestablishPlayerListener();
                            BaseAuthPlaybackSession authenticatedPlaybackSession = player.getAuthenticatedPlaybackSession();
                            if (authenticatedPlaybackSession != null) {
                                // The current airing is reauthorized through the new player's
                                // session; this is skipped when the player has no authenticated
                                // session.
                                authenticatedPlaybackSession.reauthorizeListing(airing);
                            }
                        }
                    });
                }
            }

            private void performOnPlaybackError() {
                // Reset first, so a listing change that arrives before rendering restarts does not
                // switch the start type.
                isFirstStreamLoaded = false;
                // Error messages that are not a PlayerErrorMessage get no event; only the flag is
                // reset.
                if (watchespnMessage instanceof PlayerErrorMessage) {
                    if (isBehindLiveWindow(((PlayerErrorMessage) watchespnMessage).exception)) {
                        handleBehindLiveException();
                    } else {

                        String error = ((PlayerErrorMessage) watchespnMessage).error;
                        MediaStateEvent.Type type = MediaStateEvent.Type.ERROR;
                        // The authorization subclass is reported with its own event type so the
                        // bus can tell it apart from other failures.
                        if (watchespnMessage instanceof PlayerAuthorizationErrorMessage)
                            type = MediaStateEvent.Type.AUTHORIZATION_ERROR;

                        MediaStateEvent event = new MediaStateEvent.Builder(type)
                                .setContent(onAirElement != null ? onAirElement.transformData() : null)
                                .setMessage(error)
                                .build();
                        CommonMediaBus.getInstance().post(event);
                    }
                }
            }
        }.execute();


    }

    public void cleanup() {
        if (playerSubscription != null) {
            playerSubscription.unsubscribe();
        }
    }

    private Subscription subscribe(Observer<PlayerMessage> subscriber) {
        if (player != null) {
            // The buffer lets messages pile up while downstream is busy. Both subscribing and
            // observing use the computation scheduler, so onNext never runs on the player's
            // thread.
            return player
                    .messageObservable()
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe(subscriber);
        } else {
            // With no player, an empty subscription is returned and no messages are ever
            // delivered.
            return Subscriptions.empty();
        }
    }
}
