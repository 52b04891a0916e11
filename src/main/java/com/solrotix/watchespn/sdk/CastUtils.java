/*
 * Turns content descriptions into Google Cast MediaInfo objects and queue items. Their custom-data
 * JSON carries authorization, authentication, caption style, device, advertising and tracking
 * details for the receiver. gatherMediaInfo is the asynchronous entry point: depending on the
 * token type it either asks the auth callback for a user id or posts a MediaInfoRunnable straight
 * away. In both cases getMediaInfoForAiring and buildCustomDataForLoadMedia run on the main
 * thread, and their results go to the MediaInfoCallback. The audio, VOD and VOD-queue builders are
 * synchronous and share buildCaptionData and buildMediaMetadata. Caption lookups depend on two
 * lazily filled static maps, which buildCaptionData sets up itself before reading them.
 */
package com.solrotix.watchespn.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.SparseArray;
import android.view.accessibility.CaptioningManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.images.WebImage;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

/**
 * Holds no instance state; the only shared state is the two static caption maps and the
 * main-thread handler.
 */
public class CastUtils {

    private static final String TAG = LogUtils.makeLogTag(CastUtils.class);

    /**
     * Keys of the authorization object inside the airing custom data; geoLocation is a nested
     * object holding latitude and longitude.
     */
    private static final String KEY_AUTHORIZATION = "authorization";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_TYPE = "tokenType";
    private static final String KEY_RESOURCE = "resource";
    private static final String KEY_GEO_LOCATION = "geoLocation";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    /**
     * Top-level keys for advertising and consent data; each consent key is written only when its
     * field on AdvertisingData is non-null.
     */
    private static final String KEY_ADVERTISING_ID = "advertisingId";
    private static final String KEY_ADVERTISING_INFO = "advertisingInfo";
    private static final String KEY_GDPR_TC_STRING = "gdpr_consent";
    private static final String KEY_GDPR_ADDITIONAL_CONSENT = "addtl_consent";
    private static final String KEY_GDPR_CONSENT_MODE_VALUE = "gdpr";

    /**
     * Keys of the object built by buildAuthData, which has three sub-objects under KEY_ISP,
     * KEY_ADOBEPASS and KEY_ESPN, each with a name and an isAuthenticated flag; KEY_ESPN is also
     * used as the name value inside the last one.
     */
    public static final String KEY_AUTHENTICATION = "authentication";
    private static final String KEY_AUTH_IS_AUTH = "isAuthenticated";
    private static final String KEY_AUTH_NAME = "name";
    private static final String KEY_ISP = "isp";
    private static final String KEY_ADOBEPASS = "adobePass";
    private static final String KEY_ACCOUNT_ID = "accountId";
    public static final String KEY_ESPN = "espn";
    private static final String KEY_SWID = "swid";

    /**
     * Caption keys and format patterns. KEY_FONT_SIZE_STRING turns a whole percent into text such
     * as 150%. KEY_RGBA_STRING takes three integer channels plus an alpha that is already
     * formatted as a string.
     */
    private static final String KEY_CAPTIONS = "captions";
    private static final String KEY_STYLE = "style";
    private static final String KEY_FONT_STYLE = "textFontStyle";
    private static final String KEY_FONT_EDGE = "textEdgeStyle";
    private static final String KEY_FONT_SIZE = "textSize";
    private static final String KEY_FONT_SIZE_STRING = "%d%%";
    private static final String KEY_FONT_COLOR = "textColor";
    private static final String KEY_FONT_BACK_COLOR = "textBackgroundColor";
    private static final String KEY_WINDOW_COLOR = "windowColor";
    private static final String KEY_RGBA_STRING = "rgba(%d,%d,%d,%s)";
    private static final String KEY_ALPHA_FORMAT = "0.0";
    private static final String KEY_ENABLED = "enabled";

    /**
     * Content and locale keys; mediaType is written only by the audio builder.
     */
    private static final String KEY_TRACKING_INFO = "trackingInfo";
    private static final String KEY_CONTENT_ID = "contentId";
    private static final String KEY_MEDIA_TYPE = "mediaType";
    private static final String KEY_API_TYPE = "apiType";
    private static final String KEY_NETWORK_NAME = "networkName";
    private static final String KEY_NETWORK_ID = "networkId";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_REGION = "region";
    private static final String VALUE_MEDIA_TYPE_AUDIO = "AUDIO";

