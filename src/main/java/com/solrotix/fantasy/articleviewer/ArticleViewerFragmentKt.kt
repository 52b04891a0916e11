/*
 * Key strings shared by the viewer's arguments, saved state and analytics; the fixed JVM class
 * name lets Java code reach them as ArticleViewerFragmentKt.
 */
@file:JvmName("ArticleViewerFragmentKt")

package com.solrotix.fantasy.articleviewer

const val HEADLINE_NEWS = "HeadlineNews"

const val ARTICLE_PAGE = "article_page" // ==> int
const val ARTICLE_OFFSET = "article_offset" // ==> int
const val EXTRA_IS_DEEPLINK = "extra_is_deeplink" // ==> boolean
const val DEEP_LINK_STORY_URL = "deep_link_story_url" // ==>String

/**
 * loadDetailPane writes mTotalCount and mPage into the pane's bundle under these two keys.
 */
const val TOTAL_COUNT = "totalCount" // ==> int
const val PAGE_COUNT = "pageCount"

const val IS_ORIENTATION_CHANGED = "is_orientation_changed"


const val EXTRA_NEWS_DATA = "extra_news_data"
const val EXTRA_NEWS_CONTENT_ID = "extra_news_content_id"

const val EXTRA_ANALYTICS_DATA = "extra_analytics_data"
const val EXTRA_URL = "extra_deeplink_url"

const val TAG = "ArticleViewerFragment"
