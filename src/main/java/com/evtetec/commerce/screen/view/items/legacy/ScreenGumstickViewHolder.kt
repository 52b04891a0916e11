/*
 * Binds a gumstick item: it loads the image from imageUrl parsed as a Uri, sets the title and
 * passes the subtitle to updateTextOrGone. Nothing is subscribed, so unbind has nothing to
 * release.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evtetec.commerce.screen.view.ScreenGumstickData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.libCommerce.R
import com.evtetec.ui.widgets.iconfont.EspnImageView

class ScreenGumstickViewHolder(
    itemView: View
) : ScreenViewHolder<ScreenGumstickData>(itemView) {
    override fun bind(itemData: ScreenViewHolderItemData<ScreenGumstickData>) {
        val image = itemView.findViewById<EspnImageView>(R.id.gumstick_image)
        val uri = Uri.parse(itemData.screenItem.imageUrl)
        image.loadImage(uri)

        // The title is always assigned directly, while the subtitle goes through updateTextOrGone.
        itemView.findViewById<TextView>(R.id.gumstick_title).text = itemData.screenItem.title

        val subTitle = itemView.findViewById<TextView>(R.id.gumstick_subtitle)

        subTitle.updateTextOrGone(itemData.screenItem.subtitle)
    }

    override fun unbind() {}
}
