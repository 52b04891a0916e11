package com.evtetec.dmp

/**
 * Class that represents the bytes and size of a captured frame
 */

class ThumbnailInfo(
        val bytes: ByteArray,
        val size: Int
)
