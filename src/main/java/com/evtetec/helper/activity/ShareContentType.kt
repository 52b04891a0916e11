/*
 * Two Parcelable variants that describe shared content: Content wraps a Java class, written as a
 * Serializable, and Custom wraps a string. Each variant has its own CREATOR, and the sealed parent
 * has none. A parcel must therefore be read back with the creator of the variant that wrote it.
 */
package com.evtetec.helper.activity

import android.os.Parcel
import android.os.Parcelable

sealed class ShareContentType : Parcelable {
    data class Content(val value: Class<*>) : ShareContentType() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(value)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Content> =
                object : Parcelable.Creator<Content> {
                    override fun createFromParcel(parcel: Parcel): Content {
                        // The cast holds because writeToParcel wrote a Class, which is
                        // Serializable.
                        return Content(parcel.readSerializable() as Class<*>)
                    }

                    override fun newArray(size: Int): Array<Content?> {
                        return arrayOfNulls(size)
                    }

                }
        }
    }

    data class Custom(val value: String) : ShareContentType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Custom> =
                object : Parcelable.Creator<Custom> {
                    override fun createFromParcel(parcel: Parcel): Custom {
                        // !! throws on a null string; writeToParcel writes the non-null value, so
                        // a matching parcel yields it back.
                        return Custom(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Custom?> {
                        return arrayOfNulls(size)
                    }

                }
        }
    }
}
