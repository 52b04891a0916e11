package com.evtetec

import android.os.Environment
import android.os.StatFs

/**
 * Units are binary multiples of 1024.
 */
enum class StorageUnit(
    val value: Long
) {
    BYTES(1L),
    KILOBYTES(1024L),
    MEGABYTES(1024L * 1024L),
    GIGABYTES(1024L * 1024L * 1024L)
}

/**
 * @return the amount of disk space available on the user's device
 */
fun availableDiskSpace(unit: StorageUnit): Long {
    val dataDirStats = StatFs(Environment.getDataDirectory().absolutePath)
    // Integer division rounds down, e.g. 1,572,864 bytes in MEGABYTES gives 1.
    return dataDirStats.availableBytes / unit.value
}
