/*
 * Pairs a float width with a unit and parcels them by hand. The float is written first and then
 * the unit's enum name, so the reader must take them in that order.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable

data class ItemWidth(
    val value: Float,
    val unit: ItemWidthUnit
) : Parcelable {

  enum class ItemWidthUnit {
    COLUMNS
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeFloat(value)
    parcel.writeString(unit.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ItemWidth> {
      override fun createFromParcel(parcel: Parcel): ItemWidth {

        with(parcel) {
          // Throws if the stored unit name is null or matches no ItemWidthUnit constant.
          return ItemWidth(
              readFloat(),
              ItemWidthUnit.valueOf(readString()!!))
        }
      }

      override fun newArray(size: Int): Array<ItemWidth?> {
        return arrayOfNulls(size)
      }
    }
  }
}
