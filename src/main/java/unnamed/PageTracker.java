package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The page the paywall screen reports in its page view event, kept across configuration changes.
 */
public class PageTracker extends ViewModel {
    public String previousPage;
    public String pageName;
    public String sectionName;
    public String pageType;
    public String siteSection;
    public String referrer;
}