    /**
     * apiType values are watch for airings, audio for audio and video for VOD items; the
     * deviceType value depends only on the isTablet flag.
     */
    private static final String VALUE_API_TYPE_VIDEO = "video";
    private static final String VALUE_API_TYPE_AUDIO = "audio";
    private static final String VALUE_API_TYPE_WATCH = "watch";
    private static final String KEY_DEVICE_TYPE = "deviceType";
    private static final String VALUE_DEVICE_TYPE_PHONE = "Android";
    private static final String VALUE_DEVICE_TYPE_TABLET = "AndroidTablet";
    private static final String KEY_APP_NAME = "appName";
    private static final String VALUE_APP_NAME = "espn";

    /**
     * Every MediaInfo built here declares this HLS content type, whatever kind of content it is.
     */
    private static final String HLS_CONTENT_TYPE = "application/x-mpegURL";

    /**
     * Built lazily by initClosedCaptionMapping and then reused across calls; null means not yet
     * built.
     */
    private static SparseArray<String> mCharEdgeMapping = null;
    private static Map<String, String> mFontStyleMapping = null;

    /**
     * Bound to the main looper, so anything posted here runs on the main thread no matter which
     * thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Build the authentication data from the current provider, account and swid
     *
     * @return JSON Object of the authentication data
     */
    private static JSONObject buildAuthData(String provider,
                                            String abbreviation,
                                            boolean isISP,
                                            boolean hasMVPD,
                                            String userId,
                                            String swid,
                                            boolean hasBamToken) {
        LOGD(TAG, "buildAuthData");
        // Example: with isISP true, hasMVPD false and hasBamToken true, the ISP sub-object gets
        // name=provider and isAuthenticated=true. The MVPD sub-object gets name=abbreviation,
        // isAuthenticated=false and accountId=userId, and the third one gets isAuthenticated=true.
        JSONObject authData = new JSONObject();
        JSONObject ispData = new JSONObject();
        JSONObject mvpdData = new JSONObject();
        JSONObject espnData = new JSONObject();
        try {
            // This sub-object's flag comes only from the BAM token check, independent of the ISP
            // and MVPD flags.
            espnData.put(KEY_AUTH_IS_AUTH, hasBamToken);
            espnData.put(KEY_SWID, swid);
            espnData.put(KEY_AUTH_NAME, KEY_ESPN);

            ispData.put(KEY_AUTH_NAME, provider);
            ispData.put(KEY_AUTH_IS_AUTH, isISP);

            // userId becomes accountId; a null userId, like any null value given to
            // JSONObject.put, leaves the key out.
            mvpdData.put(KEY_AUTH_NAME, abbreviation);
            mvpdData.put(KEY_AUTH_IS_AUTH, hasMVPD);
            mvpdData.put(KEY_ACCOUNT_ID, userId);

            authData.put(KEY_ISP, ispData);
            authData.put(KEY_ADOBEPASS, mvpdData);
            authData.put(KEY_ESPN, espnData);
        } catch (JSONException e) {
            LOGE(TAG, "buildAuthData: JSONException", e);
        }
        return authData;
    }

