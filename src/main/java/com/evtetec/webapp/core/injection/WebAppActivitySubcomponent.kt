package com.evtetec.webapp.core.injection

import com.evtetec.mvi.inject.MviScope

/**
 * The [MviScope] subcomponent for a [WebAppActivity].
 */
@MviScope
abstract class WebAppActivitySubcomponent : WebAppSubcomponent() {

  /** Subcomponent builder. */
  interface Builder {

    /** Builds this subcomponent. */
    fun build(): WebAppActivitySubcomponent
  }
}
