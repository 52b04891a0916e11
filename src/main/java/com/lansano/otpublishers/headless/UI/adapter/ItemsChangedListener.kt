package com.lansano.otpublishers.headless.UI.adapter

/** Told when a list's consent rows changed, so that they are shown again from the stored state. */
interface ItemsChangedListener {
    fun onItemsChanged()
}
