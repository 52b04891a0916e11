package com.lansano.otpublishers.headless.UI.TVUI.adapter

/** The TV lists' callbacks to their screen. */
class TVListAdapter private constructor() {
    /** A TV screen told of its list: an item chosen, a slide or page moved. */
    interface ItemListener {
        fun onItemSelected()

        fun onSlideChanged(previous: Int, isEnabled: Boolean, isReversed: Boolean)

        fun onPageChanged(pageType: Int)
    }
}
