/*
 * Sends media to a Cast receiver through the EspnVideoCastManager singleton, and turns remote
 * queue items back into MediaData. Each VOD item is wrapped in a CastContent with a custom-data
 * map holding the id, duration, share text, both stream URLs and a numeric content type. The SDK's
 * CastUtils then turns it into a MediaInfo or a MediaQueueItem array. Before a load,
 * isMediaUpdated compares stream URLs, or for live types the show ids, with what the receiver is
 * playing, and the load is skipped on a match. getMediaData reads back only items tagged with the
 * VOD content type, so the writer and reader must use the same keys. The other helpers check the
 * Google Play services version, show an update dialog, put the route button in a menu and report
 * the current cast state.
 */
package com.solrotix.android.media.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AlertDialog;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.app.MediaRouteButton;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrotix.android.media.R;
import com.solrotix.android.media.chromecast.EspnMediaRouteDialogFactory;
import com.solrotix.android.media.chromecast.EspnMediaRouterDialogListener;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.JsonUtils;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.CastContent;
import com.solrotix.watchespn.sdk.CastUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class holds no state of its own; all cast state is read from the
 * EspnVideoCastManager singleton.
 */
public class CastUtil {
    private final static String TAG = CastUtil.class.getSimpleName();

    /**
     * Used in two places: as the package whose versionCode isDeviceCastCompatible checks, and as
     * the id appended to MARKET_URL in the update dialog.
     */
    private static final String GMS_APP_PACKAGE = "com.google.android.gms";
    private static final String MARKET_URL = "market://details?id=";

    public static final String CONTENT_TYPE_REPLAY = "replay";
    public static final String CONTENT_TYPE_LIVE = "live";

    /**
     * isDeviceCastCompatible compares the installed Play services versionCode with this value; a
     * versionCode equal to it or above it counts as compatible.
     */
    public static final int ACCEPTED_GOOGLE_PLAY_VERSION = 9800000; //9.8.0

    /**
     * Responsive time duration to get casted stream data(position and duration) play. It can be used by fragment to use this interval time
     * to get the play position update.
     */

    public static final int SEEK_PULL_FREQUENCY = 1000; // 1 sec

    /**
     * Custom-data key for a live show id. createCastContent writes it, and isMediaUpdated and
     * isChromeCastLivePlayingSameMedia compare it between the new media and the current media.
     */
    public static final String KEY_CHROME_CAST_SHOW_ID = "liveShowId";
    /**
     * The content type is stored under this key as a decimal string, for example "1" for VOD.
     * getMediaData reads it back as an int, so any new writer must store the same numeric form.
     */
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String VALUE_DEVICE_TYPE_TABLET = "AndroidTablet";
    public static final String KEY_DEVICE_TYPE = "deviceType";

    /**
     * These keys are written by getCustomData(MediaData, int) and read by
     * getMediaData(MediaQueueItem); renaming one side alone breaks the round trip.
     */
    private static final String KEY_ID = "mediaID";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_SHARE_TEXT = "shareText";
    private static final String KEY_AD_FREE_STREAM_URL = "adFreeStreamUrl";
    private static final String KEY_AD_STREAM_URL = "adStreamUrl";

    /**
     * buildDeviceType returns this value when the isTablet boolean resource is false.
     */
    private static final String VALUE_DEVICE_TYPE_PHONE = "Android";

    private static final String CONTENT_TYPE = "application/x-mpegURL";

    /**
     * isMediaUpdated treats the two live values (2 and 4) by comparing show ids, and the other
     * values by comparing stream URLs.
     */
    public static final int CONTENT_TYPE_VOD = 1;
    public static final int CONTENT_TYPE_VOD_LIVE = 2;
    public static final int CONTENT_TYPE_AUDIO = 3;
    public static final int CONTENT_TYPE_AUDIO_LIVE = 4;

    /**
     * The annotation is kept only in source, so it is checked by lint and nothing enforces these
     * four values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONTENT_TYPE_VOD, CONTENT_TYPE_VOD_LIVE, CONTENT_TYPE_AUDIO, CONTENT_TYPE_AUDIO_LIVE})
    public @interface CastContentType {
    }

    /**
     * Launches playlist on chrome cast device.
     *
     * @param context             the context to check if the app is running on tablet.
     * @param espnVideoCastManager the instance of {@link EspnVideoCastManager}.
     * @param mediaDataList       the array of {@link MediaData} with playback params.
     * @param playIndex           the playlist index which to play.
     * @param repeatMode          the {@link MediaStatus} re-play behavior.
     * @param startPosition       the position to start resume playlist.
     */


