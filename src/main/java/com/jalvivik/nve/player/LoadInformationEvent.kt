/*
 * Base load event that pairs a DownloadInfo with an Int load-information kind.
 */
package com.jalvivik.nve.player

import com.evtetec.dmp.DownloadInfo

abstract class LoadInformationEvent(
    val downloadInfo: DownloadInfo, val type: @LoadInformationType Int
)
