/*
 * Holds one process-wide provider of the article pages' helpers. The web helper is created once
 * with the provider, so every caller shares it.
 */
package unnamed;

/**
 * Gives the article pages their web and article helpers.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Provider provider = new Provider();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public static final class Provider {
        private final WebHelper webHelper = new WebHelper();

        public WebHelper getWebHelper() {
            return webHelper;
        }

        /**
         * The article helper is not kept here. It is fetched from ArticleHelperProvider on each
         * call, so both paths give the same instance.
         */
        public ArticleHelper getArticleHelper() {
            return ArticleHelperProvider.getInstance().getHelper();
        }
    }
}
