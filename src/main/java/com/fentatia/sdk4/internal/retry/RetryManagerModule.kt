/*
 * Dagger module that binds DefaultBackgroundWorkManager as the BackgroundWorkManager, so one
 * instance per SdkScope serves every injection of the interface.
 */
package com.fentatia.sdk4.internal.retry

import com.fentatia.sdk4.internal.annotations.SdkScope
import com.fentatia.sdk4.work.DefaultBackgroundWorkManager
import com.fentatia.sdk4.workmanager.internal.BackgroundWorkManager
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

@Module
internal interface RetryManagerModule {
  @SdkScope
  @Binds
  fun bindBackgroundWorkManager(workManager: DefaultBackgroundWorkManager) : BackgroundWorkManager
}
