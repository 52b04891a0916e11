/*
 * Wizard screen model that Moshi builds through its generated adapter and that Android can carry
 * in a Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order: analytics, id, modules, showsCloseButton, the image flag and image, then backAction. A
 * change on one side has to be mirrored on the other.
 */
package com.evtetec.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.evtetec.wizard.model.module.WizardAnalytics
import com.evtetec.wizard.model.module.WizardImage
import com.evtetec.wizard.model.module.WizardModule
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class WizardApiScreen(
  val analytics: WizardAnalytics,
  val id: String,
  val modules: List<WizardModule>,
  val showsCloseButton: Boolean = false,
  val backgroundImage: WizardImage?,
  val backAction: String? = null,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    analytics.writeToParcel(dest, flags)
    dest.writeString(id)
    // The reader expects an int count followed by that many modules, so whatever the iterator
    // writes must keep that layout.
    ParcelIteratorFactory.createIterator(modules, dest).forEach {
      (it as WizardModule).writeToParcel(dest, flags) }
    dest.writeInt(if (showsCloseButton) 1 else 0)
    with(backgroundImage) {
      if (backgroundImage == null) {
        // 0 tells the reader that no image follows; the reader treats any non-zero flag as
        // present.
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        backgroundImage.writeToParcel(dest, flags)
      }
    }
    dest.writeString(backAction)
  }

  class Creator : Parcelable.Creator<WizardApiScreen> {
    override fun createFromParcel(parcel: Parcel): WizardApiScreen = WizardApiScreen(
      analytics = WizardAnalytics.CREATOR.createFromParcel(parcel),
      id = parcel.readString()!!,
      modules = parcel.run {
        // A negative count makes the ArrayList constructor throw; a count of zero gives an empty
        // list.
        val size = readInt()
        val list: MutableList<WizardModule> = ArrayList(size)
        var index = 0
        while (index != size) {
          // reads one module into the list and moves to the next index
          list.add(WizardModule.CREATOR.createFromParcel(parcel))
          index += 1
        }
        list
      },
      showsCloseButton = parcel.readInt() != 0,
      backgroundImage = parcel.run {
        readInt()
          .takeIf { it != 0 }
          ?.let { parcelableCreator<WizardImage>().createFromParcel(parcel) }
      },
      backAction = parcel.readString(),
    )

    override fun newArray(size: Int): Array<WizardApiScreen?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<WizardApiScreen> = Creator()
  }
}