    public static void loadMediaInQueue(Context context, @NonNull EspnVideoCastManager espnVideoCastManager, @NonNull List<MediaData> mediaDataList, int playIndex, int repeatMode, long startPosition, String videoUrlTransportType) {

        // Null entries are skipped, so if the input has nulls the built queue is shorter than
        // mediaDataList and positions no longer match one to one.
        ArrayList<CastContent> castContents = new ArrayList<>();
        for (MediaData mediaData : mediaDataList) {
            if (mediaData != null) {
                // Tagging the custom data with CONTENT_TYPE_VOD is what lets getMediaData turn
                // these queue items back into MediaData later.
                CastContent castContent = new CastContent(mediaData.id, mediaData.title, mediaData.thumbnailUrl, mediaData.posterImage, mediaData.getStreamUrl(), getCustomData(mediaData, CONTENT_TYPE_VOD));
                castContents.add(castContent);
            }
        }

        // If the helper returns null or an empty array, nothing is sent to the receiver.
        MediaQueueItem[] quItems = CastUtils.getMediaQueueItemForVodArray(castContents, videoUrlTransportType, context.getResources().getBoolean(R.bool.isTablet), context);

        if (quItems != null && quItems.length > 0) {
            // The caption JSON reflects the system captions setting at the moment of the call and
            // travels with the queue load.
            espnVideoCastManager.loadMediaInQueue(quItems, playIndex, repeatMode, startPosition, EspnCaptionsManager.getInstance().getCaptionMessageAsJSON());
        }
    }

    /*
     * Add video which to play in queue.
     *
     * @param context             the context to check if the app is running on tablet.
     * @param espnVideoCastManager the instance of {@link EspnVideoCastManager}
     * @param mediaDataList       the array of {@link MediaData} which to play in queue.
     */
    public static void addMediaInQueue(Context context, @NonNull EspnVideoCastManager espnVideoCastManager, @NonNull List<MediaData> mediaDataList, String videoUrlTransportType) {

        ArrayList<CastContent> castContents = new ArrayList<>();
        for (MediaData mediaData : mediaDataList) {
            // Unlike loadMediaInQueue, an entry whose stream URL equals the URL the receiver is
            // playing is dropped, so the current item is not appended again.
            if (mediaData != null && isMediaUpdated(espnVideoCastManager, mediaData.getStreamUrl(), null, CONTENT_TYPE_VOD)) {
                CastContent castContent = new CastContent(mediaData.id, mediaData.title, mediaData.thumbnailUrl, mediaData.posterImage, mediaData.getStreamUrl(), getCustomData(mediaData, CONTENT_TYPE_VOD));
                castContents.add(castContent);
            }
        }

        MediaQueueItem[] quItems = CastUtils.getMediaQueueItemForVodArray(castContents, videoUrlTransportType, context.getResources().getBoolean(R.bool.isTablet), context);
        if (quItems != null && quItems.length > 0) {
            // Appends to the existing remote queue instead of replacing it, with the current
            // caption JSON attached.
            espnVideoCastManager.addMediaInQueue(quItems, EspnCaptionsManager.getInstance().getCaptionMessageAsJSON());
        }
    }

    /**
     * Launches video file on chrome cast device.
     *
     * @param context        the context to check if the app is running on tablet.
     * @param event          the event {@link MediaUIEvent} with playback params.
     * @param streamTypeHLS the streamTypeHLS--> adFree or Adsupported
     */
    public static void launchMediaOnChromeCast(@NonNull Context context, @NonNull MediaUIEvent event, @NonNull String streamTypeHLS) {
        // Does nothing if there is no content, or if its stream URL is non-empty and equals the
        // URL the receiver is already playing.
        if ((event.content != null) && isMediaUpdated(EspnVideoCastManager.getEspnVideoCastManager(), event.content.getStreamUrl(), null, CONTENT_TYPE_VOD)) {
            MediaMetadata mediaMetadata = buildMediaMetadata(event.content.title, event.content.thumbnailUrl, event.content.posterImage);
            CastContent castContent = new CastContent(event.content.id, event.content.title, event.content.thumbnailUrl, event.content.posterImage, event.content.getStreamUrl(), getCustomData(event.content, CONTENT_TYPE_VOD));
            if (mediaMetadata != null) {
                // Playback starts at event.content.seekPosition; the MediaInfo itself is built by
                // the SDK helper from castContent, streamTypeHLS and the tablet flag.
                EspnVideoCastManager.getEspnVideoCastManager().loadMedia(CastUtils.getMediaInfoForVod(castContent, streamTypeHLS, context.getResources().getBoolean(R.bool.isTablet), context), false, event.content.seekPosition);
            }
        }
    }

