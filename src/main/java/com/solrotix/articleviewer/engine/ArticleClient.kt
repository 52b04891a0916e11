/*
 * Bundles the given courier with a Moshi instance that uses reflection to build JSON adapters for
 * Kotlin classes.
 */
package com.solrotix.articleviewer.engine

import com.evtetec.courier.Courier
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ArticleClient(internal val courier: Courier) {
    internal val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
}