    /**
     * Get Captioning Data from the System
     *
     * @return JSON Object containing the caption settings.
     */
    public static JSONObject buildCaptionData(Context ctx) {
        // Fills the static lookup maps first, because the font and edge lookups below read them.
        initClosedCaptionMapping(ctx);
        JSONObject captionData = new JSONObject();
        try {
            CaptioningManager mgr = (CaptioningManager) ctx.getSystemService(Context.CAPTIONING_SERVICE);
            final CaptioningManager.CaptionStyle ccStyle = mgr.getUserStyle();
            // When captions are off the result is just enabled=false; the style object is added
            // only when they are on.
            boolean enabled = mgr.isEnabled();
            captionData.put(KEY_ENABLED, enabled);
            if (enabled) {
                JSONObject ccStyleData = new JSONObject();
                // Each color becomes an rgba string, for example 0x80FF0000 becomes
                // rgba(255,0,0,0.5).
                ccStyleData.put(KEY_FONT_COLOR, getRGBAStringFromIntColor(ccStyle.foregroundColor));
                ccStyleData.put(KEY_FONT_BACK_COLOR, getRGBAStringFromIntColor(ccStyle.backgroundColor));
                ccStyleData.put(KEY_WINDOW_COLOR, getRGBAStringFromIntColor(ccStyle.windowColor));
                try {
                    // The setting key is found by reflection. If the field cannot be read, the
                    // error is logged, textFontStyle is left out and the other style keys are
                    // still filled.
                    Field ACCESSIBILITY_CAPTIONING_TYPEFACE = Settings.Secure.class.getField("ACCESSIBILITY_CAPTIONING_TYPEFACE");
                    String fontName = Settings.Secure.getString(ctx.getContentResolver(), (String) ACCESSIBILITY_CAPTIONING_TYPEFACE.get(null));
                    // A null setting means no typeface was chosen and maps to DEFAULT. A name
                    // missing from mFontStyleMapping gives a null lookup, and putting null leaves
                    // the key out.
                    if (fontName != null) {
                        ccStyleData.put(KEY_FONT_STYLE, mFontStyleMapping.get(fontName));
                    } else {
                        ccStyleData.put(KEY_FONT_STYLE, "DEFAULT");
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    LOGE(TAG, "Error getting captions typeface", e);
                }
                // edgeType is used directly as the SparseArray key, so only values 0 to 4 produce
                // a name; any other value gives null and no textEdgeStyle key.
                ccStyleData.put(KEY_FONT_EDGE, mCharEdgeMapping.get(ccStyle.edgeType));
                // Font scale is turned into a whole percent by truncation: 1.5 gives 150% and
                // 1.333 gives 133%. Locale.US keeps the digits ASCII.
                ccStyleData.put(KEY_FONT_SIZE, String.format(Locale.US, KEY_FONT_SIZE_STRING, (int) (mgr.getFontScale() * 100)));
                captionData.put(KEY_STYLE, ccStyleData);
            }
        } catch (JSONException je) {
            LOGE(TAG, "Error Setting Captions", je);
        }
        return captionData;
    }

    /**
     * Builds the load-request custom data that goes alongside the MediaInfo. The ISP and MVPD
     * flags come from comparing authType with ISP and AUTHENTICATED, so at most one of them is
     * true, and the third flag is true only for TokenType.BAM.
     */
    private static JSONObject buildCustomDataForLoadMedia(SessionAffiliateAnalyticsCallback analyticsCallback, String userId, boolean isTablet, TokenType tokenType, String swid, String advertisingId, Context ctx) {
        JSONObject customData = new JSONObject();
        try {
            customData.put(KEY_AUTHENTICATION, buildAuthData(
                    analyticsCallback.affiliateName(),
                    analyticsCallback.affiliateAbbreviation(),
                    analyticsCallback.authType().equals(SessionAffiliateAnalyticsCallback.AuthenticationType.ISP),
                    analyticsCallback.authType().equals(SessionAffiliateAnalyticsCallback.AuthenticationType.AUTHENTICATED),
                    userId,
                    swid,
                    tokenType.equals(TokenType.BAM)));
            customData.put(KEY_CAPTIONS, buildCaptionData(ctx));
            customData.put(KEY_DEVICE_TYPE, isTablet ? VALUE_DEVICE_TYPE_TABLET : VALUE_DEVICE_TYPE_PHONE);
            // A null advertisingId leaves the key out.
            customData.put(KEY_ADVERTISING_ID, advertisingId);
            customData.put(KEY_APP_NAME, VALUE_APP_NAME);
        } catch (JSONException e) {
            LOGE(TAG, "Error generating Custom Data for loadMedia", e);
        }
        return customData;
    }

    /**
     * Builds generic metadata with the title and two images, small first, then large; studio and
     * subtitle are set to empty strings rather than left unset.
     */
    private static MediaMetadata buildMediaMetadata(String title, String smallImageUrl, String largeImageUrl) {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        mediaMetadata.addImage(new WebImage(Uri.parse(smallImageUrl)));
        mediaMetadata.addImage(new WebImage(Uri.parse(largeImageUrl)));
        mediaMetadata.putString(MediaMetadata.KEY_STUDIO, "");
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "");
        return mediaMetadata;
    }

