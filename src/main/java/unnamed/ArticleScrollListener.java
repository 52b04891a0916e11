package unnamed;

/**
 * Receives the scroll and link events of the article pages.
 */
public interface ArticleScrollListener {
    void onArticleScrolled(String eventName, int position, boolean userInitiated);

    void onLinkClicked(String url);

    void onLinkOpened(boolean clicked);
}
