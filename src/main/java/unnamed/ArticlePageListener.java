package unnamed;

/**
 * Host of the article pager (its activity), told which article page is shown.
 */
public interface ArticlePageListener {
    void onPageChanged(int position);
}
