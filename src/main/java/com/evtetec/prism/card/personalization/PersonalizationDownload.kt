package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState

/** Exposes download data so it can be applied to the card. */
interface PersonalizationDownload : Personalization {
    /** Download state */
    val downloadState: Personalization.State<DownloadState>

    fun withDownloadState(value: Personalization.State<DownloadState>): PersonalizationDownload
}
