/*
 * Carries fourteen optional analytics strings, each defaulting to null, and moves them through
 * JSON via Moshi and through an Android Parcel. The parcel holds bare strings with no names, so
 * writeToParcel and createFromParcel must keep the same order. Adding, removing or reordering a
 * property therefore means changing both lists, and the JSON adapter, together.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class WizardAnalytics(
    val pageName: String? = null,
    val pageDetail: String? = null,
    val pageType: String? = null,
    val pageNavMethod: String? = null,
    val products: String? = null,
    val togglePlanDefault: String? = null,
    val monthlySku: String? = null,
    val annualSku: String? = null,
    val isBundle: String? = null,
    val contentType: String? = null,
    val plan: String? = null,
    val packageName: String? = null,
    val accountBlockType: String? = null,
    val shouldIncludeProgramData: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Null properties are written as parcel nulls, and readString returns null for them on the way
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageName)
        dest.writeString(pageDetail)
        dest.writeString(pageType)
        dest.writeString(pageNavMethod)
        dest.writeString(products)
        dest.writeString(togglePlanDefault)
        dest.writeString(monthlySku)
        dest.writeString(annualSku)
        dest.writeString(isBundle)
        dest.writeString(contentType)
        dest.writeString(plan)
        dest.writeString(packageName)
        dest.writeString(accountBlockType)
        dest.writeString(shouldIncludeProgramData)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardAnalytics> {
            // Reads the strings by position in the order writeToParcel wrote them, and the
            // arguments map to the constructor parameters in declaration order, so both orders
            // must match.
            override fun createFromParcel(p: Parcel) =  WizardAnalytics(
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<WizardAnalytics>(size)
        }
    }
}
