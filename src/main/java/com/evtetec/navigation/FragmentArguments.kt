/*
 * Defines a closed set of argument types, one for each screen the navigation layer can build.
 * Screens that need no input are singleton objects, and screens that need input are data classes
 * holding those values. Because the class is sealed, a `when` over it can cover every case without
 * an else branch. Each factory interface is tied to one of these subtypes.
 */
package com.evtetec.navigation

import com.evtetec.model.core.Content
import com.evtetec.model.core.FilterOptionSelectionState
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.PrismContentConfiguration

sealed class FragmentArguments {

    /**
     * Singleton objects carry no state, so every Account argument is the same instance.
     */
    object Account : FragmentArguments()

    /**
     * Only id is required; focusedComponentId and title fall back to null. Several layout
     * factories share this one type.
     */
    data class EntityLayout(
        val id: String,
        val focusedComponentId: String? = null,
        val title: String? = null
    ) : FragmentArguments()

    data class ComponentFeed(
        val sectionContent: Content<LayoutSection>,
        val prismContentConfiguration: PrismContentConfiguration,
        val focusedComponentId: String? = null
    ) : FragmentArguments()

    object Library : FragmentArguments()

    object LibraryHost : FragmentArguments()

    object LibraryLayout : FragmentArguments()

    /**
     * None of the three values has a default, so callers must supply all of them.
     */
    data class LibrarySeriesGroup(
        val id: String,
        val title: String,
        val previousSectionId: String,
    ) : FragmentArguments()

    object Magazine : FragmentArguments()

    /**
     * uid and peekHeight have no defaults, while the header style falls back to FULL.
     */
    data class Recirculation(
        val recirculationHeaderStyle: RecirculationHeaderStyle = RecirculationHeaderStyle.FULL,
        val uid: String,
        val peekHeight: Int,
        val title: String = ""
    ) : FragmentArguments() {

        enum class RecirculationHeaderStyle {
            FULL, COMPACT, TITLE_ONLY, OFFLINE
        }
    }

    data class Settings(val displayUpNavigation: Boolean) : FragmentArguments()

    data class FilterMenu(
        val filters: List<FilterOptionSelectionState>
    ) : FragmentArguments()

    data class SortMenu(
        val sortOptions: List<SortOptionSelectionState>
    ) : FragmentArguments()

    data class ViewMenu(
        val viewOptions: List<ViewOptionSelectionState>
    ) : FragmentArguments()

    object Weather : FragmentArguments()

    object Search : FragmentArguments()
}
