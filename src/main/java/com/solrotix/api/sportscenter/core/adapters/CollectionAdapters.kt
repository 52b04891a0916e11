package com.solrotix.api.sportscenter.core.adapters

import com.solrotix.api.sportscenter.core.models.media.AnalyticsDto
import com.solrotix.api.sportscenter.core.models.media.DisplayDataDto
import com.solrotix.api.sportscenter.core.models.media.ImageItem
import com.solrotix.api.sportscenter.core.models.media.Video
import com.squareup.moshi.JsonAdapter

/**
 * The adapters that VertsItemAdapter reads and writes a collection item and its entries with.
 */
class CollectionAdapters(
    val videoAdapter: JsonAdapter<Video>,
    val imageItemAdapter: JsonAdapter<ImageItem>,
    val displayDataAdapter: JsonAdapter<DisplayDataDto>,
    val analyticsAdapter: JsonAdapter<AnalyticsDto>,
    val stringAdapter: JsonAdapter<String>,
    val intAdapter: JsonAdapter<Int>,
)
