/*
 * Defines a nested wizard screen element that Moshi can build from JSON and that Android can pass
 * between components through a Parcel. Parceling is written by hand in one fixed field order:
 * writeToParcel emits fields in constructor order, and CREATOR reads them back by position, so
 * both sides must change together. Nullable objects and numbers are preceded by an int flag, 0 for
 * absent and 1 for present, and lists are preceded by their size. Child modules in modules and
 * rows go through the same CREATOR and writeToParcel recursively.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi's generated adapter uses the constructor defaults when a JSON key is missing; style and
 * type have no default, so they must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class WizardModule(
    val action: WizardAction? = null,
    val background: String? = null,
    val badge: WizardBadge? = null,
    val style: String,
    val title: String? = null,
    val plaintext: String? = null,
    val type: WizardModuleType,
    val modules: List<WizardModule> = listOf(),
    val image: WizardImage? = null,
    val toggleItems: List<WizardToggleItem> = listOf(),
    val compatibleToggleIdentifiers: List<String> = listOf(),
    val size: WizardSize? = null,
    val items: List<WizardItem> = listOf(),
    val links: List<WizardLabelDecoration> = listOf(),
    val styling: List<WizardLabelDecoration> = listOf(),
    val height: Int? = null,
    val alignment: String? = null,
    val separator: String? = null,
    val dateFormat: String? = null,
    val visibility: WizardVisibility? = null,
    val accessibleTitle: String? = null,
    val orientation: String? = null,
    val firstFocus: Boolean? = false,
    val columns: Int? = null,
    val cols: WizardCols? = null,
    val rows: List<List<WizardModule>> = listOf(),
    val iconStyle: String? = null
): Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WizardModule> = object : Parcelable.Creator<WizardModule> {
            // Each argument reads the Parcel in exactly the order writeToParcel wrote it, and the
            // trailing numbers follow constructor positions. For example, with action absent the
            // parcel starts with int 0, so the reader yields null and moves straight on to the
            // background string.
            override fun createFromParcel(source: Parcel) = WizardModule(
                if (source.readInt() == 0) null else WizardAction.CREATOR.createFromParcel(source), // 1
                source.readString(), // 2
                if (source.readInt() == 0) null else parcelableCreator<WizardBadge>().createFromParcel(source), // 3
                source.readString()!!, // 4
                source.readString(), // 5
                source.readString(), // 6
                WizardModuleType.CREATOR.createFromParcel(source)!!, // 7
                mutableListOf<WizardModule>().apply {
                    (0 until source.readInt()).forEach {
                        // Recursion into this same CREATOR rebuilds each child, including that
                        // child's own modules and rows.
                        add(WizardModule.CREATOR.createFromParcel(source)!!) // 8
                    }
                },
                if (source.readInt() == 0) null else parcelableCreator<WizardImage>().createFromParcel(source), // 9
                mutableListOf<WizardToggleItem>().apply {
                    (0 until source.readInt()).forEach {
                        add(WizardToggleItem.CREATOR.createFromParcel(source)) // 10
                    }
                }, // 10
                source.createStringArrayList()!!, // 11
                if (source.readInt() == 0) null else WizardSize.CREATOR.createFromParcel(source), // 12
                mutableListOf<WizardItem>().apply {
                    (0 until source.readInt()).forEach {
                        add(WizardItem.CREATOR.createFromParcel(source)) // 13
                    }
                }, // 13
                mutableListOf<WizardLabelDecoration>().apply {
                    (0 until source.readInt()).forEach {
                        // links and styling use the same decoration type, but each list reads its
                        // own size prefix, so their order here must match the writer.
                        add(WizardLabelDecoration.CREATOR.createFromParcel(source)!!) // 14
                    }
                }, // 14
                mutableListOf<WizardLabelDecoration>().apply {
                    (0 until source.readInt()).forEach {
                        add(WizardLabelDecoration.CREATOR.createFromParcel(source)) // 15
                    }
                }, // 15
                if (source.readInt() == 0) null else source.readInt(), // 16
                source.readString(), // 17
                source.readString(), // 18
                source.readString(), // 19
                if (source.readInt() == 0) null else WizardVisibility.CREATOR.createFromParcel(source), // 20
                source.readString(), // 21
                source.readString(), // 22
                if (source.readInt() == 0) null else if (source.readInt() != 0) true else false, // 23
                if (source.readInt() == 0) null else source.readInt(), // 24
                if (source.readInt() == 0) null else parcelableCreator<WizardCols>().createFromParcel(source), // 25
                mutableListOf<List<WizardModule>>().apply {
                    (0 until source.readInt()).forEach {
                        // rows is read as an outer count, then for each row an inner count
                        // followed by that many modules.
                        add(mutableListOf<WizardModule>().apply {
                            (0 until source.readInt()).forEach {
                                add(WizardModule.CREATOR.createFromParcel(source)!!) // 26
                            }
                        })
                    }
                },
                source.readString() // 27
            )

            // Android uses newArray for typed arrays; the slots start as null and are filled by
            // the caller.
            override fun newArray(size: Int) = arrayOfNulls<WizardModule>(size)
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag comes before the content so the reader knows whether to call the
        // nested creator.
        if (action == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
        dest.writeString(background)
        if (badge == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            badge.writeToParcel(dest, flags)
        }
        // style is non-null, so it is written without a flag, and the reader asserts it with !!.
        dest.writeString(style)
        dest.writeString(title)
        dest.writeString(plaintext)
        // type always has a value and is written without a flag, matching the flagless read.
        type.writeToParcel(dest, flags)
        dest.writeInt(modules.size)
        modules.forEach { it.writeToParcel(dest, flags) }
        if (image == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        dest.writeInt(toggleItems.size)
        toggleItems.forEach { it.writeToParcel(dest, flags) }
        // writeStringList stores the count and the strings, which createStringArrayList reads back
        // as one unit.
        dest.writeStringList(compatibleToggleIdentifiers)
        if (size == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            size.writeToParcel(dest, flags)
        }
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(links.size)
        links.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(styling.size)
        styling.forEach { it.writeToParcel(dest, flags) }
        // writeInt cannot represent null, so height needs its own presence flag.
        if (height == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        dest.writeString(alignment)
        dest.writeString(separator)
        dest.writeString(dateFormat)
        if (visibility == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            visibility.writeToParcel(dest, flags)
        }
        dest.writeString(accessibleTitle)
        dest.writeString(orientation)
        // firstFocus has three states. For null the writer emits 0. For false it emits 1 then 0,
        // and the reader sees flag 1 followed by value 0 and returns false.
        if (firstFocus == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(if (firstFocus) 1 else 0)
        }
        if (columns == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(columns)
        }
        if (cols == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            cols.writeToParcel(dest, flags)
        }
        dest.writeInt(rows.size)
        // For rows [[a, b], [c]] the writer emits 2, then 2, a, b, then 1, c.
        rows.forEach { row ->
            dest.writeInt(row.size)
            row.forEach { it.writeToParcel(dest, flags) }
        }
        // iconStyle is the last field, so a new field must be added at the same position in both
        // the writer and the reader.
        dest.writeString(iconStyle)
    }

}
