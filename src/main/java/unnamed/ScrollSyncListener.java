package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.solrotix.articleviewer.EspnArticleViewerFragment;

/**
 * Keeps the article viewer's scroll state in step with its scroll view: the offset into the content
 * wrapper's scroll range, and whether the reader has scrolled the article.
 */
public class ScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {
    private final EspnArticleViewerFragment fragment;
    private final ScrollView scrollView;
    private final View contentWrapper;

    public ScrollSyncListener(EspnArticleViewerFragment fragment, ScrollView scrollView, View contentWrapper) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.contentWrapper = contentWrapper;
    }

    @Override
    public void onScrollChanged() {
        int range = Math.max(0, contentWrapper.getHeight() - scrollView.getHeight());
        fragment.scrollOffset = Math.min(scrollView.getScrollY(), range);
        if (fragment.scrollOffset > 0) {
            fragment.hasScrolled = true;
        }
    }
}