    /**
     * Resolves an airing's MediaInfo asynchronously and reports it together with its load custom
     * data through mediaInfoCallback. JWT, DEVICE and ADOBEPASS first fetch a user id, then use
     * token and the airing's adobeRSS as the resource. BAM and DSS skip the user id and use
     * authToken through MediaInfoRunnable. For any other token type the method returns without
     * calling the callback.
     */
    @SuppressLint("CheckResult")
    public static void gatherMediaInfo(final Airing airing,
                                       final SessionAffiliateAnalyticsCallback analyticsCallback,
                                       final SessionAuthCallback authCallback,
                                       final MediaInfoCallback mediaInfoCallback,
                                       final Map<String, String> trackingInfo,
                                       final String swid, final boolean isTablet,
                                       final boolean isRestart,
                                       final String authToken,
                                       final String language,
                                       final String region,
                                       final Context ctx,
                                       final AdvertisingUtils advertisingUtils,
                                       final AdvertisingData advertisingData,
                                       final String advertisingId,
                                       final String token,
                                       final TokenType tokenType) {

        switch (tokenType) {
            case JWT:
            case DEVICE:
            case ADOBEPASS:
                authCallback.userId(new AuthUserIdCallback() {
                    @Override
                    public void onUserId(final String userId) {
                        // Posted to the main handler, so both builders and onSuccess run on the
                        // main thread whichever thread delivered the user id; the same userId
                        // feeds both the MediaInfo and the load custom data.
                        mainHandler.post(() -> mediaInfoCallback.onSuccess(
                                getMediaInfoForAiring(
                                        airing,
                                        analyticsCallback,
                                        userId,
                                        isTablet,
                                        token,
                                        tokenType,
                                        airing.adobeRSS,
                                        trackingInfo,
                                        swid,
                                        isRestart,
                                        language,
                                        region,
                                        ctx,
                                        advertisingUtils,
                                        advertisingId,
                                        advertisingData),
                                buildCustomDataForLoadMedia(analyticsCallback,
                                        userId,
                                        isTablet,
                                        tokenType,
                                        swid,
                                        advertisingId,
                                        ctx)));
                    }

                    @Override
                    public void onError() {
                        // Unlike the success path, this failure is reported directly on the thread
                        // that called onError, not posted.
                        mediaInfoCallback.onFailure("User ID Error");
                    }
                });
                break;
            case BAM:
            case DSS:
                // Both BAM and DSS go through this runnable, which builds everything as
                // TokenType.BAM with an empty user id; isRestart is passed into the runnable's
                // isLive slot.
                mainHandler.post(new MediaInfoRunnable(
                        mediaInfoCallback,
                        airing,
                        analyticsCallback,
                        isTablet,
                        authToken,
                        trackingInfo,
                        swid,
                        isRestart,
                        language,
                        region,
                        ctx,
                        advertisingUtils,
                        advertisingId,
                        advertisingData));
                break;
            default:
                break;
        }
    }

    /**
     * Captures the arguments needed to build an airing's MediaInfo without a user id.
     * gatherMediaInfo posts it to the main handler, so run() and the callback execute on the main
     * thread.
     */
    static class MediaInfoRunnable implements Runnable {
        private final MediaInfoCallback mediaInfoCallback;
        private final Airing airing;
        private final SessionAffiliateAnalyticsCallback analyticsCallback;
        private final boolean isTablet;
        private final String token;
        private final Map<String, String> extras;
        private final String swid;
        /**
         * Holds the caller's isRestart value and decides live versus buffered stream type.
         */
        private final boolean isLive;
        private final String language;
        private final String region;
        private final Context ctx;
        private final AdvertisingUtils advertisingUtils;
        private final AdvertisingData advertisingData;
        private final String advertisingId;

