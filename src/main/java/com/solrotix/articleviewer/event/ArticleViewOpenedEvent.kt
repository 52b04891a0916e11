/*
 * Carries the same four fields as ArticleChangeEvent, headline, story id, premium flag and byline,
 * as a TelxEvent.
 */
package com.solrotix.articleviewer.event

import com.evtetec.telx.TelxEvent

data class ArticleViewOpenedEvent(val headline: String,
                                            val storyId: String,
                                            val premiumContent: Boolean,
                                            val byline: String): TelxEvent
