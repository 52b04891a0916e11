package com.solrotix.fantasy

import androidx.annotation.IdRes

/**
 * The views of the rich notification layouts (FantasyLayouts) under the names the older
 * notification builder reads them by.
 */
object FantasyIds {
    /** The title and the message text. */
    @IdRes val title = R.id.notification_title
    @IdRes val message = R.id.notification_message

    /** The thumbnail of the collapsed layout. */
    @IdRes val image = R.id.notification_icon

    /** The large image of the expanded layout. */
    @IdRes val expandedImage = R.id.main_image

    /** The mark over the expanded image when it is a video's. */
    @IdRes val bloomedImage = R.id.bloomed_image
}
