/*
 * Holds one process-wide Chromecast controller that caches the current CastContext, CastSession
 * and RemoteMediaClient and forwards playback and queue commands to the receiver. Callers take the
 * instance from getEspnVideoCastManager and call initCastManager before loading media. They then
 * call initCastContextIfCompatible and registerSessionManager so the session listener is attached.
 * Queue, listener and transport commands are posted to a main-looper Handler, so they run later on
 * the UI thread and are skipped when no client is set at call time. Position and duration are
 * cached by a progress listener that refreshes every second, while player state is pushed in
 * through setCurrentPlayerState.
 */
package com.solrotix.android.media.chromecast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.view.overlay.ClosedCaptionController;
import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.JsonUtils;
import com.solrotix.utilities.NumberFormatUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class EspnVideoCastManager implements CastSessionListener {
    private static final String TAG = "EspnVideoCastManager";
    /**
     * Lazily created singleton; getEspnVideoCastManager is the only place it is assigned.
     */
    private static EspnVideoCastManager espnVideoCastManager;
    /**
     * Local mirror of the receiver queue. getMediaQueue hands out this same list, so changes
     * callers make affect the bounds check in jumpToItem; being final, it is cleared rather than
     * replaced.
     */
    private final List<MediaQueueItem> mMediaQueue = new ArrayList<>();
    private Context mApplicationContext;
    private boolean mIsDiscoverable;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    private CastSession mCastSession;
    private MediaQueueItem mCurrentItem;
    /**
     * Cached position and duration in ms, written by RemoteClientProgressListener or the setters;
     * -1 means no value has arrived yet.
     */
    private long mLastKnownSeekPosition = -1;
    private long mLastKnownDuration = -1;
    private boolean mPreloadStatusUpdated = false;
    private CastContext mCastContext;
    /**
     * Main-looper handler on which remote client calls are posted, so they run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCastDataChangedListener mCastDataChangedListener;
    private RemoteMediaClient mRemoteMediaClient;
    /**
     * Player state pushed in via setCurrentPlayerState; isPlaying, isBuffering and isPaused read
     * this cached value instead of asking the client, so all three are false until a state is set.
     */
    private AtomicInteger mCurrentPlayerState = new AtomicInteger(MediaStatus.PLAYER_STATE_UNKNOWN);
    /**
     * Stream URL of the last event handled by playNextIfNotCurrent, used to skip repeated
     * next-track requests.
     */
    private String mCurrentContentId;
    private ClosedCaptionController.FirstPlayingListener mFirstPlayingListener;
    private RemoteMediaClientListener mRemoteMediaClientListener;
    private ChromecastMediaLoader mChromecastMediaLoader;
    private CastPlaybackChangeListener mCastPlaybackChangeListener;
    private VideoUrlParamConfig mVideoUrlParamConfig;
    /**
     * These four fields are armed by monitorCastProgress and read by RemoteClientProgressListener.
     */
    private boolean mIsJumpToActive;
    private long mProgressTimeForCheck;
    private MediaData mNextPlayedMedia;
    private CastProgressCheckListener mCastProgressCheckListener;
    private RemoteClientProgressListener mRemoteClientProgressListener;

    private EspnVideoCastManager() {
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized EspnVideoCastManager getEspnVideoCastManager() {
        if (espnVideoCastManager == null) {
            espnVideoCastManager = new EspnVideoCastManager();
        }
        return espnVideoCastManager;
    }

    /**
     * Rebuilds the loader from the given context and the last stored config; if initCastManager
     * never ran, that config is null.
     */
    public void reinitializeEspnVideoCastManager(@NonNull Context context) {
        initCastManager(context, mVideoUrlParamConfig);
    }

    /**
     * Must run before loadMedia or loadMediaInQueue, which use the loader created here. Only the
     * application context is kept, so no Activity is held.
     */
    public void initCastManager(@NonNull Context context, @NonNull VideoUrlParamConfig videoUrlParamConfig) {
        mApplicationContext = context.getApplicationContext();
        mVideoUrlParamConfig = videoUrlParamConfig;
        mChromecastMediaLoader = new ChromecastMediaLoader(this);
    }

    /**
     * Incompatible devices leave mCastContext null, so registerSessionManager and
     * unRegisterSessionManager do nothing. Off the main thread the init is posted to the main
     * looper, so mCastContext is not set yet when this returns.
     */
    public void initCastContextIfCompatible(@NonNull final Context context) {
        if (CastUtil.isDeviceCastCompatible(context)) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        initCastContext(context);
                    }
                });
            } else {
                initCastContext(context);
            }
        }
    }

    /**
     * A RuntimeException from getSharedInstance is logged and swallowed, leaving mCastContext
     * unchanged.
     */
    private void initCastContext(@NonNull final Context context) {
        try {
            mCastContext = CastContext.getSharedInstance(context);
        } catch (RuntimeException e) {
            CrashlyticsHelper.logException(e);
        }
    }

    /**
     * Picks up any session already active, wires its remote client, then adds the shared listener.
     * It goes through the static instance, which is this object when the manager came from
     * getEspnVideoCastManager.
     */
    public void registerSessionManager() {
        if (mCastContext != null) {
            mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
            if (mCastSession != null && mCastContext != null) {
                setRemoteMediaClient(mCastSession.getRemoteMediaClient());
            }
            mCastContext.getSessionManager().addSessionManagerListener(espnVideoCastManager.getSessionManagerListener(), CastSession.class);
        }
    }

    /**
     * Removes the same listener instance that registerSessionManager added and forgets the
     * session; the cached remote client stays set.
     */
    public void unRegisterSessionManager() {
        if (mCastContext != null) {
            mCastContext.getSessionManager().removeSessionManagerListener(espnVideoCastManager.getSessionManagerListener(), CastSession.class);
            mCastSession = null;
        }
    }

    /**
     * isDeviceConnected can reinitialize state as a side effect before this check.
     */
    public boolean isConnectedToCast() {
        return isDeviceConnected() && getRemoteMediaClient() != null;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return mRemoteMediaClient;
    }

    /**
     * Returns the cached duration rather than a live query, so it can lag the receiver by up to
     * one progress tick.
     */
    public long getMediaDuration() {
        if (mRemoteMediaClient != null) {
            return mLastKnownDuration;
        } else {
            return -1;
        }
    }

    public int getCurrentItemId() {
        if (mCurrentItem == null) {
            return -1;
        } else {
            return mCurrentItem.getItemId();
        }
    }

    public double getPreloadTime() {
        if (mCurrentItem == null) {
            return -1;
        } else {
            return mCurrentItem.getPreloadTime();
        }
    }

    public long getCurrentMediaSeekPosition() {
        if (mRemoteMediaClient != null) {
            return mLastKnownSeekPosition;
        } else {
            return -1;
        }
    }

    /**
     * Content id of the media the receiver reports, or null when there is no client or no media.
     */
    public String getRemoteMediaUrl() {
        String contentId = null;
        if (mRemoteMediaClient != null && mRemoteMediaClient.getMediaInfo() != null) {
            MediaInfo mediaInfo = mRemoteMediaClient.getMediaInfo();
            if (mediaInfo != null) {
                return mediaInfo.getContentId();
            }
        }
        return contentId;
    }

    public void setCastPlaybackChangeListener(CastPlaybackChangeListener castPlaybackChangeListener) {
        mCastPlaybackChangeListener = castPlaybackChangeListener;
    }

    public void loadMedia(MediaInfo mediaInfo, boolean autoPlay, long playPosition) {
        mChromecastMediaLoader.loadMedia(mediaInfo, autoPlay, playPosition, null);
    }

    public void loadMedia(MediaInfo mediaInfo, boolean autoPlay, long playPosition, JSONObject customData) {
        mChromecastMediaLoader.loadMedia(mediaInfo, autoPlay, playPosition, customData);
    }

    /**
     * The client is read again when the posted runnable runs, so it acts on whatever client is set
     * by then.
     */
    public void removeMediaListener(final RemoteMediaClient.Callback listener) {
        if (listener != null && mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.unregisterCallback(listener);
                }
            });
        }
    }

    public void addMediaListener(final RemoteMediaClient.Callback listener) {
        if (listener != null && mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.registerCallback(listener);

                }
            });
        }
    }

    /**
     * Delegates to the loader; initCastManager must have run first.
     */
    public void loadMediaInQueue(MediaQueueItem[] mediaQueueItems, int startIndex, int repeatMode, long playPosition, JSONObject customData) {
        mChromecastMediaLoader.loadMediaInQueue(mediaQueueItems, startIndex, repeatMode, playPosition, customData);
    }

    /**
     * Sends the items to the receiver queue with 0 as the insert-before id; mMediaQueue is not
     * updated here.
     */
    public void addMediaInQueue(final MediaQueueItem[] mediaInfos, final JSONObject jsonObject) {
        if (mRemoteMediaClient != null && mediaInfos != null && mediaInfos.length > 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.queueInsertItems(mediaInfos, 0, jsonObject);
                }
            });
        }
    }

    /**
     * itemPosition indexes the local mirror, and the receiver gets the item id found there.
     * Example: with 3 items, position 2 passes, while 3 or -1 is ignored.
     */
    public void jumpToItem(final int itemPosition, final JSONObject jsonObject) {
        if (mRemoteMediaClient != null && itemPosition > -1 && getMediaQueue().size() > itemPosition) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.queueJumpToItem(getMediaQueue().get(itemPosition).getItemId(), jsonObject);
                }
            });
        }
    }

    /**
     * Advances the receiver queue unless the event's stream URL equals the recorded one. Example:
     * recorded a, event b sends queueNext and records b; a second event b does nothing. A null
     * event or content still advances but leaves the recorded id alone.
     */
    public void playNextIfNotCurrent(MediaUIEvent mediaUIEvent, final JSONObject preloadData) {
        if (TextUtils.isEmpty(mCurrentContentId) || mediaUIEvent == null || mediaUIEvent.content == null || !mCurrentContentId.equals(mediaUIEvent.content.getStreamUrl())) {
            moveToNextTrack(preloadData);

            if (mediaUIEvent != null && mediaUIEvent.content != null) {
                mCurrentContentId = mediaUIEvent.content.getStreamUrl();
            }
        }
    }

    /**
     * jsonObject is forwarded to the receiver as custom data.
     */
    public void moveToNextTrack(final JSONObject jsonObject) {
        if (mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.queueNext(jsonObject);
                }
            });
        }
    }

    public void moveToPreviousTrack(final JSONObject jsonObject) {
        if (mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.queuePrev(jsonObject);
                }
            });
        }
    }

    public void setCastDataChangedListener(OnCastDataChangedListener onCastDataChangedListener) {
        mCastDataChangedListener = onCastDataChangedListener;
    }

    /**
     * Creates one RemoteMediaClientListener on first use and registers it in a posted runnable;
     * later calls reuse that instance. syncCastData needs it to exist.
     */
    public void syncWithRemoteQueue() {
        if (mRemoteMediaClient != null) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mRemoteMediaClientListener == null) {
                        mRemoteMediaClientListener = new RemoteMediaClientListener(EspnVideoCastManager.this);
                    }
                    mRemoteMediaClient.registerCallback(mRemoteMediaClientListener);
                }
            });
        }
    }

    /**
     * Fires the first-playing listener once the client reports PLAYING, then clears it, so each
     * listener set fires at most once. Expects mRemoteMediaClient to be set.
     */
    private void setInitialCaptionsState() {
        if (mRemoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
            if (mFirstPlayingListener != null) {
                mFirstPlayingListener.hasStartedPlaying();
                mFirstPlayingListener = null;
            }
        }
    }

    public boolean isPreloadStatusUpdated() {
        return mPreloadStatusUpdated;
    }

    /**
     * Does nothing until syncWithRemoteQueue has created the listener.
     */
    public void syncCastData() {
        if (mRemoteMediaClientListener != null) {
            mRemoteMediaClientListener.syncMediaFromRemote(this);
        }
    }

    /**
     * Any missing item or media counts as changed; otherwise MediaInfo equality decides.
     */
    public boolean isCurrentMediaChanged(MediaQueueItem mediaQueueItem) {
        return mediaQueueItem == null || mediaQueueItem.getMedia() == null || mCurrentItem == null || mCurrentItem.getMedia() == null || !mediaQueueItem.getMedia().equals(mCurrentItem.getMedia());
    }

    public List<MediaQueueItem> getMediaQueue() {
        return mMediaQueue;
    }

    public MediaQueueItem getCurrentMediaItem() {
        return mCurrentItem;
    }

    /**
     * Clears only the local mirror and current item; the receiver queue is untouched.
     */
    public void clearMediaQueueData() {
        if (mMediaQueue != null) {
            mMediaQueue.clear();
        }
        mCurrentItem = null;
    }

    /**
     * Live query of the client, unlike isPlaying, which reads the cached state; -1 without a
     * client.
     */
    public int getCastCurrentState() {
        return mRemoteMediaClient != null ? mRemoteMediaClient.getPlayerState() : -1;
    }

    /**
     * Lazily creates a single listener so register and unregister add and remove the same object.
     */
    public SessionManagerListener<CastSession> getSessionManagerListener() {
        if (mSessionManagerListener == null) {
            mSessionManagerListener = new ChromeCastConsumer(this);
        }
        return mSessionManagerListener;
    }

    /**
     * Stores the new session and registers the client listener; mRemoteMediaClient is not changed
     * here, so setRemoteMediaClient must supply the client.
     */
    @Override
    public void onCastSession(CastSession castSession) {
        mCastSession = castSession;
        syncWithRemoteQueue();
    }

    public CastSession getCastSession() {
        return mCastSession;
    }

    /**
     * With no session it rebuilds the loader, and with no CastContext it tries to create one. The
     * result depends only on the cached session having a remote client.
     */
    public boolean isDeviceConnected() {
        if (mApplicationContext != null) {
            if (mCastSession == null) {
                reinitializeEspnVideoCastManager(mApplicationContext);
            }
            if (mCastContext == null) {
                initCastContextIfCompatible(mApplicationContext);
            }
        }
        return (mCastSession != null && mCastSession.getRemoteMediaClient() != null);
    }

    /**
     * Buffering and PLAYING count only for audio content.
     */
    public boolean isCastPlayingAudio() {
        return isCastingAudio() && (isBuffering() || isPlaying());
    }

    /**
     * contentType is read from the media custom data and parsed as a long; any value other than 3
     * or 4 returns false.
     */
    public boolean isCastingAudio() {
        if (isDeviceConnected()) {
            long contentType;
            MediaInfo mediaInfo = getCurrentMediaInfo();
            if (mediaInfo != null) {
                contentType = NumberFormatUtils.getLong(JsonUtils.getStringFromJSONObject(mediaInfo.getCustomData(), "contentType"));
                // content types 3 and 4 are the audio types
                if (contentType == 4L || contentType == 3L) {
                    return true;
                }
            }
        }
        return false;
    }

    public void play() {
        if (mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.play();
                }
            });
        }
    }

    public void pause() {
        if (mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.pause();
                }
            });
        }
    }

    public void stop() {
        if (mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRemoteMediaClient.stop();
                }
            });
        }
    }

    /**
     * The seek is wrapped in two posts, so it runs after two main-loop turns.
     */
    public void seek(final long position) {
        if (mRemoteMediaClient != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mRemoteMediaClient.seek(position);
                        }
                    });
                }
            });
        }
    }

    public MediaInfo getCurrentMediaInfo() {
        return mRemoteMediaClient != null ? mRemoteMediaClient.getMediaInfo() : null;
    }

    public boolean isPlaying() {
        return (mCurrentPlayerState.get() == MediaStatus.PLAYER_STATE_PLAYING);
    }

    public boolean isBuffering() {
        return (mCurrentPlayerState.get() == MediaStatus.PLAYER_STATE_BUFFERING);
    }

    public boolean isPaused() {
        return (mCurrentPlayerState.get() == MediaStatus.PLAYER_STATE_PAUSED);
    }

    /**
     * True for buffering, playing or paused in the cached state; idle and unknown count as not
     * casting.
     */
    public boolean isCasting() {
        return isBuffering() || isPlaying() || isPaused();
    }

    public void setChromecastDiscoverable(boolean chromecastAvailable) {
        mIsDiscoverable = chromecastAvailable;
    }

    /**
     * True when connected or when setChromecastDiscoverable last received true.
     */
    public boolean isDiscoverable() {
        return isDeviceConnected() || mIsDiscoverable;
    }

    public String getSelectedRouterName() {
        String routeName = null;
        if (getCastSession() != null && getCastSession().getCastDevice() != null) {
            routeName = getCastSession().getCastDevice().getFriendlyName();
        }
        return routeName;
    }

    /**
     * Arms a one-shot check: once progress passes progressTimeForCheck ms while jump-to is
     * inactive, the listener is called and disarmed. mediaData only has to be non-null to arm it.
     */
    public void monitorCastProgress(MediaData mediaData, long progressTimeForCheck, boolean isJumpToActive, CastProgressCheckListener castProgressCheckListener) {
        this.mNextPlayedMedia = mediaData;
        this.mProgressTimeForCheck = progressTimeForCheck;
        this.mIsJumpToActive = isJumpToActive;
        this.mCastProgressCheckListener = castProgressCheckListener;
    }

    public void setFirstPlayingListener(ClosedCaptionController.FirstPlayingListener firstPlayingListener) {
        mFirstPlayingListener = firstPlayingListener;
    }

    public void setCurrentPlayerState(int playerState) {
        mCurrentPlayerState.set(playerState);
    }

    /**
     * Only the first non-null client gets a progress listener, added in a post with a 1000 ms
     * interval. Later clients get none unless clearRemoteClientProgressListener dropped the
     * reference first.
     */
    public void setRemoteMediaClient(final RemoteMediaClient remoteMediaClient) {
        this.mRemoteMediaClient = remoteMediaClient;
        if (mRemoteClientProgressListener == null && remoteMediaClient != null) {
            mRemoteClientProgressListener = new RemoteClientProgressListener();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    remoteMediaClient.addProgressListener(mRemoteClientProgressListener, 1000);
                }
            });
        }
    }

    /**
     * Only drops the reference; it does not remove the listener from any client.
     */
    public void clearRemoteClientProgressListener() {
        this.mRemoteClientProgressListener = null;
    }

    public void setPreloadStatusUpdated(boolean preloadStatusUpdated) {
        this.mPreloadStatusUpdated = preloadStatusUpdated;
    }

    public void setCurrentContentId(String currentContentId) {
        this.mCurrentContentId = currentContentId;
    }

    public void setLastKnownSeekPosition(long lastKnownSeekPosition) {
        this.mLastKnownSeekPosition = lastKnownSeekPosition;
    }

    public void setLastKnownDuration(long lastKnownDuration) {
        this.mLastKnownDuration = lastKnownDuration;
    }

    public OnCastDataChangedListener getCastDataChangedListener() {
        return mCastDataChangedListener;
    }

    public ClosedCaptionController.FirstPlayingListener getFirstPlayingListener() {
        return mFirstPlayingListener;
    }

    public long getLastKnownSeekPosition() {
        return mLastKnownSeekPosition;
    }

    public void setCurrentItem(MediaQueueItem mCurrentItem) {
        this.mCurrentItem = mCurrentItem;
    }

    public MediaQueueItem getCurrentItem() {
        return mCurrentItem;
    }

    public CastPlaybackChangeListener getCastPlaybackChangeListener() {
        return mCastPlaybackChangeListener;
    }

    public VideoUrlParamConfig getVideoUrlParamConfig() {
        return mVideoUrlParamConfig;
    }

    /**
     * Updates cached position and duration on each tick, then checks the armed progress threshold.
     * Example: threshold 30000 and an update at 30500 with jump-to inactive fires and disarms;
     * with jump-to active it stays armed for later ticks.
     */
    private class RemoteClientProgressListener implements RemoteMediaClient.ProgressListener {
        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            mLastKnownSeekPosition = progressMs;
            mLastKnownDuration = durationMs;
            if (mCastProgressCheckListener != null && mNextPlayedMedia != null) {
                if (progressMs > mProgressTimeForCheck) {
                    if (!mIsJumpToActive) {
                        mCastProgressCheckListener.shouldCheckProgress();
                        mCastProgressCheckListener = null;
                    }
                }
            }
        }
    }
}
