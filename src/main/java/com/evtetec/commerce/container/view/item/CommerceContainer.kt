/*
 * Holds a commerce flow made of screens plus display, decision and analytics settings, and carries
 * it across Parcel boundaries with hand-written serialization. Most defaults are derived from
 * screens, and init then checks that screen ids are unique and all present in tableOfContents.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order and
 * encoding. Lists are preceded by their counts, and the nullable header and color are preceded by
 * 0/1 flags.
 */
package com.evtetec.commerce.container.view.item

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.api.commerce.model.Decision
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.purchase.CommerceAnalytics
import kotlinx.parcelize.parcelableCreator

/**
 * Defaults chain left to right: screens with ids "a" and "b" give tableOfContents {"a"=0, "b"=1},
 * defaultScreenId "a" because toMap keeps insertion order, and Header(2) from the count of
 * distinct indices.
 */
data class CommerceContainer(

    val screens: List<Screen> = emptyList(),

    val tableOfContents: Map<String, Int> = screens.mapIndexed { index, screen -> screen.id to index }.toMap(),

    val defaultScreenId: String? = tableOfContents.keys.firstOrNull(),

    val header: Header? = Header(tableOfContents.values.distinct().size),

    val backgroundImageUrl: String? = null,

    val backgroundColorResource: Int? = null,

    val decisions: List<Decision> = listOf(),

    val analytics: CommerceAnalytics? = null,

    val refreshEntitlementsOnDismissal: Boolean = false
) : Parcelable {

    // An empty screens list gives false, as does a list with no EMBEDDED screen.
    val embedded: Boolean
        get() = with(screens) { isNotEmpty() && any { it.style == ScreenStyle.EMBEDDED } }

    init {
        // distinctBy keeps one screen per id, so a size mismatch means some id repeats; a failed
        // require throws IllegalArgumentException, which also applies when reading from a Parcel.
        val allUniqueIds = screens.distinctBy { it.id }
        require(allUniqueIds.size == screens.size) { "All screens must have unique ids" }

        // Extra keys in tableOfContents are allowed; only a screen id missing from it fails.
        val allIdsInToC = tableOfContents.keys.containsAll(screens.map { it.id })
        require(allIdsInToC) { "All screen ids must be in the TOC" }
    }

    // Reads fields in the order writeToParcel writes them, so any change to one must be mirrored
    // in the other.
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcelableCreator<Screen>().createFromParcel(parcel) },
        mutableMapOf<String, Int>().apply {
            // Reads a count followed by that many key/index pairs; a null key makes the !! throw.
            repeat(parcel.readInt()) {
                put(
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Header>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        List(parcel.readInt()) { parcel.readParcelable<Decision>(CommerceContainer::class.java.classLoader)!! },
        parcel.readParcelable(CommerceContainer::class.java.classLoader),
        parcel.readInt() != 0
    )

    /**
     * Converts the object to a string representation.
     *
     * @return a formatted string including the properties of the object.
     */
    override fun toString(): String = "CommerceContainer(" +
        "screens=$screens, tableOfContents=$tableOfContents, defaultScreenId=$defaultScreenId, " +
        "header=$header, backgroundImageUrl=$backgroundImageUrl, " +
        "backgroundColorResource=$backgroundColorResource, decisions=$decisions, " +
        "analytics=$analytics, refreshEntitlementsOnDismissal=$refreshEntitlementsOnDismissal" +
        ")"

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a [Parcel].
     *
     * @param dest the [Parcel] in which the object should be written.
     * @param flags the flags used to specify the content type of the object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The count goes first so the reader knows how many screens to create with the Screen
        // creator.
        writeInt(screens.size)
        screens.forEach { it.writeToParcel(this, flags) }

        // The iterator is advanced once per repeat step, writing exactly size key/value pairs.
        val tableOfContentsIterator = tableOfContents.entries.iterator()
        writeInt(tableOfContents.size)
        repeat(tableOfContents.size) {
            val entry = tableOfContentsIterator.next()
            writeString(entry.key)
            writeInt(entry.value)
        }

        writeString(defaultScreenId)

        // The 0/1 flag tells the reader whether a Header follows, because header may be null.
        if (header == null) {
            writeInt(0)
        } else {
            writeInt(1)
            header.writeToParcel(this, flags)
        }

        writeString(backgroundImageUrl)

        // Same flag scheme as header, so the reader knows whether a color int follows.
        if (backgroundColorResource == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(backgroundColorResource)
        }

        val decisionsIterator = decisions.iterator()
        writeInt(decisions.size)
        repeat(decisions.size) {
            // writeParcelable records each element's class, which the reader resolves through this
            // class's loader.
            writeParcelable(decisionsIterator.next(), flags)
        }

        writeParcelable(analytics, flags)

        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (refreshEntitlementsOnDismissal) 1 else 0)
    }

    // Android locates this creator through the CREATOR name when it rebuilds the object from a
    // Parcel.
    companion object CREATOR : Parcelable.Creator<CommerceContainer> {
        override fun createFromParcel(parcel: Parcel): CommerceContainer = CommerceContainer(parcel)
        override fun newArray(size: Int): Array<CommerceContainer?> = arrayOfNulls(size)
    }
}
