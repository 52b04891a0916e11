/*
 * Names the string values for the back-press, deep-link and notification strategies. The
 * back-press and deep-link groups share the value "AppWrap".
 */
package com.evtetec.webapp.service

const val BACK_PRESSED_STRATEGY_DISMISS = "Dismiss"
const val BACK_PRESSED_STRATEGY_APP_WRAP = "AppWrap"
const val DEEP_LINK_STRATEGY_LOAD_URL = "LoadUrl"
const val DEEP_LINK_STRATEGY_APP_WRAP = "AppWrap"
const val NOTIFICATION_STRATEGY_HIDDEN_WHEN_PAGE_IS_ACTIVE = "HiddenWhenPageIsActive"
const val NOTIFICATION_STRATEGY_ALWAYS_SHOW = "AlwaysShow"
