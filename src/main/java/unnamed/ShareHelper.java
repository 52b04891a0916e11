package unnamed;

/**
 * What an article page shares: its id, title and link, kept up to date as the page moves on.
 */
public class ShareHelper {
    public ArticleScrollListener listener;
    public String articleId;
    public String shareTitle;
    public String shareLink;

    /**
     * @param url   the page's new address, shared from now on
     * @param title its title, or null to keep the current one
     */
    public void update(String url, String title) {
        shareLink = url;
        if (title != null) {
            shareTitle = title;
        }
    }
}
