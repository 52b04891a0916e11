// Stand-in for com.google.ads.interactivemedia.v3.api.ImaSdkFactory (Google IMA SDK, not served): makes the SDK's objects. No ad
// service runs here: the loaders it makes answer every request with an error (no ads), so no AdsManager is ever
// made; the settings, requests, containers and obstructions hold what is set on them.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out one shared factory whose methods build plain holders: settings, requests, obstructions
 * and display containers keep what is set on them, and each loader answers requestAds by firing an
 * AdErrorEvent at its error listeners.
 */
public class ImaSdkFactory {

    private static ImaSdkFactory instance;

    private ImaSdkFactory() {
    }

    public static synchronized ImaSdkFactory getInstance() {
        if (instance == null) {
            instance = new ImaSdkFactory();
        }
        return instance;
    }

    public static AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer videoAdPlayer) {
        return new DisplayContainer(container, videoAdPlayer);
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new SdkSettings();
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new RenderingSettings();
    }

    public AdsRequest createAdsRequest() {
        return new Request();
    }

    public FriendlyObstruction createFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        return new Obstruction(view, purpose, detailedReason);
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer adDisplayContainer) {
        // The three arguments are ignored, whereas the SDK ties the loader to the settings and
        // container.
        return new Loader();
    }

    private static final class SdkSettings implements ImaSdkSettings {
        private boolean debugMode;

        @Override
        public boolean isDebugMode() {
            return debugMode;
        }

        @Override
        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }
    }

    private static final class RenderingSettings implements AdsRenderingSettings {
        private boolean disableUi;

        @Override
        public boolean getDisableUi() {
            return disableUi;
        }

        @Override
        public void setDisableUi(boolean disableUi) {
            this.disableUi = disableUi;
        }
    }

    private static final class Request implements AdsRequest {
        private String adTagUrl;
        private ContentProgressProvider contentProgressProvider;

        @Override
        public String getAdTagUrl() {
            return adTagUrl;
        }

        @Override
        public void setAdTagUrl(String adTagUrl) {
            this.adTagUrl = adTagUrl;
        }

        @Override
        public ContentProgressProvider getContentProgressProvider() {
            return contentProgressProvider;
        }

        @Override
        public void setContentProgressProvider(ContentProgressProvider contentProgressProvider) {
            this.contentProgressProvider = contentProgressProvider;
        }
    }

    private static final class Obstruction implements FriendlyObstruction {
        private final View view;
        private final FriendlyObstructionPurpose purpose;
        private final String detailedReason;

        Obstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
            this.view = view;
            this.purpose = purpose;
            this.detailedReason = detailedReason;
        }
    }

    private static final class DisplayContainer implements AdDisplayContainer {
        private final ViewGroup container;
        private final VideoAdPlayer videoAdPlayer;
        private final List<FriendlyObstruction> obstructions = new ArrayList<>();

        DisplayContainer(ViewGroup container, VideoAdPlayer videoAdPlayer) {
            this.container = container;
            this.videoAdPlayer = videoAdPlayer;
        }

        @Override
        public void registerFriendlyObstruction(FriendlyObstruction friendlyObstruction) {
            obstructions.add(friendlyObstruction);
        }

        @Override
        public void unregisterAllFriendlyObstructions() {
            obstructions.clear();
        }
    }

    private static final class Loader implements AdsLoader {
        private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
        /**
         * Kept but never called, as no AdsManager is made.
         */
        private final List<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();

        /** No ad service: the request is answered with an error, as an ad server that has no ads for it answers. */
        @Override
        public void requestAds(AdsRequest adsRequest) {
            final AdError error = new AdError("No ad service: no ads for " + adsRequest.getAdTagUrl());
            AdErrorEvent event = new AdErrorEvent() {
                @Override
                public AdError getError() {
                    return error;
                }
            };
            // Listeners fire synchronously inside requestAds, where the SDK answers later, so a
            // listener added after the call hears nothing.
            for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                listener.onAdError(event);
            }
        }

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            errorListeners.add(adErrorListener);
        }

        @Override
        public void removeAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            errorListeners.remove(adErrorListener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener adsLoadedListener) {
            loadedListeners.add(adsLoadedListener);
        }

        @Override
        public void removeAdsLoadedListener(AdsLoadedListener adsLoadedListener) {
            loadedListeners.remove(adsLoadedListener);
        }
    }
}
