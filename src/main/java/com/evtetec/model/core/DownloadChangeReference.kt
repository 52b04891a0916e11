/*
 * Describes one requested download change, add, remove or cancel, each carrying the content
 * reference it applies to.
 */
package com.evtetec.model.core

sealed class DownloadChangeReference {
    abstract val reference: Content.Reference<*>

    data class Add(override val reference: Content.Reference<*>) : DownloadChangeReference()
    data class Remove(override val reference: Content.Reference<*>) : DownloadChangeReference()
    data class Cancel(override val reference: Content.Reference<*>) : DownloadChangeReference()
}
