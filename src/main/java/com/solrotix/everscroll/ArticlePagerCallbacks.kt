package com.solrotix.everscroll

/**
 * Callbacks for loading more data into the article pager and observing page changes.
 */
interface ArticlePagerCallbacks {
    /**
     * Handler for loadmore data callback.
     */
    fun loadMoreData(page: Int, offset: Int, totalCount: Int)

    /**
     * Reports the newly selected page index in the article pager.
     */
    fun onPageChangeListener(position: Int)
}
