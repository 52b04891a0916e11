/*
 * Enumerates PlayerEvent constants, each holding in value a fixed human-readable sentence rather
 * than the camelCase keys used by the SdkEvent enums. The constants fall into runs whose text
 * shares a leading phrase: fullscreen player lifecycle and view binding, paywall and
 * activity-result handling, cast callbacks, media loading, playlist steps, view model playback
 * session steps, ad breaks, playback errors and playback phases. The enum declares no lookup by
 * value and no ordering between constants beyond declaration order, so any matching on the text
 * must use the exact strings below.
 */
package com.solrotix.observability.constant.event

/**
 * Implements PlayerEvent rather than SdkEvent, which keeps these constants apart from the auth,
 * entitlements and SDK error enums; value is a public read-only property set once per constant.
 */
enum class DmpPlayerEvent(val value: String): PlayerEvent {
    /**
     * Lifecycle run, ending at DMP_FULLSCREEN_PLAYER_FINISH: activity callbacks plus the sub-steps
     * of onCreate that the text names.
     */
    DMP_FULLSCREEN_PLAYER_ON_CREATE("Fullscreen Player onCreate called"),
    /**
     * Unlike the three entries after it, this text keeps "called" before the colon, so exact
     * prefix matching must allow for both "onCreate called:" and "onCreate:".
     */
    DMP_FULLSCREEN_PLAYER_VIEW_BINDING_INFLATED("Fullscreen Player onCreate called: setupViewBinding: inflated"),
    DMP_FULLSCREEN_PLAYER_VIEW_BINDING_SET_CONTENT_VIEW("Fullscreen Player onCreate: setupViewBinding: setContentView"),
    DMP_FULLSCREEN_PLAYER_VIEW_BINDING_SETUP_GO_LIVE_PORTRAIT("Fullscreen Player onCreate: setupViewBinding: setupGoLiveButtonPortraitMode"),
    DMP_FULLSCREEN_PLAYER_VIEW_BINDING_PLAYERVIEW_SET_CONTENT("Fullscreen Player onCreate: setupViewBinding: playerView.setContent"),
    DMP_FULLSCREEN_PLAYER_ON_CREATE_INTENT_INIT("Fullscreen Player onCreate: intent data initialized"),
    DMP_FULLSCREEN_PLAYER_ON_START("Fullscreen Player onStart called"),
    DMP_FULLSCREEN_PLAYER_ON_PAUSE("Fullscreen Player onPause called"),
    DMP_FULLSCREEN_PLAYER_ON_RESUME("Fullscreen Player onResume called"),
    DMP_FULLSCREEN_PLAYER_ON_STOP("Fullscreen Player onStop called"),
    DMP_FULLSCREEN_PLAYER_FINISH("Fullscreen Player finish called navigated to home page"),
    /**
     * Paywall run: its text names showPaywall, showAccountLinkDialog and showUpcomingAlert steps.
     */
    DMP_FULLSCREEN_START_VIDEO("Fullscreen Player Start Video called"),
    DMP_FULLSCREEN_PAYWALL_ACCOUNT_LINK("Fullscreen Player Paywall showAccountLinkDialog called from showPaywall method"),
    DMP_FULLSCREEN_LOAD_PAYWALL("Fullscreen Player Load Paywall called"),
    DMP_FULLSCREEN_PAYWALL_SHOW_UPCOMING_ALERT("Fullscreen Player Paywall showUpcomingAlert called"),
    /**
     * The text spells out the condition under which the player quits, taken from
     * processPaywallResponseData.
     */
    DMP_FULLSCREEN_QUIT_PLAYER_NAVIGATE_BACK("Fullscreen Player quitPlayer if CancelledAndNotReplayOrLiveOrUpsell during processPaywallResponseData"),
    DMP_FULLSCREEN_RELEASE_REFRESH_PLAYLIST("Fullscreen Player releaseAndRefreshPlaylist during processPaywallResponseData"),
    DMP_FULLSCREEN_REAUTHORIZE_START_PLAYER("Fullscreen Player reAuthorizeThenStartPlayer called"),
    DMP_FULLSCREEN_AUTHENTICATION_SIDE_EFFECT("Fullscreen Player authentication side effect called"),
    /**
     * onActivityResult run: each processing step has a called entry, and two cancelled-result
     * entries follow.
     */
    DMP_FULLSCREEN_PROCESS_PAYWALL_RESPONSE_DATA("Fullscreen Player onActivityResult processPaywallResponseData called"),
    DMP_FULLSCREEN_PROCESS_TVE_LOGIN_RESPONSE_DATA("Fullscreen Player onActivityResult processTveLoginResponseData called"),
    DMP_FULLSCREEN_REQUEST_CODE_PAYWALL_LOADING_SCREEN("Fullscreen Player onActivityResult processPaywallLoadingScreenResponse called"),
    DMP_FULLSCREEN_PROCESS_TVE_LOGIN_RESPONSE_RESULT_CANCEL("Fullscreen Player processTveLoginResponseData result cancelled"),
    DMP_FULLSCREEN_PROCESS_PAYWALL_RESPONSE_RESULT_CANCEL("Fullscreen Player processPaywallLoadingScreenResponse result cancelled"),
    /**
     * Cast run, ending at DMP_FULLSCREEN_CAST_AD_BREAK: connection, playback end, captions, media
     * update, error and ad break.
     */
    DMP_FULLSCREEN_CAST_CONNECTION_CHANGE("Fullscreen Player Cast Connection Change called"),
    DMP_FULLSCREEN_CAST_PLAY_BACK_ENDED("Fullscreen Player Cast Play Back Ended called"),
    DMP_FULLSCREEN_CAST_CAPTIONS_ACTIVE("Fullscreen Player Cast Captions Active"),
    DMP_FULLSCREEN_CAST_CAPTIONS_AVAILABLE("Fullscreen Player Cast Captions Available"),
    DMP_FULLSCREEN_CAST_MEDIA_UPDATED("Fullscreen Player Cast Media updated"),
    DMP_FULLSCREEN_CAST_ERROR("Fullscreen Player Cast Error"),
    DMP_FULLSCREEN_CAST_AD_BREAK("Fullscreen Player Cast Ad Break started"),
    /**
     * Load media is split by target player, one constant per player kind.
     */
    DMP_FULLSCREEN_LOAD_MEDIA_RUST_PLAYER("Fullscreen Player Load Media called on Rust Player"),
    DMP_FULLSCREEN_LOAD_MEDIA_CAST_PLAYER("Fullscreen Player Load Media called on ChromeCast Player"),
    DMP_FULLSCREEN_PLAY_LIST_REPO_INITIALIZE("Fullscreen Player initialized PlaylistRepository"),
    /**
     * Playlist run: the text begins with two view model names and covers next, loaded, failed, no
     * next video, selection and loading more.
     */
    DMP_PLAY_LIST_PLAY_NEXT("DisneyMediaPlayerViewModel PlaylistViewModel play next video"),
    DMP_PLAY_LIST_VIDEO_LOADED("DisneyMediaPlayerViewModel PlaylistViewModel onVideosLoaded loaded successfully"),
    DMP_PLAY_LIST_VIDEO_LOADED_FAILED("DisneyMediaPlayerViewModel PlaylistViewModel onVideosLoaded failed"),
    DMP_PLAY_LIST_NO_NEXT_VIDEO("DisneyMediaPlayerViewModel PlaylistViewModel no next video finish the player"),
    DMP_PLAY_LIST_VIDEO_SELECTED("DisneyMediaPlayerViewModel PlaylistViewModel video selected from playlist"),
    DMP_PLAY_LIST_LOAD_MORE_VIDEOS("DisneyMediaPlayerViewModel PlaylistViewModel load more videos"),
    /**
     * View model run: graph fetch, playback session creation and session actions; the airing
     * success entry sits at the end of this run, apart from the clip success entry.
     */
    DMP_VIEWMODEL_PROCESS_MEDIA_INTENT("DisneyMediaPlayerViewModel process called"),
    DMP_VIEWMODEL_FETCH_GRAPH_DATA("DisneyMediaPlayerViewModel fetchAiringFromGraph called"),
    DMP_VIEWMODEL_FETCH_GRAPH_DATA_FAILED("DisneyMediaPlayerViewModel fetchAiringFromGraph failed"),
    DMP_VIEWMODEL_FETCH_GRAPH_CLIP_SUCCESS("DisneyMediaPlayerViewModel fetchAiringFromGraph Clip result succeeded"),
    DMP_VIEWMODEL_CREATE_PLAY_BACK_SESSION("DisneyMediaPlayerViewModel createPlaybackSession called"),
    DMP_VIEWMODEL_CREATE_PLAY_BACK_SESSION_FAILED("DisneyMediaPlayerViewModel createPlaybackSession failed"),
    DMP_VIEWMODEL_PLAY_BACK_SESSION_PAUSED("DisneyMediaPlayerViewModel PlaybackSession paused"),
    DMP_VIEWMODEL_PLAY_BACK_SESSION_RESUMED("DisneyMediaPlayerViewModel PlaybackSession resumed"),
    DMP_VIEWMODEL_PLAY_BACK_SESSION_TOGGLE_FULL_SCREEN("DisneyMediaPlayerViewModel PlaybackSession toggle full screen called"),
    DMP_VIEWMODEL_PLAY_BACK_SESSION_RELEASE("DisneyMediaPlayerViewModel PlaybackSession release called"),
    DMP_VIEWMODEL_OPEN_WEB_PAGE("DisneyMediaPlayerViewModel PlaybackSession open web page Complete"),
    DMP_VIEWMODEL_OPEN_DEVICE_MANAGEMENT_SHEET("DisneyMediaPlayerViewModel intentOpenDeviceManagementSheet called"),
    DMP_VIEWMODEL_FETCH_GRAPH_AIRING_SUCCESS("DisneyMediaPlayerViewModel fetchAiringFromGraph Airing Result succeeded"),
    /**
     * Ad run: AD_SERVICE_CONTENT and AD_AUXILIARY_CONTENT lack the DMP_ prefix in their names
     * while their text starts with the same phrase as the three entries before them.
     */
    DMP_AD_EVENT("AdBreakViewModel Ad Event"),
    DMP_AD_BREAK_EVENT("AdBreakViewModel BreakEvent handleBreakEvent called"),
    DMP_AD_BREAK_CONTENT_EVENT("AdBreakViewModel BreakContentEvent called handleBreakContentEvent"),
    AD_SERVICE_CONTENT("AdBreakViewModel Ad Service Event started"),
    AD_AUXILIARY_CONTENT("AdBreakViewModel Ad Auxiliary Content started"),
    /**
     * Error run: the two entries after DMP_PLAYBACK_SERVICE_ERROR narrow the service error to not
     * entitled or not authorized cases.
     */
    DMP_PLAYBACK_CREATION_ERROR("PlaybackErrorViewModel PlaybackCreationError occurred"),
    DMP_PLAYBACK_SERVICE_ERROR("PlaybackErrorViewModel PlaybackServiceError occurred"),
    DMP_PLAYBACK_SERVICE_ERROR_NOT_ENTITLED("PlaybackErrorViewModel PlaybackServiceError occurred with NotEntitled showPaywall called"),
    DMP_PLAYBACK_SERVICE_ERROR_NOT_AUTHORIZED("PlaybackErrorViewModel PlaybackServiceError occurred with NotAuthorized showProviderLogin called"),
    DMP_PLAYBACK_SESSION_SET_SURFACE_VIEW_HSV("PlaybackSession refresh set SurfaceView HSV"),
    /**
     * Phase run: three constants whose text all begins "Playback Phase:".
     */
    DMP_PLAYBACK_PHASE_PRE_SESSION("Playback Phase: Pre-playback session creation"),
    DMP_PLAYBACK_PHASE_SESSION_CREATION("Playback Phase: Playback session creation"),
    /**
     * The last constant ends without a semicolon because the enum declares no members after its
     * entries.
     */
    DMP_PLAYBACK_PHASE_SESSION_STATE("Playback Phase: Session state updates")
}
