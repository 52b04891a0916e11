package unnamed;

import android.content.Context;

import com.evtetec.paywall.paywall.nudge.MediaUrlProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.solrotix.billing.utils.PaywallManager;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The account link screen's image config: the device assets of the paywall's account linking config, and
 * the builder that sizes a DTC image URL for the screen.
 */
public final class AccountLinkUrlConfig {
    private static final String KEY_ACCOUNT_LINKING = "accountLinking";
    private static final String KEY_DEVICE_ASSETS = "deviceAssets";

    private final PaywallManager paywallManager;
    public final MediaUrlProvider dtcUrlBuilder;

    @Inject
    public AccountLinkUrlConfig(PaywallManager paywallManager, MediaUrlProvider dtcUrlBuilder) {
        this.paywallManager = paywallManager;
        this.dtcUrlBuilder = dtcUrlBuilder;
    }

    /**
     * The device assets config, read on the io scheduler and delivered on the main thread; JSON null when
     * the config has none.
     */
    public Observable<JsonElement> createObservable(Context context) {
        return Observable.fromCallable(() -> {
                    JsonElement accountLinking = paywallManager.loadConfig(context, KEY_ACCOUNT_LINKING);
                    JsonElement deviceAssets = accountLinking.isJsonObject()
                            ? accountLinking.getAsJsonObject().get(KEY_DEVICE_ASSETS) : null;
                    return deviceAssets != null ? deviceAssets : JsonNull.INSTANCE;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The URL under the given key of the device assets; empty when the config has no such string.
     */
    public String getUrl(JsonElement deviceAssets, String key) {
        if (deviceAssets != null && deviceAssets.isJsonObject()) {
            JsonElement node = deviceAssets.getAsJsonObject().get(key);
            if (node != null && node.isJsonPrimitive()) {
                return node.getAsString();
            }
        }
        return "";
    }
}
