/*
 * Fetches videos for a list of ids, one id per request, and posts each one to the media bus as
 * MediaData. Each requestData call takes the next id from videoArray by advancing videoIndex, so
 * successive requests walk the list in order and stop once it runs out. requestVideo asks
 * NetworkFacade for the video and rewrites its progressive download link with a guid override and
 * ad, site section and user query parameters. It then converts the video and hands the result to a
 * VideoRequestListener. onNext stops analytics tracking when a FINISH UI event arrives, and
 * network and bus failures are only logged.
 */
package com.solrotix.fantasy.media;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaDataResponseEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.model.VMAP;
import com.solrotix.fantasy.network.NetworkFacade;
import com.solrotix.fantasy.network.response.media.MediaVideo;
import com.solrotix.fantasy.network.response.media.VideoResponse;
import com.solrotix.fantasy.util.NetworkUtilsKt;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.vod.analytics.MediaAnalyticsDispatcher;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Requests the videos in the given id list one at a time, turns each MediaVideo into MediaData via its
 * transformData and posts the result to the media bus.
 */
public class MediaVideoGateway implements ESPNMediaObserver {

    /**
     * Ids to request, in order. When this is null, requestData does nothing.
     */
    private ArrayList<String> videoArray;
    /**
     * Index of the next id to request. It only ever increases, so each id is requested at most
     * once for the life of this instance.
     */
    private int videoIndex = 0;
    /**
     * Used to look up string resources and passed to transformData, so it must outlive any pending
     * request.
     */
    private Activity activity;

    public MediaVideoGateway(Activity activity, ArrayList<String> videoArray) {
        this.activity = activity;
        this.videoArray = videoArray;
    }

    @Override
    public void requestData(MediaDataRequestEvent event) {
        final MediaDataRequestEvent mediaDataRequestEvent = event;
        // The index is post-incremented. With three ids, the first three calls request ids 0, 1
        // and 2, and a fourth call posts nothing because 3 < 3 is false.
        if (videoArray != null && videoIndex < videoArray.size()) {
            requestVideo(videoArray.get(videoIndex++), null, new VideoRequestListener() {
                @Override
                public void onVideoRequested(MediaData data) {
                    List<MediaData> content = new ArrayList<>();
                    content.add(data);
                    // Copies the request's offset and limit into the response so the receiver can
                    // match it to its request. The content list always holds exactly one item.
                    MediaDataResponseEvent responseEvent = new MediaDataResponseEvent(
                            MediaDataResponseEvent.Type.MEDIA_DATA_OBTAINED,
                            mediaDataRequestEvent.offset,
                            mediaDataRequestEvent.limit,
                            content);
                    CommonMediaBus.getInstance().post(responseEvent);
                }
            });
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors from the media bus subscription are only logged.
        CrashlyticsHelper.logException(e);
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaUIEvent) {
            MediaUIEvent uiEvent = (MediaUIEvent) mediaEvent;
            // Only MediaUIEvent of type FINISH is acted on. Other UI event types and non-UI events
            // are ignored.
            switch (uiEvent.type) {
                case FINISH:
                    MediaAnalyticsDispatcher.getInstance().stopTracking(uiEvent.content);
                    break;
            }
        }
    }

    /**
     * Requests a video by id and adds the ad and site section parameters to its download link.
     */

