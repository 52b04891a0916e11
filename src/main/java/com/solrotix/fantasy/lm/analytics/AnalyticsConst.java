/*
 * Inherits the shared analytics key constants and adds none of its own.
 */
package com.solrotix.fantasy.lm.analytics;

public class AnalyticsConst extends AbsAnalyticsConst {

}
