/*
 * Holds the overrides and context that go with a paywall check, and flattens them into a Parcel so
 * they can travel in intents and other parcelables. writeToParcel and Creator.createFromParcel
 * form a pair that must keep the same fixed field order. Nullable values are written with a
 * presence flag first.
 */
package com.evtetec.commerce

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.purchase.EditorialExclusive

data class PaywallRepositoryArguments(
  val id: String? = null,
  val loggedInOverride: Boolean = false,
  val fromMeterToast: Boolean = false,
  val locationOverride: String? = null,
  val localSubscriptionOverride: Boolean = false,
  val onHoldOverride: Boolean = false,
  val meterRemaining: Int? = null,
  val exclusive: EditorialExclusive = EditorialExclusive.UNKNOWN,
  val customData: Map<String, String>? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeInt(if (loggedInOverride) 1 else 0)
    dest.writeInt(if (fromMeterToast) 1 else 0)
    dest.writeString(locationOverride)
    dest.writeInt(if (localSubscriptionOverride) 1 else 0)
    dest.writeInt(if (onHoldOverride) 1 else 0)
    // A nullable Int is written as a flag and then the value. Null writes a single 0, while 5
    // writes 1 and then 5.
    meterRemaining?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    } ?: dest.writeInt(0)
    // Stored by constant name. Reading uses valueOf, which throws if the name matches no
    // EditorialExclusive constant.
    dest.writeString(exclusive.name)

    // Written as flag, size, then key and value pairs, so a two-entry map writes 1, 2 and then
    // four strings.
    customData?.let {
      dest.writeInt(1)
      dest.writeInt(customData.size)
      for ((key, value) in customData) {
        dest.writeString(key)
        dest.writeString(value)
      }
    } ?: dest.writeInt(0)
  }

  class Creator : Parcelable.Creator<PaywallRepositoryArguments> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      // Reads each field by position, in exactly the order writeToParcel wrote them. For nullable
      // fields the first readInt is the presence flag, and the value is read only when that flag
      // is non-zero.
      PaywallRepositoryArguments(
        readString(),
        readInt() != 0,
        readInt() != 0,
        readString(),
        readInt() != 0,
        readInt() != 0,
        if (readInt() == 0) null else readInt(),
        EditorialExclusive.valueOf(readString()!!),
        if (readInt() != 0) {
          val size = readInt()
          // LinkedHashMap keeps the entries in the order they were written.
          LinkedHashMap<String?, String?>(size).apply {
            repeat(size) {
              put(readString(), readString())
            }
          } as Map<String, String>
        } else {
          null
        }
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<PaywallRepositoryArguments>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaywallRepositoryArguments> = Creator()
  }
}
