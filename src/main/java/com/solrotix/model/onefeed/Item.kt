/*
 * Holds one nested feed entry in which every property is nullable and defaults to null, so JSON
 * with any subset of keys can be read. The items property holds further Item values, which allows
 * nesting to any depth.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Item(
    val id: Long? = null,
    val cellStyle: String? = null,
    val cellType: String? = null,
    val isPremium: Boolean? = null,
    val event: Event? = null,
    val article: Article? = null,
    val video: Video? = null,
    val parentDate: String? = null,
    val parentId: String? = null,
    val parentType: String? = null,
    val publishedDate: String? = null,
    val type: String? = null,
    val autoPlaySettings: List<AutoPlaySettings>? = null,
    val nextVideoURL: String? = null,
    val tracking: Tracking? = null,
    val articlePosition: Int? = null,
    val nowId: String? = null,
    val videoId: String? = null,
    val adTag: String? = null,
    val items: List<Item>? = null,
)
