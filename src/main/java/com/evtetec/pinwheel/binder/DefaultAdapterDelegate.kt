/*
 * Maps each supported adapter to its runtime class for RawAdapterDelegate; when two adapters share
 * a class, associateBy keeps the last.
 */
package com.evtetec.pinwheel.binder

import com.evtetec.pinwheel.adapter.delegate.RawAdapterDelegate
import com.evtetec.pinwheel.view.PinwheelItemAdapter

internal class DefaultAdapterDelegate(
    supportedAdapters: List<PinwheelItemAdapter<*>>
) : RawAdapterDelegate<Class<out PinwheelItemAdapter<*>>>(supportedAdapters.associateBy { it::class.java }.toMutableMap())
