/*
 * Shows the article pager: onCreate reads paging counts, positions and the spinner and stats flags
 * from the arguments, onCreateView inflates the pager layout, and onActivityCreated builds an
 * ArticlePagerAdapter over the activity's fragment manager and whatever article list is held so
 * far. A list handed in before that is only stored and picked up when the adapter is built; one
 * handed in afterwards goes straight to the adapter with notifyDataSetChanged. The fragment also
 * switches swiping on the pager and reloads the web page fragments of that fragment manager.
 * onCreate and onCreateView are wrapped in tracing calls.
 */
package com.solrotix.everscroll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrotix.everscroll.utils.ArticleData;
import com.solrotix.everscroll.web.EspnWebBrowserFragment;

import com.solrotix.sharedcomponents.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import java.util.ArrayList;

import unnamed.ArticleHelperProvider;
import unnamed.ArticlePageListener;

@Instrumented
public class ItemDetailFragment extends Fragment implements ArticlePagerAdapter.PagingListener, TraceFieldInterface {
    public int articleListPosition = 0;
    public int articlePosition = 0;
    public ArticlePagerAdapter mAdapter;
    public Trace _nbs_trace;
    public boolean orientationChanged;
    public EverScrollPager pager;

    /**
     * The activity, when it implements ArticlePageListener; otherwise null.
     */
    public ArticlePageListener scrollHost;
    public boolean showGamesStats;
    /**
     * True only when arguments were given and did not report the parent container's spinner as
     * showing.
     */
    public boolean showSpinner = false;
    /**
     * Stays -1 until arguments with a totalCount key arrive; pageCount is only read alongside it.
     */
    public int totalCount = -1;
    public int pageCount;
    /**
     * The articles the pager pages through, handed in by the host.
     */
    public ArrayList<ArticleData> newsCompositeDataList;

    /**
     * Takes the host's article list, and hands it to the pager when one is showing.
     */
    public void setNewsCompositeDataList(ArrayList<ArticleData> newsCompositeDataList) {
        this.newsCompositeDataList = newsCompositeDataList;
        // Before onActivityCreated there is no adapter yet, and the stored list is picked up when
        // it is built.
        if (this.mAdapter != null) {
            this.mAdapter.articles = newsCompositeDataList;
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes a new article list and the paging counts of the given arguments, read as onCreate
     * reads them.
     */
    public void updateNewsData(ArrayList<ArticleData> newsCompositeDataList, Bundle arguments) {
        // Without a totalCount key both counts keep their values; with it, a missing pageCount
        // becomes 0.
        if (arguments != null && arguments.containsKey("totalCount")) {
            this.totalCount = arguments.getInt("totalCount", 0);
            this.pageCount = arguments.getInt("pageCount", 0);
        }
        setNewsCompositeDataList(newsCompositeDataList);
    }

    /**
     * Reloads the article pages (they sit in the activity's fragment manager, where the pager puts
     * them), as after a sign-in; a url reloads only the page that shows it.
     */
    public void reloadWebViews(String url) {
        // A detached fragment has no activity, so nothing is reloaded.
        if (getActivity() == null) {
            return;
        }
        for (Fragment page : getActivity().getSupportFragmentManager().getFragments()) {
            if (page instanceof EspnWebBrowserFragment) {
                EspnWebBrowserFragment webPage = (EspnWebBrowserFragment) page;
                // A null url reloads every page that has a web view; otherwise the match is
                // against browserUrl as rewritten in onCreateView, so the caller must pass that
                // form.
                if (webPage.webView != null && (url == null || url.equals(webPage.browserUrl))) {
                    webPage.webView.reload();
                }
            }
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Stores the trace handed in by the tracing agent.
        this._nbs_trace = trace;
    }

    @Override
    public void setPagingEnabled(boolean pagingEnabled) {
        // Calls made before onActivityCreated are dropped, since the pager does not exist yet.
        if (this.pager != null) {
            this.pager.setPagingEnabled(pagingEnabled);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof ArticlePageListener) {
            this.scrollHost = (ArticlePageListener) getActivity();
        }
        // Needs the view from onCreateView, whose layout holds the pager.
        this.pager = (EverScrollPager) getView().findViewById(R.id.pager);
        this.pager.scrollEnabled = true;
        // The adapter gets no config, which its constructor does not read.
        this.mAdapter = new ArticlePagerAdapter(getActivity(), getActivity().getSupportFragmentManager(), null);
        this.mAdapter.articles = this.newsCompositeDataList;
        this.pager.setAdapter(this.mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("ItemDetailFragment");
        boolean show = false;
        // Errors from the tracing call are swallowed so that onCreate still runs.
        try {
            TraceMachine.enterMethod(null, "ItemDetailFragment#onCreate", null);
        } catch (NoSuchFieldError error) {
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stats default to shown when the key is missing.
            this.showGamesStats = getArguments().getBoolean("extra_games_show_stats", true);
            this.orientationChanged = getArguments().getBoolean("is_orientation_changed", false);
            if (getArguments().containsKey("totalCount")) {
                this.totalCount = getArguments().getInt("totalCount", 0);
                this.pageCount = getArguments().getInt("pageCount", 0);
            }
            this.articleListPosition = getArguments().getInt("article_list_position", 0);
            this.articlePosition = getArguments().getInt("Article_position", 0);
            if (!getArguments().getBoolean("displaying_parent_container_spinner", false)) {
                show = true;
            }
            this.showSpinner = show;
        }
        TraceMachine.exitMethod();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        try {
            TraceMachine.enterMethod(null, "ItemDetailFragment#onCreateView", null);
        } catch (NoSuchFieldError error) {
        }
        view = inflater.inflate(R.layout.pager_news, container, false);
        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void onDestroy() {
        if (this.mAdapter != null && this.mAdapter.currentArticleId != null && getActivity().isFinishing()) {
            ArticleHelperProvider.getInstance().getHelper();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
