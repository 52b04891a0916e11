/*
 * Carries one message on DssCoordinatorRxDataBus: an EventType plus optional payload fields that
 * the poster fills through the attach and set helpers. Which fields matter depends on the type.
 * DssVideoPlaybackManager fills playerEvent and playerViewType for PLAYER_EVENTS_OBSERVER, the
 * airing and owner id for AIRING and playback-state events, and the provider for
 * ANALYTICS_PROVIDER. Receivers tell events apart with the is* checks, and each check is a plain
 * equality test on eventType.
 */
package com.solrotix.fantasy.media.dss.espn

import com.fentatia.player.PlayerEvents
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.watchespn.sdk.Airing

/**
 * Open so that subclasses such as DssCoordinatorPlayNextMediaEvent can add fields while keeping
 * eventType. mediaData may be null; for example, DssVideoCoordinatorView posts its own mediaData
 * even before any media has been set.
 */
open class DssCoordinatorMediaEvent(val eventType: EventType, var mediaData: MediaData? = null) {
    
    var isUserSelectedFromStreamPicker = false
    var airing: Airing? = null
    /**
     * Only attachPlayerObserverEvent sets this, so reading it on any other event throws Kotlin's
     * UninitializedPropertyAccessException.
     */
    lateinit var playerEvent: PlayerEvents
    /**
     * Only attachAiring sets this, so reading it before attachAiring throws
     * UninitializedPropertyAccessException. The playback manager passes its id here, which is the
     * given owner id or the manager itself.
     */
    lateinit var playbackManagerOwnerId: Any
    /**
     * Stays NONE unless attachPlayerObserverEvent supplies the view type of the posting player.
     */
    var playerViewType = PlayerViewType.NONE
    /**
     * Zero unless attachSeekPosition or setSeekPosition stores a position.
     */
    var seekPosition: Long = 0

    var shareTarget: String? = null

    var playerDataProvider: PlayerDataProvider? = null
    var decoupledAdSlotId = ""

    /**
     * Each constant carries an int value, but every is* check below compares the enum constant
     * itself, not this value.
     */
    enum class EventType(val value: Int) {
        AIRING(0x01),
        MEDIA_DATA(0x02),
        SHOW_TIME_OUT(0x03),
        STOP_PLAY_BACK(0x04),
        VOD_SEEK_POSITION(0x05),
        NEXT_VIDEO_SELECTED(0x06),
        CHROME_CAST_MEDIA_END(0x07),
        PLAYER_EVENTS_OBSERVER(0x08),
        CHROME_CAST_MEDIA_ENDING(0x09),
        PLAYBACK_STARTED(0x0A),
        PLAYBACK_ENDED(0x0B),
        PLAYBACK_RESUMED(0x0C),
        PLAYBACK_PAUSED(0x0D),
        PLAY_PREVIOUS_VIDEO(0x0E),
        PLAY_NEXT_VIDEO(0x0F),
        FORWARD_SEEK_TAP(0x10),
        BACKWARD_SEEK_TAP(0x11),
        SCRUBBED(0x12),
        CLOSED_CAPTION_TOGGLED(0x13),
        SHARE_BTN_CLICKED(0x14),
        BUFFERING_START(0x16),
        BUFFERING_END(0x17),
        ORIENTATION_LANDSCAPE(0x18),
        ORIENTATION_PORTRAIT(0x19),
        BACKGROUNDED(0x1A),
        PLAYBACK_SEEK_STARTED(0x1B),
        PLAYBACK_SEEK_ENDED(0x1C),
        PLAYBACK_COMPLETED(0x1D),
        PLAYBACK_STOPPED(0x1E),
        PLAYER_DESTROYED(0x1F),
        NEXT_CONTINUOUS(0x20),
        NEXT_SWIPE(0x21),
        NEXT_TAP(0x22),
        ANALYTICS_PROVIDER(0x23),
        SKIPPED(0x24),
        NEW_PLAYLIST(0x25),
        SHARE(0x26),
        PREPARING_END(0x27),
        CHROMECAST(0x28),
        LAUNCH(0x29),
        AIRING_STREAM_START(0x2A),
        PLAYBACK_CONTINUE(0x2B),
        DECOUPLED_AD_TRACK_START(0x2C),
        DECOUPLED_AD_TRACK_COMPLETE(0x2D),
        DECOUPLED_AD_SLOT_COMPLETE(0x2E),
        DECOUPLED_AD_TOGGLE_OVERLAY(0x2F),
        DECOUPLED_AD_LEARN_MORE_CLICK(0x30),
        WATCH_TAB_MEDIA_BUS_REGISTER(0x31),
        HOME_TAB_MEDIA_BUS_REGISTER(0x32),
        DOUBLE_TAP_SEEK_FORWARD(0x33),
        DOUBLE_TAP_SEEK_BACKWARD(0x34),
        CAST_CONNECTION_ESTABLISHED(0x35),
        LIFE_CYCLE_START(0x36),
        AUTH_FLOW_PLAY(0x37),
        PLAY_CACHED_MEDIA(0x38)
    }

