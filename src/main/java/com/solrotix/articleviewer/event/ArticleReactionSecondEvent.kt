package com.solrotix.articleviewer.event

import com.evtetec.telx.TelxEvent

/**
 * Telx event of the reactions login modal being shown; it carries no payload, so every use shares
 * the one instance.
 */
object ArticleReactionSecondEvent : TelxEvent
