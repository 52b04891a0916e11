// Stands in for the newer sign-in SDK's SWID holder (its source is not in the tree): the SWID of the OneID stand-in,
// which signs nobody in, so it is the installation's anonymous one.
package com.evtetec.id.android

class SWID {
    fun get(): String = OneID.shared().getSWID()
}
