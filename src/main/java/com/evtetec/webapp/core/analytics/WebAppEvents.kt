/*
 * Two constant strings naming navigation methods: Button and Push Notification.
 */
package com.evtetec.webapp.core.analytics

const val NAV_METHOD_WEB_APP_BUTTON = "Button"
const val NAV_METHOD_WEB_APP_PUSH_NOTIFICATION = "Push Notification"
