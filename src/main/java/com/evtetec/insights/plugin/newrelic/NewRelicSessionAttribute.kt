/*
 * Marks a session attribute as one that the New Relic recorder will store.
 */
package com.evtetec.insights.plugin.newrelic

import com.evtetec.insights.core.recorder.SessionAttribute

class NewRelicSessionAttribute(key: String, value: String) : SessionAttribute(key, value)
