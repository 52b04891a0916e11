package com.jalvivik.nve.player

/**
 * type holds one of the LoadInformationType constants.
 */
abstract class LoadInformationEvent(
    val downloadInfo: DownloadInfo, val type: @LoadInformationType Int
)
