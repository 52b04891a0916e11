/*
 * Declares a single read-only Int property, layoutId, for implementers to supply.
 */
package com.evtetec.mvi

interface LayoutOwner {

    val layoutId: Int

}
