package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.webapp.cuento.analyticsomniture.OmnitureHandler
import com.solrotix.disney.media.player.features.authentication.AuthenticationFunction
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VisitorIdOmnitureHandler(
  private val omnitureReceiver: OmnitureReceiver
) : OmnitureHandler {
  /**
   * Computation scheduler exposed for the retry policy, which receives this handler.
   */
  val scheduler: Scheduler = Schedulers.computation()
  
  /**
   * URLs already tagged are returned unchanged so the parameters are never appended twice.
   */
  override fun appendVisitorId(url: String): Single<String> =
      when {
        // The URL already carries the Adobe visitor parameters
        url.contains("adobe_mc") -> Single.just(url)
        else -> omnitureReceiver.appendVisitorId(url)
          .retryWhen(AuthenticationFunction(this, 1))
          .onErrorReturnItem(url)
      }
}
