/*
 * Backs BamWatchProvider with the app-wide WatchEspnManager singleton and related singletons.
 * Airing lookups go straight to the manager's SDK, airing selection goes to WatchEspnUtility, and
 * re-initialization goes to the application's watch SDK initializer. The edition is always null
 * and the feed picker is never shown.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.inapppurchase.UserManager;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.api.watch.graph.AiringsCallback;

import java.util.List;

public class EspnBamWatchProvider implements BamWatchProvider {
    private final WatchEspnManager watchEspnManager;
    private final UserManager userManager;

    /**
     * Both singletons are captured once when the provider is built.
     */
    public EspnBamWatchProvider() {
        watchEspnManager = WatchEspnManager.getInstance();
        userManager = UserManager.getInstance();
    }

    @Override
    public boolean isWatchAuthAvailable() {
        return watchEspnManager.isAuthAvailable();
    }

    @Override
    public boolean isValidDeeplink(String deeplink) {
        // Any non-empty string passes. The link's format is not checked.
        return !TextUtils.isEmpty(deeplink);
    }

    @Override
    public boolean isInitializingAlready() {
        return watchEspnManager.isInitializing();
    }

    @Override
    public void reinitializeWatchSDK(@NonNull DssVideoLoadingPresenter.ObservableWatchSdkListener observableWatchSdkListener) {
        // The listener is handed to the application-wide initializer, which reports when
        // initialization ends.
        ESPNFantasyApplication.watchSdkInitializer.initializeWatchSdk(observableWatchSdkListener);
    }

    @Override
    public void getAiringsFromEventId(@NonNull String eventId, @NonNull AiringsCallback airingsCallback) {
        // The SDK is fetched from the manager on each call, so the lookups depend on the SDK being
        // initialized first.
        watchEspnManager.getSdk().getAiringsFromEventId(eventId, airingsCallback);
    }

    @Override
    public void getAiringsFromId(@NonNull String id, @NonNull AiringsCallback airingsCallback) {
        watchEspnManager.getSdk().getAiringsFromId(id, airingsCallback);
    }

    @Override
    public void getAiringsFromDeepLinks(@NonNull List<String> deeplinks, @NonNull AiringsCallback airingsCallback) {
        watchEspnManager.getSdk().getAiringsFromDeepLinks(deeplinks, airingsCallback);
    }

    @Override
    public Airing getAuthorizedAiring(@NonNull List<Airing> airingList) {
        // Selection among the candidates happens in WatchEspnUtility.
        return WatchEspnUtility.selectAiringToPlay(airingList);
    }

    @Override
    public String getSwid() {
        // The SWID comes from the ESPN user credentials, not from the field userManager.
        return EspnUserManager.getInstance().getEspnCredentialSwid();
    }

    @Override
    public String getEdition() {
        // No edition is reported by this provider.
        return null;
    }

    @Override
    public boolean showPrePlayFeedPicker(@NonNull Airing selectedAiring, @NonNull List<Airing> airings) {
        // Playback never stops for a feed picker here.
        return false;
    }
}
