package com.evtetec.pinwheel.view

/**
 * Passes no registry, so group adapters never unregister visibility events on recycle.
 */
abstract class PinwheelGroupItemAdapter<T> : PinwheelItemAdapter<T>() {

    /**
     * Inner RecyclerView resource Id
     */
    abstract val innerRecyclerViewResId: Int
}
