// Stands in for the newer sign-in SDK's guest holder (its source is not in the tree): the guest of the OneID stand-in,
// which signs nobody in, so there is none.
package com.evtetec.id.android

class GuestHandler {
    fun get(): Guest? = OneID.shared().getGuest()
}