        MediaInfoRunnable(final MediaInfoCallback mediaInfoCallback,
                          final Airing airing,
                          final SessionAffiliateAnalyticsCallback analyticsCallback,
                          final boolean isTablet,
                          final String token,
                          final Map<String, String> extras,
                          final String swid,
                          final boolean isLive,
                          final String language,
                          final String region,
                          final Context ctx,
                          final AdvertisingUtils advertisingUtils,
                          final String advertisingId,
                          final AdvertisingData advertisingData) {
            this.mediaInfoCallback = mediaInfoCallback;
            this.airing = airing;
            this.analyticsCallback = analyticsCallback;
            this.isTablet = isTablet;
            this.token = token;
            this.extras = extras;
            this.swid = swid;
            this.isLive = isLive;
            this.language = language;
            this.region = region;
            this.ctx = ctx;
            this.advertisingUtils = advertisingUtils;
            this.advertisingId = advertisingId;
            this.advertisingData = advertisingData;
        }

        @Override
        public void run() {
            // Passed as both user id and resource. Because the resource is non-null,
            // getMediaInfoForAiring still writes a resource key; because the token type is fixed
            // to BAM, the authorization uses type DIRECT with the raw token.
            String empty = "";
            mediaInfoCallback.onSuccess(
                    getMediaInfoForAiring(
                            airing,
                            analyticsCallback,
                            empty,
                            isTablet,
                            token,
                            TokenType.BAM,
                            empty,
                            extras,
                            swid,
                            isLive,
                            language,
                            region,
                            ctx,
                            advertisingUtils,
                            advertisingId,
                            advertisingData),
                    buildCustomDataForLoadMedia(analyticsCallback, "", isTablet, TokenType.BAM, swid, advertisingId, ctx));
        }
    }

