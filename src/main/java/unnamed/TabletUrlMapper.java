package unnamed;

import com.google.gson.JsonElement;

import io.reactivex.functions.Function;

/**
 * Picks the tablet image URL out of the account link device assets.
 */
public final class TabletUrlMapper<T extends JsonElement> implements Function<T, String> {
    private final AccountLinkUrlConfig config;

    public TabletUrlMapper(AccountLinkUrlConfig config) {
        this.config = config;
    }

    @Override
    public String apply(T deviceAssets) {
        return config.getUrl(deviceAssets, "tabletURL");
    }
}
