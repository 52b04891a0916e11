/*
 * Carries an article's headline, story id, premium flag and byline as a TelxEvent payload.
 */
package com.solrotix.articleviewer.event

import com.evtetec.telx.TelxEvent

data class ArticleChangeEvent(val headline: String,
                                     val storyId: String,
                                     val premiumContent: Boolean,
                                     val byline: String): TelxEvent
