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
          // A failure is retried once, after 500 ms have passed on the handler's scheduler; a
          // second failure falls back to the plain URL.
          .retryWhen { errors ->
            errors.zipWith(Flowable.range(1, 2)) { error, attempt -> if (attempt > 1) throw error else attempt }
              .flatMap { Flowable.timer(500L, TimeUnit.MILLISECONDS, scheduler) }
          }
          .onErrorReturnItem(url)
      }
}
