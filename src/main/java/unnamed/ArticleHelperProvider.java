/*
 * Holds one ArticleHelper for the whole process, created with the class. Every getHelper call
 * returns it, so callers share its tracked article id.
 */
package unnamed;

/**
 * Gives the one article helper of the app.
 */
public final class ArticleHelperProvider {
    private static final ArticleHelperProvider INSTANCE = new ArticleHelperProvider();
    private final ArticleHelper helper = new ArticleHelper();

    private ArticleHelperProvider() {
    }

    public static ArticleHelperProvider getInstance() {
        return INSTANCE;
    }

    public ArticleHelper getHelper() {
        return helper;
    }
}
