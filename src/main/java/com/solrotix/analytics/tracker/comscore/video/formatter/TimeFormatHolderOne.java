/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter;

public final class TimeFormatHolderOne {
}
