package com.solrotix.fantasy.application.telemetry

import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.telx.TelxContextChain

/**
 * Helpers for building lists of [TelxContextChain]s.
 */
class ContextChainFactory {
  constructor()

  companion object {
    /**
     * Generate a list containing only the provided chain.
     * Helper to simplify creation of lists containing only the current chain.
     *
     * @param element The [TelxContextChain] to return within a list.
     * @return A list of [TelxContextChain] containing only [element].
     */
    @JvmStatic
    fun singletonChain(chain: TelxContextChain, chainName: String, receiver: OmnitureReceiver, receiverName: String, element: TelxContextChain): List<TelxContextChain> {
      // Only element ends up in the list; the other arguments do not change the result, and the
      // returned list is read-only.
      return listOf(element)
    }
  }
}
