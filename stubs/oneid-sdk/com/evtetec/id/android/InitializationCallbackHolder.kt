// Stands in for the newer sign-in SDK's holder of the initialization callback (its source is not in the tree): hands
// each state that its work reports on to the callback, if one is held.
package com.evtetec.id.android

class InitializationCallbackHolder {

    @Volatile
    var callback: OneIDStateCallback? = null

    fun reportState(state: OneIDState) {
        callback?.stateChange(state)
    }
}
