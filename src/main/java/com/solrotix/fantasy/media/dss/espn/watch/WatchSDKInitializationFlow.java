/*
 * Kicks off SDK setup only when no authenticator exists or auth is unavailable; otherwise it
 * succeeds at once with true. In the setup case, the initializer calls back into this listener,
 * which feeds the result through a subject.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Initializes the Watch SDK when needed and reports the result of the initialization as a {@link Single}.
 */
public class WatchSDKInitializationFlow implements WatchEspnManager.WatchSDKInitListener {

    /**
     * Replays its last value, so a subscriber that arrives after the callback still receives the
     * result.
     */
    private final BehaviorSubject<Boolean> onInitialized = BehaviorSubject.create();

    public Single<Boolean> initialize() {
        WatchEspnManager watchEspnManager = WatchEspnManager.getInstance();
        if (watchEspnManager.getAuthenticator() == null ||
                !watchEspnManager.isAuthAvailable()) {

            ESPNFantasyApplication.watchSdkInitializer.initializeWatchSdk(this);
            return Single.fromObservable(onInitialized);
        } else {
            return Single.just(true);
        }
    }

    @Override
    public void onInitializationComplete(boolean isAuthenticatorSet) {
        onInitialized.onNext(isAuthenticatorSet);
        // Single.fromObservable emits only on completion and fails if nothing was emitted, so
        // onNext must come before onComplete.
        onInitialized.onComplete();
    }

    @Override
    public String getSwid() {
        return EspnUserManager.getInstance().getEspnCredentialSwid();
    }

    @Override
    public String getEdition() {
        return null;
    }

}