    /**
     * The is* members test eventType by enum identity. Two are functions and the rest are
     * properties, but they behave the same way.
     */
    fun isMediaDataEvent(): Boolean {
        return EventType.MEDIA_DATA == eventType
    }

    fun isPlayerObserverEvent(): Boolean {
        return EventType.PLAYER_EVENTS_OBSERVER == eventType
    }

    val isAiringEvent: Boolean
        get() = EventType.AIRING == eventType

    val isChromeCastMediaEnding: Boolean
        get() = EventType.CHROME_CAST_MEDIA_ENDING == eventType

    val isChromeCastMediaEnded: Boolean
        get() = EventType.CHROME_CAST_MEDIA_END == eventType

    val isNextMediaSelectedEvent: Boolean
        get() = EventType.NEXT_VIDEO_SELECTED == eventType

    val isVodSeekPosition: Boolean
        get() = EventType.VOD_SEEK_POSITION == eventType

    val isStopStream: Boolean
        get() = EventType.STOP_PLAY_BACK == eventType

    val isShowTimeOut: Boolean
        get() = EventType.SHOW_TIME_OUT == eventType

    val isHbAnalyticsProvider: Boolean
        get() = EventType.ANALYTICS_PROVIDER == eventType

    val isAiringStreamStartEvent: Boolean
        get() = EventType.AIRING_STREAM_START == eventType

    val isPlaybackContinueEvent: Boolean
        get() = EventType.PLAYBACK_CONTINUE == eventType

    val isPlaybackEndedEvent: Boolean
        get() = EventType.PLAYBACK_ENDED == eventType

    val isWatchTabMediaBusRegister: Boolean
        get() = EventType.WATCH_TAB_MEDIA_BUS_REGISTER == eventType

    val isHomeTabMediaBusRegister: Boolean
        get() = EventType.HOME_TAB_MEDIA_BUS_REGISTER == eventType

    val isDecoupledAdSlotComplete: Boolean
        get() = EventType.DECOUPLED_AD_SLOT_COMPLETE == eventType

    /**
     * This is true for DECOUPLED_AD_LEARN_MORE_CLICK events.
     */
    val isLaunchDecoupledAdUrl: Boolean
        get() = EventType.DECOUPLED_AD_LEARN_MORE_CLICK == eventType

    val isLifeCycleStart: Boolean
        get() = EventType.LIFE_CYCLE_START == eventType

    val isPlayerResume: Boolean
        get() = EventType.PLAYBACK_RESUMED == eventType

    val isPlayAuthFlow: Boolean
        get() = EventType.AUTH_FLOW_PLAY == eventType

    /**
     * This is true for PLAY_CACHED_MEDIA events.
     */
    val isPlayOfflineContent: Boolean
        get() = EventType.PLAY_CACHED_MEDIA == eventType

    val isCastConnectionEstablished: Boolean
        get() = EventType.CAST_CONNECTION_ESTABLISHED == eventType

    val isPlayBackPaused: Boolean
        get() = EventType.PLAYBACK_PAUSED == eventType

    fun attachMediaData(mediaData: MediaData) {
        this.mediaData = mediaData
    }

    /**
     * Fills the three fields that a PLAYER_EVENTS_OBSERVER event needs. The media data is stored
     * last, through attachMediaData.
     */
    fun attachPlayerObserverEvent(mediaData: MediaData, playerEvents: PlayerEvents, playerViewType: PlayerViewType) {
        playerEvent = playerEvents
        this.playerViewType = playerViewType
        attachMediaData(mediaData)
    }

    /**
     * The airing may be null; the playback manager passes its currentAiring, which is null until a
     * stream is chosen. The owner id is still required, and storing it initializes the lateinit
     * field.
     */
    fun attachAiring(airing: Airing?, playbackManagerOwnerId: Any) {
        this.airing = airing
        this.playbackManagerOwnerId = playbackManagerOwnerId
    }

    /**
     * Stores the media and its position together, as a VOD_SEEK_POSITION event needs.
     */
    fun setSeekPosition(mediaData: MediaData, seekPosition: Long) {
        this.attachMediaData(mediaData)
        this.attachSeekPosition(seekPosition)
    }

    fun attachSeekPosition(seekPosition: Long) {
        this.seekPosition = seekPosition
    }

    /**
     * Stores the object whose position and duration the ANALYTICS_PROVIDER receivers read.
     */
    fun setHBAnalyticProvider(playerDataProvider: PlayerDataProvider) {
        this.playerDataProvider = playerDataProvider
    }
}
