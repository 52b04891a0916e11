package com.solrotix.model.pinwheel

/**
 * One page of a content feed: the [Cardable] items in [data] together with the paging values
 * [count], [limit] and [offset].
 */
data class PagedContentFeedResponse(
    val data: List<Cardable>,
    val count: Int,
    val limit: Int,
    val offset: Int
)
