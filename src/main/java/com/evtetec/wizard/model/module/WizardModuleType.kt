/*
 * Enumerates the module kinds a WizardModule can carry, with @Json names giving the exact strings
 * used in JSON. Each value is made Parcelable by writing its Kotlin constant name. The JSON name
 * and the parcel name differ: DECORATED_LABEL is read from JSON as decoratedLabel but parceled as
 * DECORATED_LABEL.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WizardModuleType : Parcelable {
    @Json(name = "label")
    LABEL,
    @Json(name = "datetime")
    DATETIME,
    @Json(name = "decoratedLabel")
    DECORATED_LABEL,
    @Json(name = "divider")
    DIVIDER,
    @Json(name = "bulletedLabel")
    BULLETED_LABEL,
    @Json(name = "badge")
    BADGE,
    @Json(name = "button")
    BUTTON,
    @Json(name = "group")
    GROUP,
    @Json(name = "image")
    IMAGE,
    @Json(name = "horizontalButtonList")
    HORIZONTAL_BUTTON_LIST,
    @Json(name = "toggle")
    TOGGLE,
    @Json(name = "spacer")
    SPACER,
    @Json(name = "carousel")
    CAROUSEL,
    @Json(name = "table")
    TABLE,
    @Json(name = "webView")
    WEBVIEW,

    @Json(name = "espn-label")
    ESPN_LABEL,
    @Json(name = "espn-decoratedLabel")
    ESPN_DECORATED_LABEL,
    @Json(name = "espn-bulletedLabel")
    ESPN_BULLETED_LABEL,
    @Json(name = "espn-badge")
    ESPN_BADGE,
    @Json(name = "espn-button")
    ESPN_BUTTON,
    @Json(name = "espn-group")
    ESPN_GROUP,
    @Json(name = "espn-image")
    ESPN_IMAGE,
    @Json(name = "espn-horizontalButtonList")
    ESPN_HORIZONTAL_BUTTON_LIST,
    @Json(name = "espn-toggle")
    ESPN_TOGGLE,
    @Json(name = "espn-carousel")
    ESPN_CAROUSEL,
    @Json(name = "espn-spacer")
    ESPN_SPACER,
    @Json(name = "espn-divider")
    ESPN_DIVIDER,
    @Json(name = "espn-table")
    ESPN_TABLE,
    @Json(name = "espn-offer-list")
    ESPN_OFFER_LIST;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<WizardModuleType> {
        /**
         * valueOf needs the exact constant name, so a parcel holding a name that no longer exists
         * fails with IllegalArgumentException, and a null string throws at the !! operator.
         */
        override fun createFromParcel(source: Parcel): WizardModuleType = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<WizardModuleType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardModuleType> = Creator()
    }
}
