/*
 * Shared base for Conviva playback-session reporting, with player-specific hooks left to
 * subclasses. The constructor builds a Conviva Client only when enabled and the Android system
 * interface initializes; otherwise every session call does nothing. The expected order is
 * initialize with the airing, then initializeSessionResponse, then createConvivaDeferredSession to
 * open a session from airing metadata and custom dimensions, then attachConvivaPlayerSession to
 * bind a player through the subclass hooks, and finally stopSession. The session id, airing,
 * stream-URL flag and PlayerStateManager are held between these calls, and the id returns to -1
 * when a session stops.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.text.TextUtils;

import com.conviva.api.AndroidSystemInterfaceFactory;
import com.conviva.api.Client;
import com.conviva.api.ClientSettings;
import com.conviva.api.ContentMetadata;
import com.conviva.api.ConvivaException;
import com.conviva.api.SystemFactory;
import com.conviva.api.SystemSettings;
import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.system.SystemInterface;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;
import static com.solrotix.watchespn.sdk.LogUtils.LOGW;

abstract class BaseConvivaTracker {

    private static final String TAG = LogUtils.makeLogTag(BaseConvivaTracker.class);

    /**
     * Marks that no session is open; stopSession resets to it and skips cleanup while it is set.
     */
    private static final int DEFAULT_SESSION_ID = -1;

    protected String mUserId;

    protected int mCurrentSessionId;

    protected String mPlayerName;

    protected String mVideoPlayerName;

    protected String mPartner;

    protected String mAppVersion;

    protected SwidManager mSwidManager;

    /**
     * Empty until initialize supplies a start type; sent as the startType dimension.
     */
    protected String mStartType = "";

    protected StartSessionResponse mStartSessionResponse;

    /**
     * Set when the created session received a stream URL; when false, attach takes the URL from
     * mStartSessionResponse instead.
     */
    private boolean streamUrlIsSet;

    /**
     * False when disabled or when client setup failed; mClient is non-null only when this is true.
     */
    protected boolean mEnabled;
    protected Client mClient;

    protected PlayerStateManager playerStateManager;

    protected Airing airing;

    private static final String ASSET_NAME_TEMPLATE = "%s - %s";

    BaseConvivaTracker(Application application, String appVersion, boolean enabled,
                       String userId, String customerKey, String playerName,
                       String partner, boolean debugEnabled, SwidManager swidManager, String videoPlayerName) {
        mAppVersion = appVersion;
        mUserId = userId;
        mPlayerName = playerName;
        mVideoPlayerName = videoPlayerName;
        mPartner = partner;
        mSwidManager = swidManager;
        mCurrentSessionId = DEFAULT_SESSION_ID;
        boolean enableConviva = false;
        // Any exception during setup, or an uninitialized system interface, leaves the tracker
        // disabled rather than failing construction.
        if (enabled) {
            try {
                mClient = null;
                SystemInterface si = AndroidSystemInterfaceFactory.buildSecure(application);
                if (si.isInitialized()) {
                    SystemSettings systemSettings = new SystemSettings();
                    systemSettings.logLevel = debugEnabled ? SystemSettings.LogLevel.DEBUG : SystemSettings.LogLevel.NONE;
                    systemSettings.allowUncaughtExceptions = false;
                    SystemFactory systemFactory = new SystemFactory(si, systemSettings);
                    ClientSettings clientSettings = new ClientSettings(customerKey);
                    clientSettings.heartbeatInterval = 5;
                    mClient = new Client(clientSettings, systemFactory);
                    enableConviva = true;
                }
            } catch (Exception e) {
                LOGE(TAG, "Error Initializing ConvivaConfigure", e);
            }
        }
        mEnabled = enableConviva;
    }

    public void initialize(Airing airing, String startType) {
        LOGD(TAG, "Initialize");
        this.airing = airing;
        this.mStartType = startType;
    }

    public void initializeSessionResponse(StartSessionResponse startSessionResponse) {
        LOGD(TAG, "Initialize Session");
        mStartSessionResponse = startSessionResponse;
    }

    /**
     * Builds ContentMetadata from the airing and opens a Conviva session, storing its id. Requires
     * initialize first; with no airing it only cleans up the current id and returns.
     */
    public void createConvivaDeferredSession(String foundZip, String connectionType, String authType,
                                             Map<String, Object> customDimensions, String streamUrl) throws ConvivaException {
        LOGD(TAG, "Create Conviva Deferred Session");
        if (mEnabled) {
            if (airing == null) {
                LOGE(TAG, "************ Trying to Create Deferrred Session Before Airing is Set ************");
                mClient.cleanupSession(mCurrentSessionId);
                return;
            }
            try {
                ContentMetadata contentMetadata = new ContentMetadata();
                contentMetadata.assetName = generateAssetName(airing);
                contentMetadata.applicationName = mPlayerName;
                String viewerId = "";
                // The viewer id prefers the SWID when the manager has one and falls back to the
                // user id.
                if (mSwidManager.swidAvailable()) {
                    viewerId = mSwidManager.getSwid();
                } else {
                    viewerId = mUserId;
                }
                contentMetadata.viewerId = viewerId;

                if (airing.live()) {
                    contentMetadata.streamType = ContentMetadata.StreamType.LIVE;
                } else {
                    contentMetadata.streamType = ContentMetadata.StreamType.VOD;
                }
                // Duration starts at 0; the real value is sent later from the player through
                // attach or updateDuration.
                contentMetadata.duration = 0;

                Map<String, String> custom = new HashMap<>();
                // eventId falls back to the airing's id when it has no event id.
                if (airing.eventId != null) {
                    custom.put("eventId", String.valueOf(airing.eventId));
                } else {
                    custom.put("eventId", airing.id);
                }
                if (!TextUtils.isEmpty(airing.name)) {
                    custom.put("eventName", airing.name.trim());
                }
                if (!TextUtils.isEmpty(airing.type)) {
                    custom.put("eventType", airing.type);
                }
                // The "sport" key receives sportName() and the "league" key receives leagueName().
                if (!TextUtils.isEmpty(airing.leagueName())) {
                    custom.put("league", airing.leagueName());
                }
                if (!TextUtils.isEmpty(airing.sportName())) {
                    custom.put("sport", airing.sportName());
                }

                if (!TextUtils.isEmpty(connectionType)) {
                    custom.put("connectionType", connectionType);
                }
                final String playerVersion = PlayerUtil.getPlayerVersion();
                if (!TextUtils.isEmpty(playerVersion)) {
                    custom.put("playerVersion", playerVersion);
                }

                if (!TextUtils.isEmpty(airing.networkId())) {
                    custom.put("network", airing.networkId());
                }

                custom.put("streamType", "hls");

                // affiliate and mvpd both carry foundZip, and appVersion and ver both carry
                // mAppVersion.
                custom.put("affiliate", foundZip);
                custom.put("partner", mPartner);
                custom.put("startType", mStartType);
                // Live airings report "live", other replays report "replay", and everything else
                // reports "clip".
                custom.put("assetType", airing.live() ? "live" : (airing.replay() ? "replay" : "clip"));
                custom.put("appVersion", mAppVersion);
                custom.put("ver", mAppVersion);
                custom.put("authType", authType);
                custom.put("mvpd", foundZip);

                custom.put("contentId", airing.id);
                custom.put("airingId", airing.airingId);
                custom.put("playerName", mVideoPlayerName);

                // Caller dimensions go in last, so a key such as "partner" given here replaces the
                // value set above. A null value throws at toString and ends in the catch below.
                if (customDimensions != null) {
                    for (Map.Entry<String, Object> entry : customDimensions.entrySet()) {
                        custom.put(entry.getKey(), entry.getValue().toString());
                    }
                }
                contentMetadata.custom = custom;
                // A stream URL here lets attach skip reading the playback URL from the session
                // response.
                if (!TextUtils.isEmpty(streamUrl)) {
                    contentMetadata.streamUrl = streamUrl;
                    streamUrlIsSet = true;
                } else {
                    streamUrlIsSet = false;
                }
                mCurrentSessionId = mClient.createSession(contentMetadata);
            } catch (Exception e) {
                LOGE(TAG, "Error Creating Conviva Deferred Stream", e);
                mClient.reportError(mCurrentSessionId, "Error Attaching Conviva Player Session", Client.ErrorSeverity.FATAL);
                mClient.cleanupSession(mCurrentSessionId);
            }
        } else {
            LOGW(TAG, "Create Conviva Deferred Session: ConvivaConfigure Not Enabled");
        }
    }

    /**
     * @param playing true to report the attached session as PLAYING, false to report it as BUFFERING.
     *                For later state changes, see {@link #stateChanged(PlayerStateManager.PlayerState)}
     */
    public void attachConvivaPlayerSession(boolean playing, Object player) throws ConvivaException {
        // Requires a session created by createConvivaDeferredSession. When no stream URL was given
        // there, initializeSessionResponse must have run, since a null response throws a
        // NullPointerException that this catch does not handle.
        if (!mEnabled) {
            return;
        }
        try {
            playerStateManager = mClient.getPlayerStateManager();
            long duration = getDuration(player);
            ContentMetadata contentMetadata = new ContentMetadata();
            // Only a positive duration from getDuration is sent; zero or -1 leaves the field at
            // its default.
            if (duration > 0) {
                contentMetadata.duration = (int) duration;
            }
            if (!streamUrlIsSet) {
                contentMetadata.streamUrl = mStartSessionResponse.playbackUrl();
            }
            attachPlayerListener(player, playerStateManager);
            mClient.attachPlayer(mCurrentSessionId, playerStateManager);
            playerStateManager.updateContentMetadata(contentMetadata);
            // The initial state comes from the playing flag and goes through the subclass
            // stateChanged hook, which ignores it if the hook stored no manager.
            stateChanged(playing ? PlayerStateManager.PlayerState.PLAYING : PlayerStateManager.PlayerState.BUFFERING);
        } catch (ConvivaException e) {
            mClient.reportError(mCurrentSessionId, "Error Attaching Conviva Player Session", Client.ErrorSeverity.FATAL);
            mClient.cleanupSession(mCurrentSessionId);
            LOGE(TAG, "Error Attaching Conviva Player Session", e);
        }
    }

    public void updateDuration(Object player) {
        // Live airings keep no duration. A null airing does not skip the update, but nothing is
        // sent until attach has stored a PlayerStateManager.
        if (airing != null && airing.live()) {
            return;
        }
        try {
            long duration = getDuration(player);
            if (playerStateManager != null) {
                ContentMetadata contentMetadata = new ContentMetadata();
                if (duration > 0) {
                    contentMetadata.duration = (int) duration;
                }
                playerStateManager.updateContentMetadata(contentMetadata);
            }
        } catch (ConvivaException e) {
            LOGE(TAG, "Error updating durtion", e);
        }
    }

    public void stopSession() {
        LOGD(TAG, "Stop Session: Session ID: " + mCurrentSessionId);
        try {
            // Only an enabled tracker with an open session reports STOPPED, ends the session,
            // releases the manager and runs subclass cleanup, in that order.
            if (mEnabled && mCurrentSessionId != DEFAULT_SESSION_ID) {
                stateChanged(PlayerStateManager.PlayerState.STOPPED);
                mClient.cleanupSession(mCurrentSessionId);
                mClient.releasePlayerStateManager(playerStateManager);
                cleanup();
            }
        } catch (Exception e) {
            LOGE(TAG, "Stop Session: Session ID: " + mCurrentSessionId, e);
        }
        // The reset runs even after a failure above, so a later stopSession will not retry cleanup
        // for the same id.
        mCurrentSessionId = DEFAULT_SESSION_ID;
    }

    /**
     * Callers here treat the result as seconds; only positive values are sent to Conviva.
     */
    public abstract long getDuration(Object player);

    abstract void attachPlayerListener(Object player, PlayerStateManager playerStateManager);

    abstract void cleanup();

    abstract void stateChanged(PlayerStateManager.PlayerState playerState);

    abstract void bitrateChanged(int bitrate);

    abstract void videoSizeChanged(int width, int height);

    abstract void seekStarted(int position);

    abstract void seekEnded();

    abstract void errorOccurred(String streamUrl, boolean fatal);

    /**
     * Linear broadcasts are named by network id; others use "name - id", so name " Final " and id
     * "42" give "Final - 42". A null name throws here.
     */
    private static String generateAssetName(Airing airing) {
        if (airing.liveLinearBroadcast()) {
            return airing.networkId();
        } else {
            return String.format(Locale.getDefault(), ASSET_NAME_TEMPLATE, airing.name.trim(), airing.id);
        }
    }
}
