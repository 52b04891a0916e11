/*
 * A factory that builds a new ClipboardService from the provided Application each time get is
 * called.
 */
package com.solrotix.fantasy.activity.browser.injection

import android.app.Application
import com.evtetec.share.ClipboardService
import dagger.internal.Factory
import dagger.internal.Provider

class ClipboardServiceFactory(
  private val module: ClipboardModule,
  private val applicationProvider: Provider<Application>): Factory<ClipboardService>{
  override fun get(): ClipboardService {
    val application = applicationProvider.get()
    // A new instance is made on every call.
    return ClipboardService(application)
  }
}