    public void requestVideo(String video_id, final String siteSection, final VideoRequestListener requestVideoListener) {
        // The listener is called only from onNext, and only when the response and its content are
        // non-null. On error the failure is logged and the listener is never called.
        NetworkFacade.getInstance().requestVideo(new Observer<VideoResponse>() {
                                                     @Override
                                                     public void onCompleted() {
                                                     }

                                                     @Override
                                                     public void onError(Throwable e) {
                                                         CrashlyticsHelper.logException(e);
                                                     }

                                                     @Override
                                                     public void onNext(VideoResponse videoResponse) {
                                                         if (videoResponse != null && videoResponse.content != null) {
                                                             // Only the video in the first content entry is used.
                                                             MediaVideo video = videoResponse.content.get(0).video;
                                                             // A video without a progressive link skips the
                                                             // rewrite and is converted as it is.
                                                             if (video.hasProgressiveDownloadLink()) {
                                                                 String urlLink = video.getProgressiveDownloadLink();
                                                                 Uri videoUri = Uri.parse(urlLink);
                                                                 // Builds on the parsed link, so its existing path
                                                                 // and query parameters are kept and the new
                                                                 // parameters are appended after them.
                                                                 Uri.Builder uriBuilder = videoUri.buildUpon();

                                                                 // Override the guid if an override is set.
                                                                 overrideGuid(uriBuilder, videoUri);

                                                                 // add advertising id.
                                                                 String gadid = ESPNFantasyApplication.getSingleton().getGoogleAdvertisingId();
                                                                 // The advertising id parameter is added only when an
                                                                 // id is available.
                                                                 if (gadid != null) {
                                                                     uriBuilder.appendQueryParameter(activity.getString(R.string.fw_gad_id_param), gadid);
                                                                 }

                                                                 // A null or empty siteSection falls back to the
                                                                 // default resource value. requestData always passes
                                                                 // null, so its videos always get the default.
                                                                 String appSiteSection = TextUtils.isEmpty(siteSection) ? activity.getString(R.string.csid_app_site_section_value) : siteSection;
                                                                 uriBuilder.appendQueryParameter(activity.getString(R.string.csid_app_site_section_key), appSiteSection);

                                                                 // The user id parameter is appended unconditionally,
                                                                 // with whatever value the user manager returns.
                                                                 uriBuilder.appendQueryParameter(activity.getString(R.string.fw_euid_swid), EspnUserManager.getInstance().getEspnCredentialSwid());
                                                                 // The same advertising id is added a second time
                                                                 // under a different key, under the same non-null
                                                                 // condition.
                                                                 if (ESPNFantasyApplication.getSingleton().getGoogleAdvertisingId() != null) {
                                                                     uriBuilder.appendQueryParameter(activity.getString(R.string.uparam_d_id), ESPNFantasyApplication.getSingleton().getGoogleAdvertisingId());
                                                                 }

                                                                 // build uri and set it.
                                                                 String decodedVideoUrl = NetworkUtilsKt.decodeUrl(uriBuilder.toString());
                                                                 // The rebuilt URL is decoded and written back onto
                                                                 // the video, replacing its original link before
                                                                 // transformData runs.
                                                                 video.setProgressiveDownloadLink(decodedVideoUrl);
                                                             }

                                                             MediaData data = video.transformData(activity);
                                                             // Ads are allowed only for users who are not
                                                             // premium.
                                                             data.canPlayAd = !ESPNFantasyApplication.getSingleton().isPremiumUser();
                                                             requestVideoListener.onVideoRequested(data);
                                                         }
                                                     }
                                                 },
                video_id);
    }

    /**
     * Fetches prestitial ad data for the given id and passes the VMAP to the listener. Errors are
     * only logged, and in that case the listener is not called.
     */
    public void requestPrestitalAd(String id, final PrestitialAdRequestListener prestitialAdRequestListener) {


        NetworkFacade.getInstance().requestPrestitialAd(new Observer<VMAP>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CrashlyticsHelper.logException(e);
            }

            @Override
            public void onNext(VMAP vmap) {
                prestitialAdRequestListener.onPrestitialAdRequested(vmap);
            }
        }, id);
    }


    /**
     * Replaces every occurrence of the production guid resource in the video's path with the
     * configured override. With no override set, the builder is left untouched. For example, path
     * /a/PROD/b with override X becomes /a/X/b. Only the path is set here, so query parameters
     * already on the builder are kept.
     */
    public void overrideGuid(Uri.Builder uriBuilder, Uri videoUri) {
        String overrideGuid = ESPNFantasyApplication.getSingleton().getVideoGuidOverride();
        if (TextUtils.isEmpty(overrideGuid)) {
            return;
        }

        // A path that does not contain the production guid is written back unchanged, because
        // replace finds nothing to change.
        if (videoUri.getPath() != null) {
            String productionGuid = activity.getResources().getString(R.string.production_guid);

            // Update the path to use the override guid.
            uriBuilder.path(videoUri.getPath().replace(productionGuid, overrideGuid));
        }
    }

}
