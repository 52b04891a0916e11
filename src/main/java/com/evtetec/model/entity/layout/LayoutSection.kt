/*
 * Carries a layout section's identity, title, data source, live-update subscriptions, action bar
 * and optional prism content configuration across Android Parcels, using hand-written Parcelable
 * code at every level. Each class pairs a Parcel constructor with writeToParcel. The two must read
 * and write the same fields in the same order, because a Parcel has no field names and one
 * mismatch shifts every later value. Lists are written as an Int count followed by each element
 * through writeParcelable, which records the element's class name so the sealed Item and Updates
 * subclasses come back as the right concrete type. ActionBar and Sorts are instead written inline
 * and read through their CREATOR directly, so no class name precedes them.
 */
package com.evtetec.model.entity.layout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.evtetec.model.core.ActionBarItem
import com.evtetec.model.core.DataSource
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ViewOption
import com.evtetec.model.prism.PrismContentConfiguration

/**
 * Implements Identifiable through id. As a data class, its equals and hashCode cover all six
 * constructor values, including the nested action bar and update list.
 */
data class LayoutSection(
    override val id: String,
    val title: String,
    val dataSource: DataSource,
    val updates: List<Updates>,
    val actionBar: ActionBar,
    val prismContentConfiguration: PrismContentConfiguration?
) : Parcelable, Identifiable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: id, title, dataSource, the
     * updates count and entries, the inline action bar, then the nullable prism configuration. The
     * !! calls throw NullPointerException if the parcel holds null where a non-null value is
     * expected, for example a dataSource written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(LayoutSection::class.java.classLoader)!!,
        mutableListOf<Updates>().apply {
            // The count written by writeToParcel drives this loop. With 2 Fastcast updates, the
            // parcel holds 2 followed by two class-name-prefixed entries, and repeat runs twice. A
            // count of zero or less adds nothing.
            repeat(parcel.readInt()) {
                // LayoutSection's class loader resolves the stored class name, so every Updates
                // subclass must be loadable from it.
                this.add(parcel.readParcelable(LayoutSection::class.java.classLoader)!!)
            }
        },
        ActionBar.CREATOR.createFromParcel(parcel),
        parcel.readParcelable<PrismContentConfiguration?>(LayoutSection::class.java.classLoader)
    )
    /**
     * Holds the ordered action bar items. Its parcel form is a count followed by each item written
     * with its class name, which lets one list mix all five Item kinds.
     */
    data class ActionBar(
        val items: List<Item>
    ) : Parcelable {
        // Mirrors writeToParcel: reads the item count, then each item, resolving the concrete Item
        // subclass from the class name stored by writeParcelable.
        constructor(parcel: Parcel) : this(
            mutableListOf<Item>().apply {
                repeat(parcel.readInt()) {
                    this.add(parcel.readParcelable(ActionBar::class.java.classLoader)!!)
                }
            }) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count must come first because the constructor reads it to know how many items
            // follow.
            parcel.writeInt(items.size)
            items.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        // Returns 0 because no file descriptors are written into the parcel.
        override fun describeContents(): Int {
            return 0
        }

        // Common shape of every action bar entry: a required id, optional placement and display
        // strings, and one payload that differs by subclass. Every subclass writes the six shared
        // strings first, id through title, then its payload, and reads them back in that order.
        // Only id is read with !!, so the other five may be null.
        sealed class Item : Parcelable {
            abstract val id: String
            abstract val target: String?
            abstract val gravity: String?
            abstract val type: String?
            abstract val icon: String?
            abstract val title: String?

            data class DisplayOptionItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,
                val displayOption: com.evtetec.model.core.DisplayOptionItem
            ) : Item(), Parcelable {
                // The payload is written with writeParcelable, so it is read back with
                // readParcelable. A null payload in the parcel throws here.
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<com.evtetec.model.core.DisplayOptionItem>(DisplayOptionItem::class.java.classLoader)!!
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(target)
                    parcel.writeString(gravity)
                    parcel.writeString(type)
                    parcel.writeString(icon)
                    parcel.writeString(title)
                    parcel.writeParcelable(displayOption, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                // CREATOR is the static field Android looks up by reflection after reading the
                // class name, so each concrete Item needs its own.
                companion object CREATOR : Parcelable.Creator<DisplayOptionItem> {
                    override fun createFromParcel(parcel: Parcel): DisplayOptionItem {
                        return DisplayOptionItem(parcel)
                    }

                    override fun newArray(size: Int): Array<DisplayOptionItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class ViewOptionItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,
                val viewOptions: List<ViewOption>
            ) : Item(), Parcelable {
                /**
                 * After the six strings, reads the option count and then each ViewOption, matching
                 * writeToParcel's count-then-elements layout.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    mutableListOf<ViewOption>().apply {
                        repeat(parcel.readInt()) {
                            this.add(parcel.readParcelable(ViewOptionItem::class.java.classLoader)!!)
                        }
                    }) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(target)
                    parcel.writeString(gravity)
                    parcel.writeString(type)
                    parcel.writeString(icon)
                    parcel.writeString(title)
                    // The count is written before the options so the constructor knows where the
                    // list ends.
                    parcel.writeInt(viewOptions.size)
                    viewOptions.forEach {
                        parcel.writeParcelable(it, flags)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<ViewOptionItem> {
                    override fun createFromParcel(parcel: Parcel): ViewOptionItem {
                        return ViewOptionItem(parcel)
                    }

                    override fun newArray(size: Int): Array<ViewOptionItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class FilterItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,
                val filterOptions: List<FilterOption>
            ) : Item(), Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    mutableListOf<FilterOption>().apply {
                        // An empty filterOptions list writes 0 and reads back as an empty list,
                        // not null.
                        repeat(parcel.readInt()) {
                            this.add(parcel.readParcelable(FilterItem::class.java.classLoader)!!)
                        }
                    }) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(target)
                    parcel.writeString(gravity)
                    parcel.writeString(type)
                    parcel.writeString(icon)
                    parcel.writeString(title)
                    parcel.writeInt(filterOptions.size)
                    filterOptions.forEach {
                        parcel.writeParcelable(it, flags)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<FilterItem> {
                    override fun createFromParcel(parcel: Parcel): FilterItem {
                        return FilterItem(parcel)
                    }

                    override fun newArray(size: Int): Array<FilterItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class SortItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,
                val sorts: Sorts
            ) : Item(), Parcelable {
                /**
                 * Sorts is read through parcelableCreator, which fetches the CREATOR of Sorts,
                 * because writeToParcel writes it inline with no class name. Switching only one
                 * side to writeParcelable or readParcelable would misalign the parcel.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcelableCreator<Sorts>().createFromParcel(parcel)
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(target)
                    parcel.writeString(gravity)
                    parcel.writeString(type)
                    parcel.writeString(icon)
                    parcel.writeString(title)
                    // This inline write pairs with the createFromParcel read in the constructor.
                    sorts.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<SortItem> {
                    override fun createFromParcel(parcel: Parcel): SortItem {
                        return SortItem(parcel)
                    }

                    override fun newArray(size: Int): Array<SortItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class DirectItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,
                val actionBarItem: ActionBarItem
            ) : Item(), Parcelable {
                /**
                 * Reads the ActionBarItem payload last, after the shared strings. It must be
                 * non-null.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<ActionBarItem>(DirectItem::class.java.classLoader)!!
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(target)
                    parcel.writeString(gravity)
                    parcel.writeString(type)
                    parcel.writeString(icon)
                    parcel.writeString(title)
                    parcel.writeParcelable(actionBarItem, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<DirectItem> {
                    override fun createFromParcel(parcel: Parcel): DirectItem {
                        return DirectItem(parcel)
                    }

                    override fun newArray(size: Int): Array<DirectItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // LayoutSection's constructor calls this directly because ActionBar is written inline
        // there, not through writeParcelable.
        companion object CREATOR : Parcelable.Creator<ActionBar> {
            override fun createFromParcel(parcel: Parcel): ActionBar {
                return ActionBar(parcel)
            }

            override fun newArray(size: Int): Array<ActionBar?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Sealed, so only the subclasses declared here exist. Each is stored with writeParcelable so
     * that its class name selects the subclass on read.
     */
    sealed class Updates : Parcelable {
        /**
         * The parcel form is just the topic id string, which must not be null on read.
         */
        data class Fastcast(val topicId: String) : Updates(), Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(topicId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Fastcast> {
                override fun createFromParcel(parcel: Parcel): Fastcast {
                    return Fastcast(parcel)
                }

                override fun newArray(size: Int): Array<Fastcast?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added to LayoutSection must be written here and read in the Parcel constructor at
     * the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeParcelable(dataSource, flags)
        parcel.writeInt(updates.size)
        updates.forEach {
            parcel.writeParcelable(it, flags)
        }
        // Written inline rather than with writeParcelable to match the
        // ActionBar.CREATOR.createFromParcel read in the constructor.
        actionBar.writeToParcel(parcel, flags)
        // writeParcelable accepts null and records a null marker, which readParcelable turns back
        // into null.
        parcel.writeParcelable(prismContentConfiguration, flags)
    }

    /**
     * This is the entry point Android uses to rebuild a LayoutSection. newArray returns an array
     * of nulls of the requested size for Parcel's array helpers.
     */
    companion object CREATOR : Parcelable.Creator<LayoutSection> {
        override fun createFromParcel(parcel: Parcel): LayoutSection {
            return LayoutSection(parcel)
        }

        override fun newArray(size: Int): Array<LayoutSection?> {
            return arrayOfNulls(size)
        }
    }
}
