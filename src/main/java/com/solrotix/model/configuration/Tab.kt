/*
 * Holds one tab's settings for Moshi JSON binding and defines ordering, equality, hashing and text
 * form by hand. Seven properties have no default and must always be supplied. The other four fall
 * back to defaults: isDefault to false, deviceTypes to an empty list, tooltip to null and
 * selectedStateStyleOverrides to an all-default overrides object.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.ImageResource
import com.solrotix.model.common.UrlText
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Tab(
    val isDefault: Boolean = false,
    val sortOrder: Int,
    val name: String,
    val image: ImageResource,
    val selectedImage: ImageResource,
    val key: String,
    val analyticsKey: String,
    val url: UrlText,
    val deviceTypes: List<String> = emptyList(),
    val tooltip: ToolTip? = null,
    val selectedStateStyleOverrides: SelectedStateStyleOverrides = SelectedStateStyleOverrides(),
) : Comparable<Tab> {

    /**
     * Orders by sortOrder alone, so sorting puts lower values first. Two tabs with the same
     * sortOrder compare as 0 even when equals, which checks all eleven properties, returns false.
     */
    override fun compareTo(other: Tab): Int = sortOrder.compareTo(other.sortOrder)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tab) return false

        if (isDefault != other.isDefault) return false
        if (sortOrder != other.sortOrder) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (selectedImage != other.selectedImage) return false
        if (key != other.key) return false
        if (analyticsKey != other.analyticsKey) return false
        if (url != other.url) return false
        if (deviceTypes != other.deviceTypes) return false
        if (tooltip != other.tooltip) return false
        if (selectedStateStyleOverrides != other.selectedStateStyleOverrides) return false

        return true
    }

    /**
     * Combines the same eleven properties that equals checks, multiplying by 31 at each step, so
     * equal tabs hash equally; sortOrder is added as its raw Int and a null tooltip adds 0.
     */
    override fun hashCode(): Int {
        var result = isDefault.hashCode()
        result = 31 * result + sortOrder
        result = 31 * result + name.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + selectedImage.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + analyticsKey.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + deviceTypes.hashCode()
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        result = 31 * result + selectedStateStyleOverrides.hashCode()
        return result
    }

    override fun toString(): String =
        "Tab(isDefault=$isDefault, sortOrder=$sortOrder, name=$name, image=$image, selectedImage=$selectedImage" +
            ", key=$key, analyticsKey=$analyticsKey, url=$url, deviceTypes=$deviceTypes, tooltip=$tooltip" +
            ", selectedStateStyleOverrides=$selectedStateStyleOverrides)"
}
