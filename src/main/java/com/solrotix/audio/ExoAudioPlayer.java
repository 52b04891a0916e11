/*
 * Process-wide singleton in front of ExoPlayerService: it starts the service when created, binds
 * to it on the first track request, then forwards track changes, listeners and queries to the
 * bound service. The last track's details are cached in fields so a replacement pause button can
 * reload that track from position zero after the connection is reset. The media controller and UI
 * listener are held only through weak references, and each use checks for null. Queries return
 * false or -1 while no service reference exists.
 */
package com.solrotix.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.solrotix.audio.exoplayer.PersistentMediaController;

import java.lang.ref.WeakReference;

public class ExoAudioPlayer implements TrackUpdatedListener {
    private static final String TAG = ExoAudioPlayer.class.getSimpleName();
    /**
     * Created lazily by getInstance(Context) and stays null until then, so the no-argument
     * getInstance can return null.
     */
    private static ExoAudioPlayer INSTANCE = null;

    /**
     * Used to start, bind and unbind the service; because INSTANCE is static, the context lives as
     * long as the singleton.
     */
    private final Context mContext;

    /**
     * Starts as an empty reference so get() and clear() work before any controller is supplied.
     */
    private WeakReference<PersistentMediaController> mMediaController = new WeakReference<>(null);
    /**
     * Set true in onServiceConnected and false on disconnect or unbindService; decides whether
     * updateTrackMetadata binds or calls the service directly.
     */
    private boolean playerBound = false;

    /**
     * Cached copy of the last track passed to updateTrackMetadata, replayed by the pause listener
     * that updatePlayerControls installs.
     */
    private String contentUrl;
    private String contentTitle;
    private String apiUrl;
    private String description;
    private String trackId;
    private long trackEndTime;
    private String hdThumbnail;
    private String squareThumbnail;
    private String notificationActivityName;
    private boolean seekEnabled;

    /**
     * Assigned from the binder on connection and not reset on disconnect or unbind, so a non-null
     * value only shows that a connection happened at some point.
     */
    private ExoPlayerService mPlayerService;
    private PlayerMetadata playerMetadata;
    /**
     * Stored here so a listener set before the connection can be handed to the service once it
     * connects.
     */
    private ExoAudioListener listener;

    private WeakReference<TrackUpdatedListener> mUIListener;

    private ExoAudioPlayer(Context context) {
        mContext = context;

        // Start the player service up front.
        mContext.startService(new Intent(mContext, ExoPlayerService.class));
    }

    public static ExoAudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ExoAudioPlayer getInstance(Context context) {
        if(null == INSTANCE) {
            INSTANCE = new ExoAudioPlayer(context);
        }

        return INSTANCE;
    }

    public boolean isAudioPlaying() {
        boolean playing;

        if(null != mPlayerService) {
            playing = mPlayerService.isAudioPlaying();
        } else {
            Log.w(ExoAudioPlayer.TAG, "No service to fulfill isAudioPlaying() invocation.");
            playing = false;
        }

        return playing;
    }

    /**
     * Returns -1 when there is no service reference, and getTrackDuration does the same, so
     * callers must check for it.
     */
    public long getCurrentTrackProgress() {
        if(null != mPlayerService) {
            return mPlayerService.getCurrentTrackProgress();
        } else {
            return -1;
        }
    }

    public long getTrackDuration() {
        if(null != mPlayerService) {
            return mPlayerService.getTrackDuration();
        } else {
            return -1;
        }
    }

    public boolean isPlayerBound() {
        return playerBound;
    }

    /**
     * Swaps the held controller; when bound it goes to the service at once and its controls
     * refresh with the cached seek setting, otherwise onServiceConnected passes it on later.
     */
    public void updateMediaController(PersistentMediaController mediaController) {
        // Clean up any prior references to media controller instances and reset as current.
        mMediaController.clear();
        mMediaController = new WeakReference<>(mediaController);

        if(playerBound) {
            setMediaController();
            updatePlayerControls(seekEnabled, false, false);
        }
    }

    public PlayerMetadata getPlayerMetadata() {
        return playerMetadata;
    }

    public void setPlayerMetadata(PlayerMetadata playerMetadata) {
        this.playerMetadata = playerMetadata;
    }

