/*
 * Builds a Moshi adapter for List<DSSCue> with the SerializeNull factory registered.
 */
package com.fentatia.player.subtitle.mappers

import com.fentatia.player.subtitle.DSSCue
import com.fentatia.player.subtitle.mappers.adapter.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DSSCueListAdapterProvider {
    /**
     * Built on first access without locking, so the first read must not happen on two threads at
     * once.
     */
    val adapter: Lazy<JsonAdapter<List<DSSCue>>> = lazy(LazyThreadSafetyMode.NONE) { initialize() }

    fun initialize(): JsonAdapter<List<DSSCue>> =
        Moshi.Builder()
            .add(SerializeNull.SerializeNullsFactory())
            .build()
            .adapter(Types.newParameterizedType(List::class.java, DSSCue::class.java))
}
