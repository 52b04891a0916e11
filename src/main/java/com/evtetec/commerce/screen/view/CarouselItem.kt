/*
 * Base for parcelable carousel entries, each reporting an integer view type.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcelable

abstract class CarouselItem: Parcelable {
    abstract fun viewType(): Int
}
