/*
 * An immutable telemetry event with the same six page fields that PageTracker keeps. Each field is
 * set once in the constructor and may be null.
 */
package unnamed;

import com.evtetec.telx.TelxEvent;

/**
 * A page view of the older Java paywall screen.
 */
public final class PageViewEvent implements TelxEvent {
    public final String previousPage;
    public final String pageName;
    public final String sectionName;
    public final String pageType;
    public final String siteSection;
    public final String referrer;

    /**
     * All six parameters are Strings, so only their order decides which field each value fills,
     * and swapped arguments still compile.
     */
    public PageViewEvent(String previousPage, String pageName, String sectionName, String pageType,
                         String siteSection, String referrer) {
        this.previousPage = previousPage;
        this.pageName = pageName;
        this.sectionName = sectionName;
        this.pageType = pageType;
        this.siteSection = siteSection;
        this.referrer = referrer;
    }
}
