/*
 * Defines the events a wizard screen can emit and how each one is written to and rebuilt from an
 * Android Parcel. Each subclass that carries data writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order, so the two must change together. The field-less
 * events Login, Register and Reset keep the base writeToParcel, which writes a single marker int.
 * Their CREATORs read that int and return the existing object rather than a new one. Each CREATOR
 * is a @JvmField static so the platform can find it by reflection when unparcelling.
 */
package com.evtetec.wizard.data

import android.os.Parcel
import android.os.Parcelable

/**
 * An open base that parcels as one marker int; each data-carrying subclass replaces that layout
 * with its own fields.
 */
open class WizardScreenEvent : Parcelable {

    /**
     * Parcelled as a count followed by alternating key and value strings.
     */
    data class ContextUpdate(val updates: Map<String, String>) : WizardScreenEvent() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContextUpdate> {
                override fun createFromParcel(parcel: Parcel): ContextUpdate {
                    // The written count decides how many pairs are read; for example, 2 means four
                    // strings: key, value, key, value.
                    val mapSize = parcel.readInt()
                    val updates = mutableMapOf<String, String>()
                    for (i in 0 until mapSize) {
                        // The key is read before the value to match the write order; the !! throws
                        // if either slot holds a null string.
                        updates[parcel.readString()!!] = parcel.readString()!!
                    }
                    return ContextUpdate(updates)
                }
                override fun newArray(size: Int): Array<ContextUpdate?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val updates = updates
            // The size goes first so the reader knows how many pairs follow; an empty map writes
            // just 0 and reads back as an empty map.
            dest.writeInt(updates.size)
            for ((key, value) in updates) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    /**
     * The tag is optional; writeString and readString carry a null through, so Exit() round-trips
     * as Exit(null).
     */
    data class Exit(val tag: String? = null) : WizardScreenEvent() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Exit> {
                override fun createFromParcel(parcel: Parcel): Exit = Exit(parcel.readString())
                override fun newArray(size: Int): Array<Exit?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tag)
        }
    }

    data class ExternalUrl(val url: String) : WizardScreenEvent() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExternalUrl> {
                // The !! relies on the parcel having been written by this class, whose url is
                // non-null.
                override fun createFromParcel(parcel: Parcel): ExternalUrl = ExternalUrl(parcel.readString()!!)
                override fun newArray(size: Int): Array<ExternalUrl?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }
    }

    /**
     * A singleton with no fields; it inherits the base writeToParcel, so its parcel holds only the
     * marker int.
     */
    object Login : WizardScreenEvent() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Login> {
            override fun createFromParcel(parcel: Parcel): Login {
                // Reads and discards the marker int so the parcel position stays aligned, then
                // returns the shared instance.
                parcel.readInt()
                return Login
            }
            override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
        }
    }

    data class Purchase(val sku: String) : WizardScreenEvent() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Purchase> {
                override fun createFromParcel(parcel: Parcel): Purchase = Purchase(parcel.readString()!!)
                override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sku)
        }
    }

    object Register : WizardScreenEvent() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Register> {
            override fun createFromParcel(parcel: Parcel): Register {
                parcel.readInt()
                return Register
            }
            override fun newArray(size: Int): Array<Register?> = arrayOfNulls(size)
        }
    }

    object Reset : WizardScreenEvent() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reset> {
            override fun createFromParcel(parcel: Parcel): Reset {
                parcel.readInt()
                return Reset
            }
            override fun newArray(size: Int): Array<Reset?> = arrayOfNulls(size)
        }
    }

    /**
     * The secondary constructor wraps one SKU, so Restore(sku) equals Restore(setOf(sku)).
     */
    data class Restore(val skus: Set<String>) : WizardScreenEvent() {

        constructor(sku: String) : this(setOf(sku))

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Restore> {
                override fun createFromParcel(parcel: Parcel): Restore {
                    // The writer iterates a set, so no duplicates arrive and the rebuilt set has
                    // the same size.
                    val setSize = parcel.readInt()
                    val skus = mutableSetOf<String>()
                    for (i in 0 until setSize) {
                        skus.add(parcel.readString()!!)
                    }
                    return Restore(skus)
                }
                override fun newArray(size: Int): Array<Restore?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val skus = skus
            // The size is written before the elements; this is the same layout as ContextUpdate
            // but with one string per entry.
            dest.writeInt(skus.size)
            for (sku in skus) {
                dest.writeString(sku)
            }
        }
    }

    data class Route(val screenId: String) : WizardScreenEvent() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Route> {
                override fun createFromParcel(parcel: Parcel): Route = Route(parcel.readString()!!)
                override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(screenId)
        }
    }

    data class Toggle(val option: String) : WizardScreenEvent() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Toggle> {
                override fun createFromParcel(parcel: Parcel): Toggle = Toggle(parcel.readString()!!)
                override fun newArray(size: Int): Array<Toggle?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(option)
        }
    }

    /**
     * Returns 0 here and in each subclass, since none of them writes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This marker int is read and discarded by the CREATORs of the base, Login, Register and
        // Reset.
        dest.writeInt(1)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardScreenEvent> {
            // Builds a plain base instance; the marker int is read only to advance the parcel.
            override fun createFromParcel(parcel: Parcel): WizardScreenEvent = WizardScreenEvent().also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<WizardScreenEvent?> = arrayOfNulls(size)
        }
    }
}
