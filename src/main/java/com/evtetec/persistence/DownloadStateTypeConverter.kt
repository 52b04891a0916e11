/*
 * Stores a DownloadState as its enum constant name and reads it back by that name.
 */
package com.evtetec.persistence

import com.evtetec.model.core.DownloadState

internal class DownloadStateTypeConverter : StringTypeConverter<DownloadState>(
    serializeFunction = ::serializeState,
    deserializeFunction = ::deserializeState
) {
    companion object {
        private fun serializeState(state: DownloadState): String = state.name

        /**
         * Enum valueOf throws IllegalArgumentException when the stored text matches no current
         * constant, such as a renamed one.
         */
        private fun deserializeState(from: String): DownloadState = DownloadState.valueOf(from)
    }
}
