/*
 * Holds the event edge client settings: HTTP settings, envelope category configurations keyed by
 * string, and optional socket overrides. Equality and hashCode both use all three values, so they
 * stay consistent.
 */
package com.jalnovo.sdk.configuration.eventedge

class EventEdgeClientSettings(
        val httpSettings: HttpSettings,
        val envelopeCategoryConfigurations: Map<String, EnvelopeCategoryConfiguration>,
        val socketOverrideSettings: SocketOverrideSettings?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventEdgeClientSettings) return false

        if (httpSettings != other.httpSettings) return false
        // Map equality compares entries, not identity, so two separately built maps with the same
        // keys and values count as equal.
        if (envelopeCategoryConfigurations != other.envelopeCategoryConfigurations) return false
        if (socketOverrideSettings != other.socketOverrideSettings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = httpSettings.hashCode()
        result = 31 * result + envelopeCategoryConfigurations.hashCode()
        // A null socketOverrideSettings hashes to 0, which matches equals treating two nulls as
        // equal.
        result = 31 * result + (socketOverrideSettings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "EventEdgeClientSettings(httpSettings=$httpSettings, envelopeCategoryConfigurations=$envelopeCategoryConfigurations, socketOverrideSettings=$socketOverrideSettings)"
}
