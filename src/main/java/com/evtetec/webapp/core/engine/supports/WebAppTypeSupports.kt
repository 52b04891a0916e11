package com.evtetec.webapp.core.engine.supports

import com.evtetec.webapp.service.api.config.model.WebApp

/**
 * Combines [constantSupports] with either [embeddedSupports] or [mainSupports], depending on
 * whether the web app is embedded.
 */
class WebAppTypeSupports(
  private val constantSupports: Map<String, Int> = emptyMap(),
  private val mainSupports: Map<String, Int> = emptyMap(),
  private val embeddedSupports: Map<String, Int> = emptyMap(),
) : WebAppSupportsProvider {

  override fun provideSupports(webApp: WebApp): Map<String, Int> {
    return if (webApp.embedded) {
      // Map plus keeps the right-hand value on duplicate keys, so embedded entries override
      // constant ones.
      constantSupports + embeddedSupports
    } else {
      // Main entries override constant ones on duplicate keys; with all defaults the result is
      // empty.
      constantSupports + mainSupports
    }
  }
}
