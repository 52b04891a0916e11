/*
 * Default item adapter that builds each view holder from the layout's own binder.
 */
package com.evtetec.pinwheel

import android.view.View
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentLayout

@Suppress("UNCHECKED_CAST")
internal class DefaultComponentItemAdapter<DetailType : ComponentDetail, ViewHolderType : ComponentViewHolder<DetailType>>(
    viewHolderClass: Class<ViewHolderType>,
    componentLayout: ComponentLayout<DetailType>
) : ComponentItemAdapter<DetailType, ComponentViewHolder<DetailType>>(
    viewHolderClass = viewHolderClass as Class<ComponentViewHolder<DetailType>>,
    componentLayout = componentLayout
) {

    /**
     * Always returns the base ComponentViewHolder, whatever ViewHolderType is, with the binder
     * that componentLayout.create makes for this view.
     */
    override fun createViewHolder(view: View): ComponentViewHolder<DetailType> =
        ComponentViewHolder<DetailType>(view, componentLayout.create(view))
}
