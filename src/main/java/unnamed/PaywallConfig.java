package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import com.fentatia.paywall.interaction.ConfigurationJsonProvider;
import com.google.gson.JsonObject;
import com.solrotix.billing.paywall.PaywallContext;

import io.reactivex.Observable;

/**
 * The older Java paywall's layout and mutation values: the layout is the paywall configuration's
 * entry for the screen's paywall context, the mutation values are the screen's launch extras.
 */
public final class PaywallConfig implements ConfigurationJsonProvider {
    public final Bundle extras;
    public final PaywallEnvironment environment;
    public final Resources resources;
    /**
     * The configuration entry of the paywall context; the navigator sets it from the screen's
     * context.
     */
    public String jsonKey = PaywallContext.DEFAULT.getJsonKey();

    public PaywallConfig(Bundle extras, PaywallEnvironment environment, Resources resources) {
        this.extras = extras;
        this.environment = environment;
        this.resources = resources;
    }

    @Override
    public Observable<String> getDefaultConfigurationJson() {
        return Observable.fromCallable(() -> {
            String key = jsonKey;
            String json = environment.cache.get(key);
            if (json == null) {
                json = environment.paywallManager.loadConfigAsString(environment.context, key);
                environment.cache.put(key, json);
            }
            return json;
        });
    }

    /**
     * The launch extras' texts, by extra name.
     */
    @Override
    public Observable<String> getMutationJson() {
        return Observable.fromCallable(() -> {
            JsonObject values = new JsonObject();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) {
                        values.addProperty(key, (String) value);
                    }
                }
            }
            return values.toString();
        });
    }
}
