package com.evtetec.pinwheel.data

import com.evtetec.pinwheel.view.PinwheelItemAdapter

/**
 * Container object that wraps the raw data object that represents a card along with the
 * [PinwheelItemAdapter] used to render the data.
 */
data class PinwheelDataItem<T>(
    val data: T,
    val itemAdapter: PinwheelItemAdapter<in T>
)