    /**
     * Adds the thumbnail first and the poster second. An empty or null URL is skipped, so with no
     * thumbnail the poster ends up at index 0.
     */
    private static MediaMetadata buildMediaMetadata(@NonNull String title, @Nullable String thumbnailUrl, @Nullable String posterUrl) {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        mediaMetadata.putString("title", title);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(thumbnailUrl)));
        }
        if (!TextUtils.isEmpty(posterUrl)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(posterUrl)));
        }
        return mediaMetadata;
    }

    /**
     * Constructs the custom data map to be attached in MediaInfo object
     *
     * @param contentType   Content Type of the MediaInfo
     * @param mediaData The MediaData Object
     * @return Custom Data Map
     */
    public static Map<String, String> getCustomData(MediaData mediaData, int contentType) {
        // A null mediaData gives an empty map, not null. A null id becomes "", but shareText and
        // the two stream URLs may be stored as null values, which HashMap allows. The duration
        // becomes a decimal string, so 125 becomes "125".
        Map<String, String> map = new HashMap<>();
        if (mediaData != null) {
            map.put(KEY_ID, mediaData.id != null ? mediaData.id : "");
            map.put(KEY_DURATION, String.valueOf(mediaData.duration));
            map.put(KEY_SHARE_TEXT, mediaData.shareText);
            map.put(KEY_AD_FREE_STREAM_URL, mediaData.adFreeStreamUrl);
            map.put(KEY_AD_STREAM_URL, mediaData.adStreamUrl);
            map.put(KEY_CONTENT_TYPE, String.valueOf(contentType));
        }
        return map;
    }

    /**
     * Does nothing if the manager is null, the content is null, or the receiver already plays that
     * stream URL. Otherwise it hands off to playNextIfNotCurrent with no content id.
     */
    public static void playNext(@NonNull MediaUIEvent mediaUIEvent) {
        EspnVideoCastManager espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        if (espnVideoCastManager != null) {
            if (mediaUIEvent.content != null && isMediaUpdated(espnVideoCastManager, mediaUIEvent.content.getStreamUrl(), null, CONTENT_TYPE_VOD)) {
                espnVideoCastManager.playNextIfNotCurrent(mediaUIEvent, null /* contentID */);
            }
        }
    }

    /**
     * Never returns null. Null input gives an empty list, and items that are null or not tagged
     * VOD are left out.
     */
    public static List<MediaData> getMediaData(List<MediaQueueItem> list) {
        List<MediaData> mediaData = new ArrayList<>();

        if (list != null) {
            for (MediaQueueItem queueItem : list) {
                MediaData mediaDataS = getMediaData(queueItem);
                if (mediaDataS != null) {
                    mediaData.add(mediaDataS);
                }
            }
        }

        return mediaData;
    }

    /**
     * Returns null for a null item, for an item without custom data, and for any content type
     * other than CONTENT_TYPE_VOD.
     */
    public static MediaData getMediaData(MediaQueueItem queueItem) {
        if (queueItem == null) {
            return null;
        }

        MediaData data = null;

        // getMedia() and getMetadata() are used without null checks, so the item must carry a
        // MediaInfo that has metadata.
        MediaInfo mediaInfo = queueItem.getMedia();
        MediaMetadata mediaMetadata = mediaInfo.getMetadata();
        String title = mediaMetadata.getString(MediaMetadata.KEY_TITLE);
        List<WebImage> posterURLs = mediaMetadata.getImages();
        JSONObject customData = mediaInfo.getCustomData();

        if (customData != null) {
            int contentType = JsonUtils.getIntFromJSONObject(customData, KEY_CONTENT_TYPE);

            // Live and audio items (types 2, 3 and 4) are rejected here, so only queue items built
            // as VOD come back as MediaData.
            if (CONTENT_TYPE_VOD != contentType) {
                return null;
            }

            String id = JsonUtils.getStringFromJSONObject(customData, KEY_ID);
            String shareText = JsonUtils.getStringFromJSONObject(customData, KEY_SHARE_TEXT);
            int duration = JsonUtils.getIntFromJSONObject(customData, KEY_DURATION);
            String adStreamUrl = JsonUtils.getStringFromJSONObject(customData, KEY_AD_STREAM_URL);
            String adFreeStreamUrl = JsonUtils.getStringFromJSONObject(customData, KEY_AD_FREE_STREAM_URL);

            // Images are taken in the order buildMediaMetadata adds them: index 0 is the thumbnail
            // and index 1 the poster. With a single image, posterImage stays null.
            String imageUrl = null;
            if (posterURLs.size() > 0) {
                imageUrl = posterURLs.get(0).getUrl().toString();
            }

            String posterImage = null;
            if (posterURLs.size() > 1) {
                posterImage = posterURLs.get(1).getUrl().toString();
            }

            // The name and type are fixed placeholder strings because custom data does not carry
            // them; the URL parameter config comes from the current cast manager.
            data = new MediaData(id, imageUrl, adFreeStreamUrl, adStreamUrl, title, duration, "Unknown Name",
                    "Unknown Type", null, shareText, posterImage, EspnVideoCastManager.getEspnVideoCastManager().getVideoUrlParamConfig());
        }

        return data;
    }

    /**
     * Checks for the same media with CONTENT_TYPE_VOD_LIVE, so the show id in mediaInfo's custom
     * data is compared and no URL is. A null mediaInfo or a null manager makes the call return
     * without doing anything.
     */
    public static void launchVideoCastOnESPNCastApp(final MediaInfo mediaInfo, final long seekPosition, @Nullable final JSONObject customData) {
        final EspnVideoCastManager videoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        if (videoCastManager != null) {
            if (mediaInfo == null) {
                return;
            }

            if (isMediaUpdated(videoCastManager, null, mediaInfo, CONTENT_TYPE_VOD_LIVE)) {
                // The load is posted to the main looper, so it runs on the UI thread whatever
                // thread the caller is on; the final parameters are captured by the Runnable.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoCastManager.loadMedia(mediaInfo, false, seekPosition, customData);
                    }
                });
            } else {
                LogHelper.v(TAG, "Receiver Application is currently playing same media");
            }
        }
    }

    /**
     * Builds the device type for the MediaPlayerActivity
     *
     * @param context Context of the activity
     * @return device type
     */
    public static String buildDeviceType(Context context) {
        // Reads the isTablet boolean resource: true gives "AndroidTablet" and false gives
        // "Android".
        return context.getResources().getBoolean(R.bool.isTablet) ? VALUE_DEVICE_TYPE_TABLET : VALUE_DEVICE_TYPE_PHONE;
    }

    /**
     * Returns false only when the receiver already plays the same thing. For types 2 and 4 that
     * means the new MediaInfo's show id is non-empty and equals the current media's show id; for
     * other types it means streamUrl is non-empty and equals the remote media URL. Any exception,
     * such as one from a null manager, is logged and the method returns true.
     */
    public static boolean isMediaUpdated(EspnVideoCastManager videoCastManager, String streamUrl, MediaInfo mediaInfo, int currentContentype) {
        try {
            if ((currentContentype == CastUtil.CONTENT_TYPE_VOD_LIVE || currentContentype == CastUtil.CONTENT_TYPE_AUDIO_LIVE)) {
                // For live types the show id comes from mediaInfo and the streamUrl argument is
                // ignored.
                String currentLiveShowData = CastUtil.getCustomData(mediaInfo, CastUtil.KEY_CHROME_CAST_SHOW_ID);
                if (!TextUtils.isEmpty(currentLiveShowData) && currentLiveShowData.equals(CastUtil.getCustomData(videoCastManager.getCurrentMediaInfo(), CastUtil.KEY_CHROME_CAST_SHOW_ID))) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(streamUrl) && streamUrl.equals(videoCastManager.getRemoteMediaUrl())) {
                return false;
            }
        } catch (Exception e) {
            CrashlyticsHelper.logException(e);
        }
        return true;
    }

    /**
     * Despite the local name, works for any key. Returns the string stored under key, or null when
     * mediaInfo, its custom data or the key is missing. A JSONException is reported and also gives
     * null.
     */
    public static String getCustomData(MediaInfo mediaInfo, String key) {
        String showId = null;
        if (mediaInfo != null) {
            try {
                JSONObject customData = mediaInfo.getCustomData();
                if (customData != null && customData.has(key)) {
                    showId = customData.getString(key);
                }
            } catch (JSONException e) {
                CrashlyticsHelper.logAndReportException(e);
            }
        }

        return showId;
    }

    /**
     * This method detects whether device is chromecast compatible
     * @param context
     * @return boolean result
     *
     */
    public static boolean isDeviceCastCompatible(Context context) {
        try {
            GoogleApiAvailability gsmManager = GoogleApiAvailability.getInstance();
            int playService = gsmManager.isGooglePlayServicesAvailable(context);
            // SERVICE_VERSION_UPDATE_REQUIRED is let through here so that the installed
            // versionCode decides. A device that reports an update is needed can still pass if its
            // version meets ACCEPTED_GOOGLE_PLAY_VERSION.
            if (playService == ConnectionResult.SUCCESS || playService == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                // device can support Google play services
                PackageInfo info = context.getPackageManager().getPackageInfo(GMS_APP_PACKAGE, 0);
                int versionCode = info.versionCode;

                // Device can support google play services and its version is also 9.8.0 or above
                if (versionCode >= ACCEPTED_GOOGLE_PLAY_VERSION) {
                    LogHelper.v(TAG, "Google Play version :" + versionCode);
                    return true;
                }
                LogHelper.d(TAG, "Update google play service version");
            } else {
                LogHelper.v(TAG, "Google Play Service is not available on Device.");
            }
        } catch (Exception exception) {
            CrashlyticsHelper.logException(exception);
        }
        // Reached when the service is unavailable, when the version is too low, or when any
        // exception was thrown.
        return false;
    }

    /**
     * Displays an alert dialog to update play service
     *
     * @param activity
     */
    public static void playServiceUpdateDialog(final Activity activity) {

        // With a null activity no dialog is shown.
        if (activity != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).setMessage(MediaTranslationDictionary.getInstance().getTranslation("cast.error.updateGooglePlay")).setTitle(MediaTranslationDictionary.getInstance().getTranslation("cast.error.title.updateGooglePlay")).setPositiveButton(MediaTranslationDictionary.getInstance().getTranslation("cast.app.dialog.text.upgrade"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        // Opens the Play Store page for Play services through the market scheme.
                        // If no app handles the intent, the exception is logged and the dialog
                        // stays open, because cancel() comes after startActivity.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + GMS_APP_PACKAGE)));
                        dialog.cancel();
                    } catch (ActivityNotFoundException anfe) {
                        CrashlyticsHelper.logException(anfe);
                    }
                }
            }).setNegativeButton(MediaTranslationDictionary.getInstance().getTranslation("cast.app.dialog.text.notnow"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            }).show();

            // getButton is called after show(), when the dialog's buttons exist, to give both
            // buttons the same color.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.dialogue_button_blue));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.dialogue_button_blue));
        }

    }

    /**
     * Static method of creating chromecast button;
     *
     * @param context    the caller activity {@link Activity}
     * @param dialogType for showing dialog instance on {@link MediaRouteButton#onClick}
     * @return the instance of {@link MediaRouteButton}
     */
    public static MediaRouteButton setupChromeCastMenuItem(@NonNull final Activity context, Menu menu, @IntRange(from = 1, to = 2) int dialogType, @NonNull final ImageView overlayPlayServiceIcon, @NonNull VideoUrlParamConfig paramConfig, EspnMediaRouterDialogListener espnMediaRouterDialogListener) {
        // Returns null unless the device is cast compatible and the button lookup succeeds. There
        // are three branches. A compatible device initializes the manager, hides the overlay icon
        // and installs the route button. While Play services is updating, the overlay is only
        // hidden. When an update is required and the version check failed, the overlay is shown
        // and a tap opens the update dialog.
        MediaRouteButton mediaRouteButton = null;
        if (context != null && isDeviceCastCompatible(context)) {
            //Initialize EspnVideoCasManager
            EspnVideoCastManager.getEspnVideoCastManager().initCastManager(context, paramConfig);

            if (overlayPlayServiceIcon != null) {
                overlayPlayServiceIcon.setVisibility(View.GONE);
            }

            try {
                // The menu must already contain R.id.media_route_menu_item. If a RuntimeException,
                // such as a null item or a failed cast, is thrown before the button is assigned,
                // it is logged and the method returns null.
                CastButtonFactory.setUpMediaRouteButton(context, menu, R.id.media_route_menu_item);
                MenuItem mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);

                mediaRouteButton = (MediaRouteButton) mediaRouteMenuItem.getActionView();
                mediaRouteButton.setPadding(0, (int) context.getResources().getDimension(R.dimen.cast_router_button_top_padding), 0, 0);
                MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);

                // Set the dialog factory
                EspnMediaRouteDialogFactory espnMediaRouteDialogFactory = new EspnMediaRouteDialogFactory(dialogType, espnMediaRouterDialogListener);
                // The factory gets dialogType (1 or 2) and the listener, and decides which dialog
                // a click on the route button opens.
                mediaRouteButton.setDialogFactory(espnMediaRouteDialogFactory);

                // The manager's discoverable flag mirrors whether the route action provider
                // reports itself visible at setup time.
                if (mediaRouteActionProvider.isVisible()) {
                    EspnVideoCastManager.getEspnVideoCastManager().setChromecastDiscoverable(true);
                } else {
                    EspnVideoCastManager.getEspnVideoCastManager().setChromecastDiscoverable(false);
                }
            } catch (RuntimeException run) {
                CrashlyticsHelper.logException(run);
            }
        } else if (context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SERVICE_UPDATING) {
            // Hide the play service overlay icon while Google play service is updating
            if (overlayPlayServiceIcon != null) {
                overlayPlayServiceIcon.setVisibility(View.GONE);
            }
        } else if (context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            // Show the play service overlay icon if Google play service is outdated version
            if (overlayPlayServiceIcon != null) {
                overlayPlayServiceIcon.setVisibility(View.VISIBLE);
                overlayPlayServiceIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playServiceUpdateDialog(context);
                    }
                });
            }
        }
        return mediaRouteButton;
    }

    /**
     * Shows "<translated message> <route name>" only when both parts are non-empty. Otherwise the
     * TextView's text and visibility are left as they were.
     */
    public static void displayTextOnChromeCast(@NonNull TextView textView) {
        String friendlyDeviceName = EspnVideoCastManager.getEspnVideoCastManager().getSelectedRouterName();
        if (!TextUtils.isEmpty(friendlyDeviceName)) {
            String text = MediaTranslationDictionary.getInstance().getTranslation("cast.app.video.message");
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text + " " + friendlyDeviceName);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes into the caller's params map, which must not be null: the show id, and content type 4
     * for live or 3 otherwise. The show id is also used as the CastContent id.
     */
    public static CastContent createCastContent(String streamUrl, String title, boolean isLive, String showId, String description, String imageUrl, Map<String, String> params) {
        int contentType;
        params.put(KEY_CHROME_CAST_SHOW_ID, showId);
        if (isLive) {
            contentType = CastUtil.CONTENT_TYPE_AUDIO_LIVE;
        } else {
            contentType = CastUtil.CONTENT_TYPE_AUDIO;
        }
        params.put(KEY_CONTENT_TYPE, String.valueOf(contentType));
        return new CastContent(showId, title, imageUrl, description, streamUrl, params);
    }

    /*
     *  return true if the casted media is a buffered stream
     * */
    public static boolean isCastedMediaStreamingBuffered() {
        EspnVideoCastManager castManager = EspnVideoCastManager.getEspnVideoCastManager();
        // True only while casting with a current MediaInfo whose stream type is
        // STREAM_TYPE_BUFFERED; every other case, including not casting, gives false.
        if (castManager.isCasting() && castManager.getCurrentMediaInfo() != null && castManager.getCurrentMediaInfo().getStreamType() == MediaInfo.STREAM_TYPE_BUFFERED) {
            LogHelper.v(TAG, "Casted Media is STREAM_TYPE_BUFFERED");
            return true;
        }
        return false;
    }

    /**
     * True only while casting and only when the current and new show ids are both non-empty and
     * equal; when not casting it always returns false.
     */
    public static boolean isChromeCastLivePlayingSameMedia(@NonNull String newLiveShowId) {
        EspnVideoCastManager espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        if (espnVideoCastManager.isCasting()) {
            String currentLiveShowId = CastUtil.getCustomData(espnVideoCastManager.getCurrentMediaInfo(), KEY_CHROME_CAST_SHOW_ID);
            return !TextUtils.isEmpty(currentLiveShowId) && !TextUtils.isEmpty(newLiveShowId) && (currentLiveShowId.equals(newLiveShowId));
        }

        return false;
    }

}
