/*
 * Outer command name that both InsightsCallbacks and the supports map use.
 */
package com.evtetec.cuento.webapp.insights.injection

const val COMMAND_INSIGHTS = "insights"