    /**
     * Before binding, the track travels as extras on the bind intent; once bound it goes straight
     * to updateTrack. The fields are stored after dispatch so the pause listener can replay the
     * same call.
     */
    public void updateTrackMetadata(String contentUrl, String contentTitle, String activityName, int contentStartingPosition, boolean seekEnabled,
                                    String apiUrl, String description, String trackId, long trackEndTime,
                                    String hdThumbnail, String squareThumbnail, boolean play) {
        if(!playerBound) {
            Intent playIntent = new Intent(mContext, ExoPlayerService.class);
            // With an empty or null contentUrl the bind intent carries no track data and only
            // connects the service.
            if(!TextUtils.isEmpty(contentUrl)) {
                playIntent.setData(Uri.parse(contentUrl))
                        .putExtra("content_title", contentTitle)
                        .putExtra("content_start_pos", contentStartingPosition)
                        .putExtra("activity_callback_name", activityName)
                        .putExtra("content_description", description)
                        .putExtra("content_api_url", apiUrl)
                        .putExtra("content_seek_enabled", seekEnabled)
                        .putExtra("content_id", trackId)
                        .putExtra("content_track_end_time", trackEndTime)
                        .putExtra("content_hd_img", hdThumbnail)
                        .putExtra("content_thumbnail_img", squareThumbnail)
                        .putExtra("content_auto_play", play);
            }
            // BIND_AUTO_CREATE creates the service if needed; the connection arrives
            // asynchronously in onServiceConnected, so playerBound stays false until then and
            // calls made in between also take this branch.
            mContext.bindService(playIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            mPlayerService.updateTrack(Uri.parse(contentUrl), contentTitle, activityName, contentStartingPosition, seekEnabled,
                    apiUrl, description, trackId, trackEndTime, hdThumbnail, squareThumbnail, play);
        }

        // Fires in both branches, before the cached fields below are updated.
        if(null != listener) {
            listener.onLoadingStart();
        }

        this.contentTitle = contentTitle;
        this.contentUrl = contentUrl;
        this.notificationActivityName = activityName;
        this.seekEnabled = seekEnabled;
        this.apiUrl = apiUrl;
        this.description = description;
        this.trackId = trackId;
        this.trackEndTime = trackEndTime;
        this.hdThumbnail = hdThumbnail;
        this.squareThumbnail = squareThumbnail;
    }

    /**
     * Forwards to the service only when a reference exists, but always stores the listener so
     * onServiceConnected can forward it later.
     */
    public void updateListener(ExoAudioListener listener) {
        if(null != mPlayerService) {
            mPlayerService.setExoAudioListener(listener);
        }

        this.listener = listener;
    }

    /**
     * A null argument clears the old reference but keeps the cleared WeakReference, so
     * trackUpdated then finds get() null and does nothing.
     */
    public void updateUIListener(TrackUpdatedListener listener) {
        // Clean up any prior references to UI listener instances.
        if(null != mUIListener) {
            mUIListener.clear();
        }

        if(null != listener) {
            mUIListener = new WeakReference<>(listener);
        }
    }

    /**
     * playerBound is reset here because Android does not call onServiceDisconnected for a
     * deliberate unbind.
     */
    public void unbindService() {
        Log.i(TAG, "Unbind service");
        if(playerBound && null != mPlayerService && null != mContext) {
            mContext.unbindService(mServiceConnection);
            playerBound = false;
        }
    }

    /**
     * Does nothing if the controller has been collected or no service reference exists yet.
     */
    private void setMediaController() {
        PersistentMediaController mediaController = mMediaController.get();
        if(null != mediaController && null != mPlayerService) {
            Log.i(TAG, "Allocating MediaController ref");
            mPlayerService.setMediaController(mediaController);
        }
    }

    public void updateMediaController(){
        setMediaController();
    }

    /**
     * Refreshes the pause/play state first, then passes the three flags to setEnabledIgnorePlay;
     * does nothing if the controller has been collected.
     */
    public void updatePlayerControls(boolean enableOtherButtons, boolean playIsInitialize, boolean enableMediaPlay) {
        final PersistentMediaController mediaController = mMediaController.get();
        if(null != mediaController) {
            mediaController.updatePausePlay();
            mediaController.setEnabledIgnorePlay(enableOtherButtons, playIsInitialize, enableMediaPlay);

            // When play is reinitialized, the pause button reloads the current track.
            if(playIsInitialize) {
                // The replacement listener replays the cached track from position 0 with autoplay,
                // which rebinds if the connection was lost, then sends the controller to the
                // service again.
                mediaController.setPauseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resume from the beginning.
                        updateTrackMetadata(contentUrl, contentTitle, notificationActivityName, 0, seekEnabled, apiUrl, description, trackId, trackEndTime, hdThumbnail, squareThumbnail, true);
                        setMediaController();
                    }
                });
            }
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "service connected");
            // The cast assumes the binder is ExoPlayerService's PlayerBinder.
            ExoPlayerService.PlayerBinder binder = (ExoPlayerService.PlayerBinder) service;
            mPlayerService = binder.getService();
            playerBound = true;

            // Hands over any controller registered before the connection existed.
            setMediaController();

            // Set a listener if one was provided prior to service connection
            if(listener != null) {
                // Calling updateListener again now that mPlayerService is set forwards the stored
                // listener to the service.
                updateListener(listener);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "service disconnected");
            playerBound = false;

            // Reset the player controls.
            updatePlayerControls(false, true, false);

            // Clean up any prior references to media controller instances
            mMediaController.clear();
        }
    };

    public String getTrackUrl() {
        return contentUrl;
    }

    public String getTrackId() {
        return trackId;
    }

    @Override
    public void trackUpdated(ActivePlayerData mediaContent) {
        if(null == mUIListener) {
            return;
        }
        TrackUpdatedListener listener = mUIListener.get();
        if(null != listener) {
            listener.trackUpdated(mediaContent);
        }
    }

    /**
     * Acts only when an ExoAudioListener is set. A stop goes to the service's trackStop, or
     * becomes onStopped(0, 0) when there is no service. A start reports the cached title and a
     * duration that is -1 without a service.
     */
    public void updateTrackPlaybackState(boolean playing) {
        if(null != listener) {
            if(!playing) {
                if(null != mPlayerService) {
                    mPlayerService.trackStop();
                } else {
                    Log.w(TAG, "Unable to send current track time and duration to analytics");
                    listener.onStopped(0, 0);
                }
            } else {
                listener.onPlaybackStarted(contentTitle, getTrackDuration());
            }
        }
    }

    /**
     * No-op when there is no service reference.
     */
    public void stopPlayer() {
        if(null != mPlayerService) {
            mPlayerService.stopPlayer(false, true);
        }
    }

    /**
     * Holder for four metadata strings; the constructor takes them in a different order (endpoint,
     * mapping, type, data) from the field declarations.
     */
    public static class PlayerMetadata {
        public String metadataData;
        public String metadataEndpoint;
        public String metadataMapping;
        public String metadataMappingType;

        public PlayerMetadata(String endpoint, String mapping, String type, String data) {
            metadataEndpoint = endpoint;
            metadataMapping = mapping;
            metadataMappingType = type;
            metadataData = data;
        }
    }
}
