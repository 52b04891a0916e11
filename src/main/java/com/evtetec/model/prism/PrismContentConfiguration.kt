/*
 * Couples a group style with an optional item width and parcels both by hand: the style as a
 * nested Parcelable, then an int flag, then the width's fields only when present.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable

data class PrismContentConfiguration(
    val groupStyle: GroupStyle,
    val itemWidth: ItemWidth? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(groupStyle, flags)
    // Flag 0 marks a null width so the reader reads nothing more; flag 1 means the width's float
    // and unit name follow.
    if (itemWidth == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      itemWidth.writeToParcel(parcel, flags)
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PrismContentConfiguration> {
      override fun createFromParcel(parcel: Parcel): PrismContentConfiguration {
        // Reads in write order. This class's loader resolves the GroupStyle subclass, and a null
        // style throws.
        return PrismContentConfiguration(
            parcel.readParcelable<GroupStyle>(PrismContentConfiguration::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else ItemWidth.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<PrismContentConfiguration?> {
        return arrayOfNulls(size)
      }
    }
  }
}