    /**
     * Builds the Cast MediaInfo for an airing, packing session, auth, caption, advertising and
     * tracking details into a JSON custom-data string. It returns null, before any JSON work, when
     * the airing has no source URL. JSON failures are logged, and the partly built data is still
     * sent.
     */
    public static MediaInfo getMediaInfoForAiring(Airing airing, SessionAffiliateAnalyticsCallback analyticsCallback, String userId, boolean isTablet, String authToken, TokenType tokenType, String resource, Map<String, String> trackingInfo, String swid, boolean isRestart, String language, String region, Context ctx, AdvertisingUtils advertisingUtils, String advertisingId, AdvertisingData advertisingData) {
        LOGD(TAG, "Getting Media Info for Airing: " + airing.id);
        String url = airing.sourceUrl();
        if (url == null) {
            LOGE(TAG, "Error Getting Source Url");
            return null;
        }
        //Create the JSON data for the request
        JSONObject customData = new JSONObject();
        JSONObject authorizationData = new JSONObject();
        try {

            // BAM sends the raw token with type DIRECT, and JWT sends the raw token with its own
            // type value. Other types send a Base64 copy only when authToken is non-null;
            // otherwise no token keys are written at all.
            boolean isBam = tokenType.equals(TokenType.BAM);
            if (isBam) {
                authorizationData.put(KEY_TOKEN_TYPE, "DIRECT");
                authorizationData.put(KEY_TOKEN, authToken);
            } else if (tokenType.equals(TokenType.JWT)) {
                authorizationData.put(KEY_TOKEN_TYPE, tokenType.value);
                authorizationData.put(KEY_TOKEN, authToken);
            } else if (authToken != null) {
                authorizationData.put(KEY_TOKEN_TYPE, tokenType.value);
                authorizationData.put(KEY_TOKEN, Base64.encodeToString(authToken.getBytes(), Base64.DEFAULT));
            }
            // The resource is always Base64-encoded when present; the DEFAULT flag wraps long
            // output across lines.
            if (resource != null) {
                authorizationData.put(KEY_RESOURCE, Base64.encodeToString(resource.getBytes(), Base64.DEFAULT));
            }
            try {
                // Reads only the network provider's cached fix and makes no new location request,
                // so a null result simply leaves geoLocation out.
                Location loc = ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (loc != null) {
                    JSONObject locData = new JSONObject();
                    locData.put(KEY_LATITUDE, loc.getLatitude());
                    locData.put(KEY_LONGITUDE, loc.getLongitude());
                    authorizationData.put(KEY_GEO_LOCATION, locData);
                }
            } catch (SecurityException e) {
                LOGD(TAG, "Unable to access latitude and longitude: User denied permission");
            }

            customData.put(KEY_AUTHORIZATION, authorizationData);
            customData.put(KEY_NETWORK_NAME, airing.networkName());
            customData.put(KEY_NETWORK_ID, airing.networkId());
            customData.put(KEY_CONTENT_ID, airing.id);
            customData.put(KEY_API_TYPE, VALUE_API_TYPE_WATCH);
            customData.put(KEY_SWID, swid);
            customData.put(KEY_CAPTIONS, buildCaptionData(ctx));

            // Advertising info and consent fields are added only when advertisingData is given,
            // and advertisingUtils is used only in that case.
            if(advertisingData != null) {
                customData.put(KEY_ADVERTISING_INFO, advertisingUtils.buildCastAiringAdvertisingInfo(advertisingData, airing, advertisingId, analyticsCallback));
                if(advertisingData.tcString != null) {
                    customData.put(KEY_GDPR_TC_STRING, advertisingData.tcString);
                }
                if(advertisingData.addtlConsent != null) {
                    customData.put(KEY_GDPR_ADDITIONAL_CONSENT, advertisingData.addtlConsent);
                }
                if (advertisingData.consentMode != null) {
                    customData.put(KEY_GDPR_CONSENT_MODE_VALUE, advertisingData.consentMode);
                }
            }

            // The third flag reuses isBam, so JWT, DEVICE and ADOBEPASS requests mark that
            // sub-object unauthenticated.
            customData.put(KEY_AUTHENTICATION, buildAuthData(
                    analyticsCallback.affiliateName(),
                    analyticsCallback.affiliateAbbreviation(),
                    analyticsCallback.authType().equals(SessionAffiliateAnalyticsCallback.AuthenticationType.ISP),
                    analyticsCallback.authType().equals(SessionAffiliateAnalyticsCallback.AuthenticationType.AUTHENTICATED),
                    userId,
                    swid,
                    isBam));
            customData.put(KEY_DEVICE_TYPE, isTablet ? VALUE_DEVICE_TYPE_TABLET : VALUE_DEVICE_TYPE_PHONE);
            customData.put(KEY_APP_NAME, VALUE_APP_NAME);
            if (trackingInfo != null) {
                // Each tracking entry is copied to the top level and also nested under
                // trackingInfo. Because put replaces keys, a tracking key such as contentId
                // overrides the earlier value, while language and region, written after the loop,
                // override tracking entries with the same name.
                for (Map.Entry<String, String> entry : trackingInfo.entrySet()) {
                    customData.put(entry.getKey(), entry.getValue());
                }
                JSONObject trackingJSON = new JSONObject(trackingInfo);
                customData.put(KEY_TRACKING_INFO, trackingJSON);

            }
            customData.put(KEY_LANGUAGE, language);
            customData.put(KEY_REGION, region);
        } catch (JSONException e) {
            LOGE(TAG, "getMediaInfoForListing: JSONException", e);
        }

        // Build the MediaInfo Object
        @MediaInfo.StreamType int streamType = isRestart ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
        // Both branches above pick a value inside the NONE..LIVE range, so this check only
        // trips if the stream-type choice is changed.
        if (streamType < MediaInfo.STREAM_TYPE_NONE ||
                streamType > MediaInfo.STREAM_TYPE_LIVE) {
            throw new IllegalArgumentException("invalid stream type");
        }

        // The custom data travels as a single string; the airing's one imageUrl serves as both the
        // small and the large image.
        String customDataString = customData.toString();
        MediaMetadata metadata = buildMediaMetadata(airing.name, airing.imageUrl(), airing.imageUrl());
        // Only url, stream type, content type, metadata and custom data are filled; the remaining
        // constructor slots are null or -1.
        return new MediaInfo(url, streamType, HLS_CONTENT_TYPE, metadata, -1, null, null, customDataString, null, null, null, null, -1, null, null, null, null);
    }

