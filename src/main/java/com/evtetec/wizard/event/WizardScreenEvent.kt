/*
 * Defines the events a wizard screen can raise, one subclass per action, each keeping its source
 * link as originalUri. Every event is Parcelable so it can be stored in a Bundle or passed in an
 * Intent. Some subclasses use @Parcelize. Others write fields by hand in writeToParcel and read
 * them back in the same order in a CREATOR. Register and Reset rely on the base writeToParcel,
 * which writes only the link. Changing a hand-written field order on one side without the other
 * corrupts unparceling.
 */
package com.evtetec.wizard.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Prefix added to every query-parameter key in the link processor's map and by token() lookups.
 */
internal const val PAYWALL_TOKEN_IDENTIFIER = "$"
/**
 * The flow-complete exit URL doubles as the prefix that marks an exit as following a transaction.
 */
private const val FLOW_COMPLETE_URL = "$PAYWALL_SCHEME://flowComplete"
private const val PAYWALL_DISMISS_URL = "$PAYWALL_SCHEME://dismiss"

/**
 * An event of a wizard screen; originalUri is the action link it was made from.
 */
open class WizardScreenEvent(val originalUri: String) : Parcelable {

    /**
     * Parcel layout: url, then the entry count, then alternating key and value strings.
     */
    data class ContextUpdate(val url: String, val updates: Map<String, String>) : WizardScreenEvent(url) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContextUpdate> {
                override fun createFromParcel(parcel: Parcel): ContextUpdate {
                    // Every read string is asserted non-null, so a parcel holding a null here
                    // throws on read.
                    val url = parcel.readString()!!
                    val mapSize = parcel.readInt()
                    val updates = mutableMapOf<String, String>()
                    // Reads exactly the count written; e.g. two entries need one int followed by
                    // four strings.
                    for (i in 0 until mapSize) {
                        updates[parcel.readString()!!] = parcel.readString()!!
                    }
                    return ContextUpdate(url, updates)
                }
                override fun newArray(size: Int): Array<ContextUpdate?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val updates = updates
            dest.writeString(url)
            dest.writeInt(updates.size)
            for ((key, value) in updates) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    /**
     * A flow-complete link exits after a completed transaction; any other exit is a dismissal.
     */
    data class Exit(
        val url: String = PAYWALL_DISMISS_URL,
        val exitValue: String? = null,
        val ignoreDismissCondition: Boolean = false
    ) : WizardScreenEvent(url) {
        val successAfterTransaction: Boolean get() = url.startsWith(FLOW_COMPLETE_URL)

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Exit> {
                // The exit value may be null; writeString and readString carry null through, so no
                // null assertion there.
                override fun createFromParcel(parcel: Parcel): Exit =
                    Exit(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
                override fun newArray(size: Int): Array<Exit?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(exitValue)
            // The boolean travels as an int: 1 for true, 0 for false. The creator treats any
            // nonzero value as true.
            dest.writeInt(if (ignoreDismissCondition) 1 else 0)
        }
    }

    /**
     * Each hand-written subclass declares its own CREATOR, so unparceling rebuilds that subclass
     * with its fields.
     */
    data class ExternalUrl(val url: String) : WizardScreenEvent(url) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExternalUrl> {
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

    @Parcelize
    data class Login(val url: String, val updates: Map<String, String>) : WizardScreenEvent(url)

    @Parcelize
    data class MvpdLogin(val url: String, val updates: Map<String, String>) : WizardScreenEvent(url)

    @Parcelize
    data class Logout(val url: String) : WizardScreenEvent(url)

    /**
     * Parcel layout: url, sku, purchaseType; the creator reads all three as non-null.
     */
    data class Purchase(val url: String, val sku: String, val purchaseType: String) : WizardScreenEvent(url) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Purchase> {
                override fun createFromParcel(parcel: Parcel): Purchase =
                    Purchase(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(sku)
            dest.writeString(purchaseType)
        }
    }

    /**
     * The nullable purchaseBehavior is handled by the generated parcel code, not the asserted
     * reads used elsewhere.
     */
    @Parcelize
    data class SwitchPlan(
        val url: String,
        val newSku: String,
        val oldSku: String,
        val purchaseBehavior: String? = null
    ) : WizardScreenEvent(url)

    /**
     * url is passed to the base as originalUri, so the string the base writes is the url this
     * creator reads.
     */
    data class Register(val url: String) : WizardScreenEvent(url) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Register> {
                override fun createFromParcel(parcel: Parcel): Register = Register(parcel.readString()!!)
                override fun newArray(size: Int): Array<Register?> = arrayOfNulls(size)
            }
        }
    }

    data class Reset(val url: String) : WizardScreenEvent(url) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Reset> {
                override fun createFromParcel(parcel: Parcel): Reset = Reset(parcel.readString()!!)
                override fun newArray(size: Int): Array<Reset?> = arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class Refresh(val url: String) : WizardScreenEvent(url)

    @Parcelize
    data class Reload(val url: String) : WizardScreenEvent(url)

    /**
     * Parcel layout: url, the sku count, then one string per sku in the set's iteration order.
     */
    data class Restore(val url: String, val skus: Set<String>) : WizardScreenEvent(url) {

        /**
         * Convenience for a single sku, e.g. Restore(url, "a") equals Restore(url, setOf("a")).
         */
        constructor(url: String, sku: String) : this(url, setOf(sku))

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Restore> {
                override fun createFromParcel(parcel: Parcel): Restore {
                    val url = parcel.readString()!!
                    val setSize = parcel.readInt()
                    val skus = mutableSetOf<String>()
                    // The rebuilt set is a new mutable set; ordering comes from the order the
                    // strings were written.
                    for (i in 0 until setSize) {
                        skus.add(parcel.readString()!!)
                    }
                    return Restore(url, skus)
                }
                override fun newArray(size: Int): Array<Restore?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val skus = skus
            dest.writeString(url)
            dest.writeInt(skus.size)
            for (sku in skus) {
                dest.writeString(sku)
            }
        }
    }

    /**
     * Parcel layout: url, then screenId.
     */
    data class Route(val url: String, val screenId: String) : WizardScreenEvent(url) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Route> {
                override fun createFromParcel(parcel: Parcel): Route = Route(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(screenId)
        }
    }

    /**
     * The link processor fills option from the first path segment of a toggle link.
     */
    data class Toggle(val url: String, val option: String) : WizardScreenEvent(url) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Toggle> {
                override fun createFromParcel(parcel: Parcel): Toggle = Toggle(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Toggle?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(option)
        }
    }

    @Parcelize
    data class Policies(val url: String, val parameters: Map<String, String>) : WizardScreenEvent(url)

    @Parcelize
    data class Email(
        val url: String,
        val airingId: String?,
        val articleId: String?,
        val entitlement: String?,
        val isSC4U: Boolean
    ) : WizardScreenEvent(url)

    /**
     * No subclass or base instance holds file descriptors, so the contents flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Subclasses with more fields override this; the base class, Register and Reset write their
     * link alone, which their creators read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalUri)
    }

    /**
     * Reading through this creator yields a plain base instance carrying only originalUri, not any
     * subclass fields.
     */
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardScreenEvent> {
            // Returns a fresh base instance with the link written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): WizardScreenEvent = WizardScreenEvent(parcel.readString()!!)

            override fun newArray(size: Int): Array<WizardScreenEvent?> = arrayOfNulls(size)
        }
    }
}
