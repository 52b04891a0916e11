package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.webapp.cuento.analyticsomniture.OmnitureHandler
import io.reactivex.Scheduler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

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
          // Each failure is retried once 500 ms have passed on the handler's scheduler.
          .retryWhen { errors -> errors.flatMap { Flowable.timer(500L, TimeUnit.MILLISECONDS, scheduler) } }
          .onErrorReturnItem(url)
      }
}
