/*
 * Handles the ad map returned for a prestitial request: when the ad's payload length is greater
 * than the parent's minimum duration, it points the original MediaData at the ad's content URI and
 * launches the prestitial player. All launch settings come from the parent
 * PrestitialAdLookupListener, and any failure is logged and nothing is launched.
 */
package com.solrotix.fantasy.util;

import android.os.Bundle;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.activity.MainFragment;
import com.solrotix.fantasy.media.PrestitialAdRequestListener;
import com.solrotix.fantasy.media.PrestitialAdVodPlayerActivity;
import com.solrotix.fantasy.media.model.VMAP;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.vod.VODLauncher;

class PrestitialAdRequestCallback implements PrestitialAdRequestListener {

    /**
     * Source of the minimum duration, site section, gateway and fragment used for the launch.
     */
    final PrestitialAdLookupListener parent;
    final MediaData mediaData;

    PrestitialAdRequestCallback(
            final PrestitialAdLookupListener parent,
            final MediaData mediaData
    ) {
        this.parent = parent;
        this.mediaData = mediaData;
    }


    @Override
    public void onPrestitialAdRequested(VMAP vmap) {

        try {

            // A missing extensions or UnicornOnce block throws here, and the catch below turns
            // that into a logged no-op.
            int payloadLength = vmap.getExtensions().getUnicornOnce().getPayloadlength();

            // The comparison is strict: with a minimum of 15 and a payload length of 15, nothing
            // is launched.
            if (payloadLength > this.parent.minimumDuration) {
                final String adTagUrl = vmap.getExtensions().getUnicornOnce().getContenturi().toString();

                // The same MediaData object is changed in place, so the ad content URI replaces
                // the stream URL that the lookup listener used.
                mediaData.adStreamUrl = adTagUrl;
                // Share data and the URL parameter config are cleared, so the launch uses only the
                // client config passed below.
                mediaData.shareLink = null;
                mediaData.shareText = null;
                mediaData.videoUrlParamConfig = null;

                MediaUIEvent mediaUIEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.LAUNCH).setContent(mediaData).build();

                // The player-launched flag is set before launch is called.
                MainFragment.setVideoPlayerLaunched(true);

                VODLauncher vodLauncher = VODLauncher.getInstance();
                vodLauncher.launch(
                        parent.webAppInterface.mainFragment.getActivity(),
                        parent.mediaVideoGateway,
                        mediaUIEvent,
                        PrestitialAdVodPlayerActivity.class,
                        false,
                        new Bundle(),
                        ESPNFantasyApplication.getClientVideoUrlParamConfig(parent.siteSectionId, parent.webAppInterface.mainFragment.getActivity())
                        , true, false);

            }

        } catch (Exception ex) {
            // Any exception, including a null activity from the fragment, is logged and the ad is
            // skipped.
            CrashlyticsHelper.logException(ex);
        }

    }

}
