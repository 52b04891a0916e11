package com.evtetec.widget.styleabletext

import androidx.annotation.StyleRes

/**
 * Marker interface to contain a textAppearance resource for a tag
 */
public interface TextAppearanceStylingProvider {
    /**
     * Gets a resource id for the provided [tags] (style tags) and [componentContext] (html tag
     * containing the styles)
     *
     * @param tags The style tags that are applied
     * @param componentContext The component that the styles are applied against
     * @return A resource id if found, otherwise returns null
     */
    @StyleRes
    public fun textAppearance(tags: List<String>, componentContext: String): Int?
}
