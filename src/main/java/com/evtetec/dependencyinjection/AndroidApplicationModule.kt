/*
 * A subclass constructs this base module with its Application, which it exposes both as
 * Application and as the concrete type T. It also provides one ApplicationLifecycleEventRelay per
 * ApplicationScope component, built on the parent courier.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import com.evtetec.courier.Courier
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import dagger.Module
import dagger.Provides

@Module
abstract class AndroidApplicationModule<T : Application>(private val application: T) {

    @Provides
    fun provideApplication(): Application = application

    @Provides
    fun provideConcreteApplication(): T = application

    @Provides
    @ApplicationScope
    fun provideApplicationLifecycleRelay(@MviParentCourier courier: Courier) = ApplicationLifecycleEventRelay(courier)
}
