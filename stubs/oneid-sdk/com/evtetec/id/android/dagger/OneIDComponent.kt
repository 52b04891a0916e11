// Stands in for the newer sign-in SDK's Dagger component (its source is not in the tree): what its classes are
// injected with.
package com.evtetec.id.android.dagger

import com.evtetec.id.android.OneIDUNIDController
import com.evtetec.id.android.SCALPWorker
import com.evtetec.id.android.bundler.BundlerWorker
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.Tracker

internal interface OneIDComponent {
    fun tracker(): Tracker

    fun logger(): Logger

    fun inject(controller: OneIDUNIDController)

    fun inject(worker: SCALPWorker)

    fun inject(worker: BundlerWorker)
}
