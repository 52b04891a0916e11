/*
 * Callbacks for article events: sessions started and stopped by id with a position, scroll offset
 * and height updates, video and external-link clicks, and swipe toggling.
 */
package com.solrotix.everscroll.web

interface WebArticleCallbacks {

    fun initiateOutBrain(isDelayRequired: Boolean)

    fun setArticleVideoClicked(id: String)

    fun startArticleSession(id: String, position: Int, isFeaturePhoneExperience: Boolean)

    fun stopArticleSession(id: String)

    fun updateArticleScrollPosition(id: String, articleScrollY: Int, articleScrollHeight: Int)

    fun updateSwipeStatus(doEnable: Boolean)

    fun trackArticleExternalLinkClicked(id: String, name: String, url: String)
}
