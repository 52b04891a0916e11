/*
 * Creates bullets view holders, pairing each inflated view with a binder built from the component
 * layout.
 */
package com.evtetec.commerce.prism.components.viewholder.bullets

import android.view.View
import com.evtetec.commerce.prism.components.binder.PrismBulletsComponentBinder
import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.pinwheel.ComponentItemAdapter
import com.evtetec.prism.card.ComponentLayout

/**
 * Registers PrismBulletsComponentViewHolder as the holder class with the base adapter, along with
 * the layout that createViewHolder uses to build each binder.
 */
internal class PrismBulletsItemAdapter(componentLayout: ComponentLayout<PrismBulletsData>) :
    ComponentItemAdapter<PrismBulletsData, PrismBulletsComponentViewHolder>(
        PrismBulletsComponentViewHolder::class.java,
        componentLayout
    ) {

    // This will error if the layout creates a binder of a different type
    override fun createViewHolder(view: View): PrismBulletsComponentViewHolder =
        PrismBulletsComponentViewHolder(view, componentLayout.create(view) as PrismBulletsComponentBinder)
}
