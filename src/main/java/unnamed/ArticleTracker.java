package unnamed;

/**
 * Tracks when an article page is shown to and hidden from the reader.
 */
public interface ArticleTracker {
    void trackArticleShown(String articleId, int position, boolean specialUrl);

    void trackArticleHidden(String articleId);
}
