/*
 * Holds nine config values that default to false or null, can be read from JSON through a
 * generated adapter and can be written to and read from an Android Parcel. A Parcel carries no
 * field names, so writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigNielsen(
  val enabled: Boolean = false,
  val appId: String? = null,
  val ePlusAppId: String? = null,
  val clientId: String? = null,
  val vcId: String? = null,
  val vcIdClips: String? = null,
  val sfCode: String? = null,
  val dtvrEnabled: Boolean = false,
  val dtvrSubbrand: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Booleans are written as 1 or 0, and createFromParcel turns any nonzero int back into true.
    dest.writeInt(if (enabled) 1 else 0)
    dest.writeString(appId)
    dest.writeString(ePlusAppId)
    dest.writeString(clientId)
    dest.writeString(vcId)
    dest.writeString(vcIdClips)
    dest.writeString(sfCode)
    dest.writeInt(if (dtvrEnabled) 1 else 0)
    dest.writeString(dtvrSubbrand)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ConfigNielsen> {
      // This reads the fields in exactly the order writeToParcel wrote them, so adding or moving a
      // field means changing both methods.
      override fun createFromParcel(source: Parcel): ConfigNielsen {
        return ConfigNielsen(
          source.readInt() != 0,
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readInt() != 0,
          source.readString()
        )
      }

      override fun newArray(size: Int): Array<ConfigNielsen?> {
        return arrayOfNulls(size)
      }
    }
  }
}
