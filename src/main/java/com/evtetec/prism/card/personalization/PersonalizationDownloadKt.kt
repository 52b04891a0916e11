/*
 * Returns the download data of a personalization only when it is a PersonalizationDownload in the
 * Value state, otherwise null.
 */
@file:JvmName("PersonalizationDownloadKt")

package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState

fun Personalization.downloadState(): DownloadState? {
    if (this is PersonalizationDownload && downloadState is Personalization.State.Value) {
        return (downloadState as Personalization.State.Value<DownloadState>).data
    }
    return null
}
