/*
 * Bundles a paywall type with repository arguments into one Parcelable. PaywallTypeParceler writes
 * and rebuilds the type, while the arguments delegate to their own parceling, reading and writing
 * from the same parcel in turn.
 */
package com.evtetec.commerce.container

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallRepositoryArguments

 data class CommerceArguments(
  val type: PaywallType,
  val repositoryArguments: PaywallRepositoryArguments = PaywallRepositoryArguments()
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The type must be written before the repository arguments, because createFromParcel reads
    // them back from the parcel in that same order.
    with(PaywallTypeParceler) { type.write(dest, flags) }
    repositoryArguments.writeToParcel(dest, flags)
  }

  /**
   * BrandedOnboarding is the only case that carries data, its brand. Every other case is a
   * singleton object.
   */
  sealed class PaywallType {
    object Article : PaywallType()
    object Library : PaywallType()
    object Settings : PaywallType()
    object Gallery : PaywallType()
    object Magazine : PaywallType()
    object Video : PaywallType()
    object Onboarding : PaywallType()
    object Interactive : PaywallType()
    object PurchaserRoadblock : PaywallType()
    data class BrandedOnboarding(val brand: PaywallContentAction.Brand) : PaywallType()
    object Generic : PaywallType()
    object ReBoarding : PaywallType()
    object LinkPrintSubscription : PaywallType()
  }

  class Creator : Parcelable.Creator<CommerceArguments> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      CommerceArguments(PaywallTypeParceler.create(parcel), PaywallRepositoryArguments.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int) = arrayOfNulls<CommerceArguments>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CommerceArguments> = Creator()
  }
}
