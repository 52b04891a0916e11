/*
 * Pairs a composer ID with a sort order; the manager's reorder request writes each pair into its
 * URL as id:order, comma-separated.
 */
package com.solrotix.composer;

public class EspnComposerFavoriteData {
    private String mComposerId;
    private String mSortOrder;

    public EspnComposerFavoriteData(String composerId, String sortOrder) {
        mComposerId = composerId;
        mSortOrder = sortOrder;
    }

    public String getComposerId() {
        return mComposerId;
    }

    public void setComposerId(String composerId) {
        this.mComposerId = composerId;
    }

    /**
     * Returned as given, with no check on its numeric range or format.
     */
    public String getSortOrder() {
        return mSortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.mSortOrder = sortOrder;
    }

}
