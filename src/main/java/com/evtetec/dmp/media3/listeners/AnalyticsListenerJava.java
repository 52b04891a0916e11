package com.evtetec.dmp.media3.listeners;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The base of the player's analytics listeners: an {@link AnalyticsListener} as a class, so that the Kotlin listeners
 * extend it and override only the callbacks they handle; every other callback keeps the interface's default.
 */
public abstract class AnalyticsListenerJava implements AnalyticsListener {
}
