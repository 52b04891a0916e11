package com.evtetec.mediaplayer.player.shared.titlebar

import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper

/**
 * This class represents the top navigation/title bar that contains the player title and
 * sharing option when not in landscape.
 */
internal class MediaTitleBar(
    activityHelper: ActivityHelper,
    shareHelper: ShareHelper,
    courier: Courier
) : MediaTitleBarComposite(
    courier = courier,
    shareHelper = shareHelper,
    titleText = PlayerTitle(activityHelper),
    shareIcon = when (activityHelper.landscape) {
        /**
         * In landscape no share icon is built, so the composite holds only the title.
         */
        true -> null
        /**
         * In portrait a share icon is added; its visibility is then set per media item in update.
         */
        false -> ShareIcon()
    }
) {
}
