/*
 * Holds an ad session's id and two optional URLs and gives the class value semantics: equals and
 * hashCode both use exactly those three fields. Two sessions built from equal strings therefore
 * compare equal and hash alike, including inside InsertionRecipe.equals and hashCode.
 */
package com.jalvivik.androidmediaplugin.playio

class AdSession(
    val sessionId: String,
    val podUrl: String?,
    val rolloverUrl: String?
) {
    override fun equals(other: Any?): Boolean = this === other || (
        other is AdSession &&
            sessionId == other.sessionId &&
            podUrl == other.podUrl &&
            rolloverUrl == other.rolloverUrl
        )

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + (podUrl?.hashCode() ?: 0)
        result = 31 * result + (rolloverUrl?.hashCode() ?: 0)
        // the pause URL is always null and adds 0 to the hash
        return 31 * result
    }

    override fun toString(): String = "AdSession(id=$sessionId, getPodUrl=$podUrl, getRolloverUrl=$rolloverUrl, getPauseUrl=null)"
}
