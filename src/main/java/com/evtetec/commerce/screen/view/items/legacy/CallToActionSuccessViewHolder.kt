/*
 * Binds a success message. The text always goes to successText, and the checkMark image loads from
 * imageUrl only when one is given.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evtetec.commerce.screen.view.CallToActionSuccessData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R
import com.evtetec.ui.widgets.iconfont.EspnImageView

class CallToActionSuccessViewHolder(
    itemView: View
) : ScreenViewHolder<CallToActionSuccessData>(itemView) {

    override fun bind(itemData: ScreenViewHolderItemData<CallToActionSuccessData>) {
        itemView.findViewById<TextView>(R.id.successText).text = itemData.screenItem.text
        // A null or empty imageUrl skips the load and leaves the checkMark view as it was.
        if(!itemData.screenItem.imageUrl.isNullOrEmpty()) {
            itemView.findViewById<EspnImageView>(R.id.checkMark).loadImage(Uri.parse(itemData.screenItem.imageUrl))
        }
    }

    override fun unbind() {}
}
