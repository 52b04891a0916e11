/*
 * Holds one feed of components: an optional lead item ahead of the main list, paging info, a
 * title, the filter, sort and view selections applied, and an action bar item.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.ActionBarItem
import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.PageInfo
import com.evtetec.model.core.ViewOptionQueryParameter

data class ComponentFeed(
    val lead: ComponentData<out ComponentDetail>? = null,
    val data: List<ComponentData<out ComponentDetail>>,
    val pageInfo: PageInfo? = null,
    val title: String? = "",
    val selectedFilters: List<FilterQueryParameter> = emptyList(),
    val selectedSortOption: String? = null,
    val selectedViewOptions: List<ViewOptionQueryParameter> = emptyList(),
    val actionBarItem: ActionBarItem = ActionBarItem()
)
