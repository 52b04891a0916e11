/*
 * Decides when a scrolling list should request its next page. The host calls onPageChange on each
 * scroll, and loadMore fires at most once each time the item count grows. initListenerData seeds
 * the counts, and setBufferCount sets how near the end loading starts.
 */
package com.solrotix.everscroll;

/**
 * Generic pagination class for scroll views and list views
 */
public abstract class EverScrollPagingListener {
    private boolean mIsLoading = false;
    private int mBufferCount = 2;
    private int mCurrentItemCount = 0;
    private int mPageCount = 0;

    public void onPageChange(int firstVisibleItem, int totalItemCount, boolean hasMorePages) {
        if (totalItemCount >= 0) {
            // Only growth clears the loading flag. A count that stays the same or shrinks keeps a
            // pending load blocking new requests.
            if (totalItemCount > mCurrentItemCount) {
                mCurrentItemCount = totalItemCount;
                mIsLoading = false;
            }
            // Example: with buffer 2, 20 items and first visible index 18, 20 - 18 = 2 triggers
            // loadMore, and the flag then blocks repeats.
            if (!mIsLoading && totalItemCount >= 1 && (totalItemCount - firstVisibleItem) <= mBufferCount && hasMorePages) {
                loadMore(mPageCount + 1, firstVisibleItem, totalItemCount);
                mIsLoading = true;
            }
        }
    }
    public abstract void loadMore(int page, int firstVisibleItem, int totalItemCount);

    public void setBufferCount(int bufferCount){
        this.mBufferCount = bufferCount;
    }

    public void initListenerData(int initialPageCount, int initialItemSize) {
        if (initialItemSize > 0) {
            mIsLoading = true;
        }
        mCurrentItemCount = initialItemSize;
        mPageCount = initialPageCount;
    }
}
