/*
 * Carries a nullable article id as a TelxEvent for sharing.
 */
package com.solrotix.articleviewer.event

import com.evtetec.telx.TelxEvent

data class ArticleShareEvent(val articleId: String?): TelxEvent
