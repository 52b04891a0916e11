// Stands in for the newer sign-in SDK's holder of its Dagger component (its source is not in the tree): makes the
// component the first time one is asked for.
package com.evtetec.id.android.dagger

internal object OneIDDagger {

    @Volatile
    private var component: OneIDComponent? = null

    fun getComponent(): OneIDComponent =
        component ?: synchronized(this) {
            component ?: DaggerOneIDComponent(OneIDModule()).also { component = it }
        }
}
