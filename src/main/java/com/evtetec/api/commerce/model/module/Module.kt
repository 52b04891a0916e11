/*
 * Module describes a recursive tree of display modules that can be parsed from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel form a hand-kept pair that must visit the fields in the same order with
 * the same encoding. A nullable object is written as a 0 or 1 marker and then its body, a list as
 * its size and then its elements, and the type as its enum name. Child modules are written and
 * read by recursing into the same two methods.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList

/**
 * Because the lists and later fields have defaults, the generated adapter gives empty lists or
 * null when those keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class Module(
        val action: Action?,
        val badge: Badge?,
        val style: String,
        val title: String?,
        val plaintext: String?,
        val type: ModuleType,
        val modules: List<Module> = emptyList(),
        val image: Image?,
        val toggleItems: List<ToggleItem> = emptyList(),
        val compatibleToggleIdentifiers: List<String> = emptyList(),
        val size: Size? = null,
        val items: List<Item> = emptyList(),
        val links: List<LabelDecoration> = emptyList(),
        val styling: List<LabelDecoration> = emptyList(),
        val variants: Variant? = null
) : Parcelable {

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write has a matching read at the same position in createFromParcel. Adding, removing or
     * reordering a field in only one of them shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker is 0 for null and 1 when the object's fields follow; the reader tests
        // readInt() == 0.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
        if (badge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badge.writeToParcel(dest, flags)
        }
        dest.writeString(style)
        dest.writeString(title)
        dest.writeString(plaintext)
        // The reader rebuilds the type with ModuleType.valueOf, which throws if the stored name
        // matches no constant.
        dest.writeString(type.name)
        // Lists are written as their size followed by each element.
        dest.writeInt(modules.size)
        // Children recurse depth-first. A module with children B and C writes its own fields, then
        // 2, then all of B including B's subtree, then all of C.
        for (module in modules) {
            module.writeToParcel(dest, flags)
        }
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        dest.writeInt(toggleItems.size)
        for (toggleItem in toggleItems) {
            toggleItem.writeToParcel(dest, flags)
        }
        // writeStringList stores its own length, so no separate size int is written;
        // createStringArrayList reads it back.
        dest.writeStringList(compatibleToggleIdentifiers)
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            size.writeToParcel(dest, flags)
        }
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(links.size)
        for (labelDecoration in links) {
            labelDecoration.writeToParcel(dest, flags)
        }
        dest.writeInt(styling.size)
        for (labelDecoration in styling) {
            labelDecoration.writeToParcel(dest, flags)
        }
        if (variants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            variants.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<Module> {
        override fun newArray(size: Int): Array<Module?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Module {
            val action = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<Action>().createFromParcel(parcel)
            }
            val badge = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<Badge>().createFromParcel(parcel)
            }
            // style is a non-null property, so writeToParcel always stores a string here, and the
            // !! relies on that.
            val style = parcel.readString()!!
            val title = parcel.readString()
            val plaintext = parcel.readString()
            val moduleType = ModuleType.valueOf(parcel.readString()!!)
            val modulesSize = parcel.readInt()
            // The stored count both sizes the list and bounds the read loop. A count of 0 reads no
            // elements and gives an empty list.
            val modules = ArrayList<Module>(modulesSize)
            for (i in 0 until modulesSize) {
                // This goes through the companion CREATOR, so nested modules are rebuilt by this
                // same method.
                modules.add(CREATOR.createFromParcel(parcel))
            }
            val image = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<Image>().createFromParcel(parcel)
            }
            val toggleItemsSize = parcel.readInt()
            val toggleItems = ArrayList<ToggleItem>(toggleItemsSize)
            for (i in 0 until toggleItemsSize) {
                toggleItems.add(parcelableCreator<ToggleItem>().createFromParcel(parcel))
            }
            // The property is a non-null list, so a list is always written, which is what the !!
            // relies on.
            val compatibleToggleIdentifiers = parcel.createStringArrayList()!!
            val size = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<Size>().createFromParcel(parcel)
            }
            val itemsSize = parcel.readInt()
            val items = ArrayList<Item>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(Item.CREATOR.createFromParcel(parcel))
            }
            val linksSize = parcel.readInt()
            val links = ArrayList<LabelDecoration>(linksSize)
            for (i in 0 until linksSize) {
                links.add(LabelDecoration.CREATOR.createFromParcel(parcel))
            }
            val stylingSize = parcel.readInt()
            val styling = ArrayList<LabelDecoration>(stylingSize)
            for (i in 0 until stylingSize) {
                styling.add(LabelDecoration.CREATOR.createFromParcel(parcel))
            }
            val variants = if (parcel.readInt() == 0) {
                null
            } else {
                Variant.CREATOR.createFromParcel(parcel)
            }
            return Module(
                    action,
                    badge,
                    style,
                    title,
                    plaintext,
                    moduleType,
                    modules,
                    image,
                    toggleItems,
                    compatibleToggleIdentifiers,
                    size,
                    items,
                    links,
                    styling,
                    variants
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Module> = Creator()
    }
}
