package com.evtetec.pinwheel.v2

/**
 * A combined interface of [PinwheelViewHolderFactory], [PinwheelItemAdapterRegistry] and
 * [PinwheelViewHolderCache].
 */
interface PinwheelAdapterDelegate :
    PinwheelViewHolderFactory,
    PinwheelItemAdapterRegistry,
    PinwheelViewHolderCache