    /**
     * Synchronous builder for audio content, with apiType audio plus mediaType AUDIO and no
     * authorization or authentication objects. castContent's custom entries are merged last, so
     * any of them can replace a standard key such as contentId or captions.
     */
    public static MediaInfo getMediaInfoForAudio(CastContent castContent, String swid, boolean isTablet, boolean isRestart, Context ctx) {
        LOGD(TAG, "getMediaInfoForAudio");

        JSONObject customData = new JSONObject();
        try {
            customData.put(KEY_CONTENT_ID, castContent.id());
            customData.put(KEY_API_TYPE, VALUE_API_TYPE_AUDIO);
            customData.put(KEY_SWID, swid);
            customData.put(KEY_MEDIA_TYPE, VALUE_MEDIA_TYPE_AUDIO);
            customData.put(KEY_DEVICE_TYPE, isTablet ? VALUE_DEVICE_TYPE_TABLET : VALUE_DEVICE_TYPE_PHONE);
            customData.put(KEY_APP_NAME, VALUE_APP_NAME);

            customData.put(KEY_CAPTIONS, buildCaptionData(ctx));
            if (castContent.customData() != null) {
                for (Map.Entry<String, String> entry : castContent.customData().entrySet()) {
                    customData.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            LOGE(TAG, "Failed to create custom data JSON", e);
        }
        String url = castContent.url();
        String customDataString = customData.toString();
        MediaMetadata metadata = buildMediaMetadata(castContent.name(), castContent.smallImageUrl(), castContent.largeImageUrl());
        // isRestart chooses LIVE, otherwise BUFFERED.
        int streamType = isRestart ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
        return new MediaInfo(url, streamType, HLS_CONTENT_TYPE, metadata, -1, null, null, customDataString, null, null, null, null, -1, null, null, null,null);
    }

    /**
     * Same shape as the audio builder, but with apiType video, no mediaType key and a stream type
     * that is always buffered. castContent's custom entries are merged last and override keys with
     * the same name.
     */
    public static MediaInfo getMediaInfoForVod(CastContent castContent, String swid, boolean isTablet, Context ctx) {
        LOGD(TAG, "getMediaInfoForVod");

        JSONObject customData = new JSONObject();
        try {
            customData.put(KEY_CONTENT_ID, castContent.id());
            customData.put(KEY_API_TYPE, VALUE_API_TYPE_VIDEO);
            customData.put(KEY_SWID, swid);
            customData.put(KEY_DEVICE_TYPE, isTablet ? VALUE_DEVICE_TYPE_TABLET : VALUE_DEVICE_TYPE_PHONE);
            customData.put(KEY_APP_NAME, VALUE_APP_NAME);
            customData.put(KEY_CAPTIONS, buildCaptionData(ctx));
            if (castContent.customData() != null) {
                for (Map.Entry<String, String> entry : castContent.customData().entrySet()) {
                    customData.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            LOGE(TAG, "Failed to create custom data JSON", e);
        }
        String url = castContent.url();
        String customDataString = customData.toString();
        MediaMetadata metadata = buildMediaMetadata(castContent.name(), castContent.smallImageUrl(), castContent.largeImageUrl());
        return new MediaInfo(url, MediaInfo.STREAM_TYPE_BUFFERED, HLS_CONTENT_TYPE, metadata, -1, null, null, customDataString, null, null, null, null, -1, null, null, null, null);
    }

    /**
     * Builds one autoplaying queue item per CastContent, with the same custom data the VOD builder
     * produces. The array keeps the list order, and an empty list yields an empty array.
     */
    public static MediaQueueItem[] getMediaQueueItemForVodArray(ArrayList<CastContent> mediaList, String swid, boolean isTablet, Context ctx) {
        LOGD(TAG, "getMediaQueueItemForVodArray");

        // Sized from the list and filled by a running index, so every slot is set once the loop
        // ends.
        MediaQueueItem[] queueItems = new MediaQueueItem[mediaList.size()];

        int index = 0;
        for (CastContent castContent : mediaList) {

            JSONObject customData = new JSONObject();
            try {
                customData.put(KEY_CONTENT_ID, castContent.id());
                customData.put(KEY_API_TYPE, VALUE_API_TYPE_VIDEO);
                customData.put(KEY_SWID, swid);
                customData.put(KEY_DEVICE_TYPE, isTablet ? VALUE_DEVICE_TYPE_TABLET : VALUE_DEVICE_TYPE_PHONE);
                customData.put(KEY_APP_NAME, VALUE_APP_NAME);
                // Caption settings are read again for every item, so each item carries the system
                // caption style current at build time.
                customData.put(KEY_CAPTIONS, buildCaptionData(ctx));
                if (castContent.customData() != null) {
                    for (Map.Entry<String, String> entry : castContent.customData().entrySet()) {
                        customData.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                LOGE(TAG, "Failed to create custom data JSON", e);
            }
            String url = castContent.url();
            String customDataString = customData.toString();
            MediaMetadata metadata = buildMediaMetadata(castContent.name(), castContent.smallImageUrl(), castContent.largeImageUrl());
            MediaInfo mediaInfo = new MediaInfo(url, MediaInfo.STREAM_TYPE_BUFFERED, HLS_CONTENT_TYPE, metadata, -1, null, null, customDataString, null, null, null, null, -1, null, null, null, null);
            // Autoplay each item and start preloading it 5 seconds ahead
            MediaQueueItem.Builder queueItem = new MediaQueueItem.Builder(mediaInfo);
            queueItem.setAutoplay(true);
            queueItem.setPreloadTime(5);
            queueItems[index++] = queueItem.build();
        }

        return queueItems;
    }

    /**
     * Format Alpha Value to String
     *
     * @param alpha alpha as a fraction between 0 and 1
     * @return String version of the alpha for output to json
     */
    private static String formatAlpha(final double alpha) {
        // The 0.0 pattern gives exactly one decimal place, and Locale.US forces a dot separator:
        // 0.502 gives 0.5, 1.0 gives 1.0 and 0.0 gives 0.0.
        DecimalFormat df = new DecimalFormat(KEY_ALPHA_FORMAT, DecimalFormatSymbols.getInstance(Locale.US));

        return df.format(alpha);
    }

    /**
     * Get The RGBA String from an int color
     *
     * @param intColor int representation of the color
     * @return rgba string version of color
     */
    private static String getRGBAStringFromIntColor(final int intColor) {
        // Channels come from the ARGB int, and alpha is scaled from 0..255 to 0..1 before
        // formatting. For example, 0xCC00FF00 has alpha 204, and 204/255 = 0.8, giving
        // rgba(0,255,0,0.8).
        int r = Color.red(intColor);
        int g = Color.green(intColor);
        int b = Color.blue(intColor);
        String a = formatAlpha(Color.alpha(intColor) / 255F);

        return String.format(Locale.US, KEY_RGBA_STRING, r, g, b, a);
    }

    /**
     * Initialize the Closed Caption Mapping for String type to Portable Strings
     *
     * @param ctx Context used to resolve the font names
     */
    private static void initClosedCaptionMapping(Context ctx) {
        // Each map is built once and then reused. Because the font map keys on localized strings
        // from ctx, the Context passed on the first call fixes the names used by all later
        // lookups.
        if (mFontStyleMapping == null) {
            mFontStyleMapping = new HashMap<>();
            // Keys are resource strings, while buildCaptionData looks up the raw typeface setting
            // value, so a match needs the two to be equal; both sans-serif entries map to
            // PROPORTIONAL_WITHOUT_SERIF.
            mFontStyleMapping.put(ctx.getString(R.string.cc_default_title_mixed), "DEFAULT");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_serif_monospace), "MONOSPACED_WITH_SERIF");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_serif), "PROPORTIONAL_WITH_SERIF");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_sans_serif_monospace), "MONOSPACED_WITHOUT_SERIF");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_sans_serif_condensed), "PROPORTIONAL_WITHOUT_SERIF");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_sans_serif), "PROPORTIONAL_WITHOUT_SERIF");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_casual), "CASUAL");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_cursive), "CURSIVE");
            mFontStyleMapping.put(ctx.getString(R.string.cc_font_small_caps), "SMALL_CAPITAL");
        }
        if (mCharEdgeMapping == null) {
            // Capacity 6 holds the five keys 0 to 4, which are matched against
            // CaptionStyle.edgeType in buildCaptionData.
            mCharEdgeMapping = new SparseArray<>(6);
            mCharEdgeMapping.put(0, "NONE");
            mCharEdgeMapping.put(1, "UNIFORM");
            mCharEdgeMapping.put(2, "DROP_SHADOW");
            mCharEdgeMapping.put(3, "RAISED");
            mCharEdgeMapping.put(4, "DEPRESSED");
        }
    }

}
