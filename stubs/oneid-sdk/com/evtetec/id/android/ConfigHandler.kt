// Stands in for the newer sign-in SDK's config holder (its source is not in the tree): the config that the OneID
// stand-in was initialized with.
package com.evtetec.id.android

class ConfigHandler {
    fun get(): Config = OneID.shared().config
}
