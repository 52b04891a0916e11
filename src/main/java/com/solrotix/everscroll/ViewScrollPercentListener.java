/*
 * Reports a view's vertical scroll as a percent plus the raw y offset.
 */
package com.solrotix.everscroll;

public interface ViewScrollPercentListener {
    void onScroll(float verticalScrollPercent, int scrollY);
}
