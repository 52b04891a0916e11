package com.evtetec.webapp.core.engine.supports

import com.evtetec.webapp.service.api.config.model.WebApp

/**
 * Maps support keys to integer values for a given web app, letting callers choose constant or
 * per-type sets.
 */
interface WebAppSupportsProvider {

  /**
   * Provides the supports for the given [webApp].
   *
   * @param webApp The [WebApp] to provide supports for.
   *
   * @return a [Map] of supports.
   */
  fun provideSupports(webApp: WebApp): Map<String, Int>
}
