package com.solrotix.articleviewer

import com.evtetec.mvi.SystemEvent

/**
 * Event indicating that the device share functionality should be triggered.
 */
object ShareEvent : SystemEvent
