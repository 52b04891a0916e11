/*
 * Keeps a pool of up to seven ExoPlayer instances keyed by stream URL, so a stream that already
 * has a player reuses it, and frees those players when the media bus reports a release or a
 * destroyed player. obtain lazily builds the shared bandwidth meter, looks the URL up in the
 * static pool, creates a player with a viewport-limited track selector while room remains, and
 * subscribes this singleton to the bus. Bus events then go through
 * performWhenPlayerReleasedOrDestroyed to recycle, and the bus subscription is dropped once the
 * pool is empty. Position, duration and stop queries read either the injected VOD data provider or
 * the pooled player, depending on the isVodPlayer flag.
 */
package com.solrotix.android.media.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.driver.watch.player.SportsCenterTrackSelector;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.utilities.LogHelper;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VODPlayerProvider implements ESPNMediaObserver, BandwidthMeter.EventListener {
    private static final String TAG = VODPlayerProvider.class.getCanonicalName();

    /**
     * Pool cap checked in obtain; once seven entries exist, obtain returns null for any URL not
     * already pooled rather than evicting an older player.
     */
    private static final int MAX_POOL_SIZE = 7;

    /**
     * Static and shared by every caller; entries are added only in obtain and removed only in
     * recycle, both under lock.
     */
    private static final List<IdentifiedPlayer> activeVODPlayerList = new ArrayList<>();
    /**
     * Guards the pool changes made in obtain and recycle.
     */
    private final Object lock = new Object();
    /**
     * Main-looper handler onto which recycle posts player.release().
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private static final VODPlayerProvider INSTANCE = new VODPlayerProvider();
    /**
     * Reset from the device configuration on each obtain; a landscape bus event sets it to
     * landscape, while a portrait event leaves it unchanged.
     */
    private MediaStateEvent.Type orientation;

    /**
     * Built once on the first obtain using that call's context, then handed to every pooled player
     * created afterwards.
     */
    public DefaultBandwidthMeter BANDWIDTH_METER;

    /**
     * States that canStop counts as playing; Player.STATE_IDLE and Player.STATE_ENDED both count
     * as stoppable.
     */
    private static final List<Integer> playingStates = Arrays.asList(Player.STATE_BUFFERING, Player.STATE_READY);

    public static VODPlayerProvider getInstance() {
        return INSTANCE;
    }

    private VODPlayerProvider() {
        // hide based on singleton
    }

    private VODDataProvider vodDataProvider;

    /**
     * Defaults to true, so position, duration and canStop read from vodDataProvider until
     * setNewVodPlayer(false) is called.
     */
    private Boolean isVodPlayer = true;

    /**
     * Tries to match a pooled player under any of the item's three URLs before delegating, and may
     * rewrite the item's stream URL. Example: if the stream URL is not pooled but adFreeStreamUrl
     * is, the stream URL becomes the ad-free one (flag false) and the call below reuses that
     * player; if no URL matches, the stream URL stays as it was and a new player may be created.
     */
    public SimpleExoPlayer obtain(@NonNull final Context context,
                                  @NonNull final MediaData mediaData) {

        if (findIdentifiedPlayerByUrl(mediaData.getStreamUrl()) == null) {
            if (findIdentifiedPlayerByUrl(mediaData.adFreeStreamUrl) == null) {
                if (findIdentifiedPlayerByUrl(mediaData.adStreamUrl) !=  null) {
                    mediaData.setStreamUrl(mediaData.adStreamUrl, true);
                }
            } else {
                mediaData.setStreamUrl(mediaData.adFreeStreamUrl, false);
            }
        }
        return obtain(context, mediaData.getStreamUrl());
    }

    public SimpleExoPlayer obtain(@NonNull final Context context,
                                  @NonNull final String url) {
        synchronized (lock) {

            // Runs on every call, so a landscape value set by an earlier bus event is replaced by
            // the current configuration.
            assignInitialOrientation(context);
            if (BANDWIDTH_METER == null) {
                BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(context).build();
                // The listener is registered with a main-looper handler, so onBandwidthSample is
                // delivered on the main thread.
                BANDWIDTH_METER.addEventListener(new Handler(Looper.getMainLooper()), this);
            }

            SimpleExoPlayer simpleExoPlayerVOD = null;

            IdentifiedPlayer identifiedPlayer = findIdentifiedPlayerByUrl(url);
            if (identifiedPlayer != null) {
                simpleExoPlayerVOD = identifiedPlayer.getPlayer();
            }

            if (simpleExoPlayerVOD == null) {
                // A full pool yields null here, so callers of obtain must handle a null player.
                if (activeVODPlayerList.size() < MAX_POOL_SIZE) {
                    SportsCenterTrackSelector trackSelector = getTrackSelector(context,
                            new AdaptiveTrackSelection.Factory());

                    simpleExoPlayerVOD = createNewPlayer(context,
                            BANDWIDTH_METER,
                            trackSelector);

                    // Because the lookup above ran under the same lock, this never adds a second
                    // entry for a URL that is already pooled.
                    IdentifiedPlayer identifiedPlayer1 = new IdentifiedPlayer(simpleExoPlayerVOD, url, trackSelector);
                    activeVODPlayerList.add(identifiedPlayer1);
                } else
                    LogHelper.d(TAG, "Provider active queue is full.  Provided player is null");
            }

            // Subscribes on every call, including calls that return null because the pool is full.
            subscribeToBus();
            return simpleExoPlayerVOD;
        }
    }

    public void setNewVodPlayer(Boolean isVod){
        isVodPlayer = isVod;
    }

    public Boolean isNewVodPlayer(){
        return isVodPlayer;
    }

    private void assignInitialOrientation(Context context) {
        // Any orientation other than portrait, including an undefined one, is treated as
        // landscape.
        orientation = context.getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_PORTRAIT ?
                MediaStateEvent.Type.ORIENTATION_PORTRAIT : MediaStateEvent.Type.ORIENTATION_LANDSCAPE;
    }

    /**
     * Measures the display once, when the player is created, and caps track selection to that
     * viewport; an Activity context uses its own window manager, while any other context uses the
     * system window service.
     */
    private SportsCenterTrackSelector
    getTrackSelector(@NonNull Context context, @Nullable ExoTrackSelection.Factory adaptiveTrackSelectionFactory) {
        // builds the track selector limited to the display's viewport size
        SportsCenterTrackSelector sportsCenterTrackSelector =
                new SportsCenterTrackSelector(adaptiveTrackSelectionFactory);

        SportsCenterTrackSelector.Parameters parameters = new SportsCenterTrackSelector.Parameters();

        Display display;
        if (context instanceof Activity) {
            display = ((Activity)context).getWindowManager().getDefaultDisplay();
        } else {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            display = manager.getDefaultDisplay();
        }
        Point size = new Point();
        display.getSize(size);

        // Passing false for the orientation flag keeps the measured width and height as given
        // rather than letting them swap on rotation.
        sportsCenterTrackSelector.setParameters(parameters.withViewportSize(size.x, size.y, false));

        return sportsCenterTrackSelector;
    }

    /**
     * Every pooled player shares the one bandwidth meter, so all of them feed and read the same
     * bandwidth estimate.
     */
    private SimpleExoPlayer createNewPlayer(@NonNull final Context context,
                                            @NonNull final DefaultBandwidthMeter bandwidthMeter,
                                            @NonNull final SportsCenterTrackSelector trackSelector) {
        // create the player with the given track selector and the recommended load control
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector)
                .setLoadControl(PlayerUtility.recommendedLoadControl()).setBandwidthMeter(bandwidthMeter).build();
    }

    public void subscribeToBus() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    public void unsubscribeFromBus() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    /**
     * Linear scan returning the first exact match; a null query returns null, and entries with an
     * empty URL are skipped.
     */
    private IdentifiedPlayer findIdentifiedPlayerByUrl(String url) {
        if (url != null) {
            for (IdentifiedPlayer identifiedPlayer : activeVODPlayerList) {
                // The match is an exact comparison of the stored URL with the query.
                if (identifiedPlayer != null && !TextUtils.isEmpty(identifiedPlayer.getUrl()) && identifiedPlayer.getUrl().equals(url)) {
                    return identifiedPlayer;
                }
            }
        }

        return null;
    }

    /**
     * Removes the entry at once but posts the release to the main handler, so the player is
     * dropped from the pool before release runs. The result says whether the entry was found, and
     * remove matches entries through IdentifiedPlayer.equals.
     */
    public boolean recycle(@NonNull final IdentifiedPlayer identifiedPlayer) {
        synchronized (lock) {
            final SimpleExoPlayer player = identifiedPlayer.getPlayer();
            if (player != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        player.release();
                    }
                });
            }

            boolean value = activeVODPlayerList.remove(identifiedPlayer);

            // Only logs the outcome; the player argument is not used.
            handleSuccess(value, identifiedPlayer.getPlayer());

            return value;
        }
    }

    private void handleSuccess(boolean didRemoveSucceed, SimpleExoPlayer simpleExoPlayer) {
        if (didRemoveSucceed)
            LogHelper.d("TAG", "removed player from active list");
        else
            LogHelper.d("TAG", "could not remove player from active list");
    }

    public SimpleExoPlayer getActivePlayerByUrl(String url) {
        IdentifiedPlayer identifiedPlayer = findIdentifiedPlayerByUrl(url);

        if (identifiedPlayer != null) {
            return identifiedPlayer.getPlayer();
        }

        return null;
    }

    public void setVodDataProvider(VODDataProvider provider){
        vodDataProvider = provider;
    }

    /**
     * Returns 0 when the selected source is absent, either no data provider or no pooled player
     * for the URL.
     */
    public Long getCurrentPosition(String url){
        if (isNewVodPlayer()) {
            return vodDataProvider != null ? vodDataProvider.getCurrentPosition() : 0L;
        }else {
            SimpleExoPlayer simpleExoPlayer = getActivePlayerByUrl(url);
            return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0L;
        }
    }

    public Long getDuration(String url){
        if (isNewVodPlayer()) {
            return vodDataProvider != null ? vodDataProvider.getDuration() : 0L;
        }else {
            SimpleExoPlayer simpleExoPlayer = getActivePlayerByUrl(url);
            return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0L;
        }
    }

    /**
     * True when there is no source to ask or its state is idle or ended; buffering or ready blocks
     * a stop.
     */
    public Boolean canStop(String url){
        if (isNewVodPlayer()) {
            return vodDataProvider == null
                    || !playingStates.contains(vodDataProvider.getPlayerState());
        }else {
            SimpleExoPlayer simpleExoPlayer = getActivePlayerByUrl(url);
            return simpleExoPlayer == null
                    || !playingStates.contains(simpleExoPlayer.getPlaybackState());
        }
    }

    /**
     * Compares by player equality and returns null when the player is not pooled or its entry
     * holds no selector.
     */
    public SportsCenterTrackSelector getTrackSelectorFromPlayer(@NonNull SimpleExoPlayer player) {
        SportsCenterTrackSelector selector = null;
        for (IdentifiedPlayer identifiedPlayer : activeVODPlayerList) {
            if (identifiedPlayer.getPlayer().equals(player)) {
                selector = identifiedPlayer.getTrackSelector();
                break;
            }

        }

        return selector;
    }

    @Override
    public void onError(Throwable e) {
        // On a bus error the provider unsubscribes but leaves pooled players in place.
        LogHelper.e("RxBusException", "RxBus Exception is " + e + " in " + getClass().getCanonicalName());
        unsubscribeFromBus();
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaUIEvent) {
            MediaUIEvent mediaUIEvent = (MediaUIEvent) mediaEvent;

            switch (mediaUIEvent.type) {
                // MEDIA_RELEASE and PLAYER_DESTROYED take the same path, keyed by the content's
                // current stream URL.
                case MEDIA_RELEASE:
                    // release the player matching the content's stream url
                    performWhenPlayerReleasedOrDestroyed(mediaUIEvent.content);
                    break;
                default:
                    break;
            }
        } else if (mediaEvent instanceof MediaStateEvent) {
            MediaStateEvent mediaStateEvent = (MediaStateEvent) mediaEvent;
            switch (mediaStateEvent.type) {
                case PLAYER_DESTROYED:
                    performWhenPlayerReleasedOrDestroyed(mediaStateEvent.content);
                    break;
                case ORIENTATION_LANDSCAPE:
                    if (orientation != MediaStateEvent.Type.ORIENTATION_LANDSCAPE) {
                        orientation = MediaStateEvent.Type.ORIENTATION_LANDSCAPE;
                    }
                    break;
                case ORIENTATION_PORTRAIT:
                    break;
                default:
                    break;
            }
        }
    }

    private void performWhenPlayerReleasedOrDestroyed(@NonNull final MediaData mediaData) {
        // Lookup uses only getStreamUrl, so a player pooled under a different URL of the same item
        // is not found here.
        IdentifiedPlayer identifiedPlayer = findIdentifiedPlayerByUrl(mediaData.getStreamUrl());
        if (identifiedPlayer != null) {
            recycle(identifiedPlayer);
            unSubscribeWhenActiveListEmpty();
        } else {
            // An unknown player also drops the data provider and unsubscribes only when no
            // pooled players remain.
            vodDataProvider = null;
            unSubscribeWhenActiveListEmpty();
            LogHelper.d("TAG", "Could not find player in active list");
        }
    }

    /**
     * Called after each release attempt so the bus subscription lasts only while players remain
     * pooled.
     */
    private void unSubscribeWhenActiveListEmpty() {
        if (activeVODPlayerList.isEmpty())
            unsubscribeFromBus();
    }

    /**
     * Pool entry pairing a player with the URL it was obtained for and its track selector; equals
     * and hashCode cover all three fields, which list removal relies on.
     */
    private class IdentifiedPlayer {
        private SimpleExoPlayer player;
        private String url;
        private SportsCenterTrackSelector trackSelector;

        public IdentifiedPlayer(@NonNull SimpleExoPlayer player
                , @NonNull String url
                , SportsCenterTrackSelector trackSelector) {
            this.player = player;
            this.url = url;
            this.trackSelector = trackSelector;
        }

        public SimpleExoPlayer getPlayer() {
            return player;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Changing the URL changes which lookups find this entry, because pool searches match on
         * this field.
         */
        public void setUrl(final String url) {
            this.url = url;
        }

        /**
         * Returns the track selector which controls the quality.  May be null sometimes
         */
        public SportsCenterTrackSelector getTrackSelector() {
            return trackSelector;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final IdentifiedPlayer that = (IdentifiedPlayer) o;

            // Each field is compared null-safely, so two entries with null fields in the same
            // places are equal.
            if (url != null ? !url.equals(that.url) : that.url != null) return false;
            if (player != null ? !player.equals(that.player) : that.player != null) return false;
            return trackSelector != null ? trackSelector.equals(that.trackSelector) : that.trackSelector == null;

        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals compares, with the usual factor of 31, so
            // equal entries hash alike.
            int result = url != null ? url.hashCode() : 0;
            result = 31 * result + (player != null ? player.hashCode() : 0);
            result = 31 * result + (trackSelector != null ? trackSelector.hashCode() : 0);
            return result;
        }
    }

    ///////////////////////////////////////////////////////////
    ///// price of being observable on event bus
    //////////////////////////////////////////////////////////
    @Override
    public void onCompleted() {
        // rx completion... we don't care
    }

    @Override
    public void requestData(MediaDataRequestEvent mediaDataRequestEvent) {
        // noop, we won't care
    }

    ///////////////////////////////////////////////////////////
    ///// EVENT LISTENER --- LETS US ALERT ON CONNECTION CHANGE
    ///////////////////////////////////////////////////////////

    @Override
    public void onBandwidthSample(final int elapsedMs, final long bytes, final long bitrate) {
        // Feeds each meter sample into the connection class manager as bytes over elapsed
        // milliseconds; the meter's own bitrate estimate is not used.
        ConnectionClassManager.getInstance().addBandwidth(bytes, elapsedMs);
    }
}
