/*
 * Declares no members of its own; everything comes from AbsAnalyticsConst.
 */
package com.solrotix.fantasy.analytics;

public class AnalyticsConst extends AbsAnalyticsConst {
}
