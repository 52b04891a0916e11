package com.evtetec.webapp.core.engine.supports

import com.evtetec.webapp.service.api.config.model.WebApp

/**
 * An implementation of [WebAppSupportsProvider] that provides a constant set of [supports].
 *
 * @property supports The map of supports.
 */
class ConstantWebAppSupports(private val supports: Map<String, Int>) : WebAppSupportsProvider {

  /**
   * Returns the same map for every web app; the argument is ignored.
   */
  override fun provideSupports(webApp: WebApp): Map<String, Int> = supports
}
