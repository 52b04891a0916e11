/*
 * Wraps an effect flow so collectors receive only LoadingEffect values; each collection
 * re-collects the wrapped flow, and every other effect is dropped without being emitted.
 */
package com.solrotix.disney.media.player.features.loading

import com.solrotix.disney.media.player.viewmodel.LoadingEffect
import com.solrotix.mvi.MviEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow wrapper that ignores all effects except [LoadingEffect] */
internal class FilteredLoadingFlow(private val flow: Flow<MviEffect>) : Flow<MviEffect> {

  override suspend fun collect(collector: FlowCollector<MviEffect>) {
    flow.collect {
      when (it) {
        is LoadingEffect -> collector.emit(it)
        else -> {}
      }
    }
  }
}
