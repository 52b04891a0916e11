/*
 * Screen that shows the marketing privacy settings view through MarketingPrivacyService. The
 * injected service, courier and schedulers are set by inject during super.onCreate, before
 * onCreate uses them. onCreate inflates the layout, starts loading on the io scheduler and hides
 * the progress bar on the main scheduler once loading completes. A load failure is reported
 * through the courier and closes the screen. onDestroy asks the service to dismiss the view and
 * then disposes every subscription this screen holds.
 */
package com.evtetec.libmarketingprivacy

import android.os.Bundle
import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.libmarketingprivacy.databinding.ActivityMarketingPrivacyBinding
import com.evtetec.libmarketingprivacy.injection.MarketingPrivacyDependencies
import com.evtetec.telx.event.ErrorEvent
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MarketingPrivacyActivity : DaggerAppCompatActivity() {

    private val compositeDisposable = CompositeDisposable()

    private lateinit var courier: Courier
    private lateinit var marketingPrivacyService: MarketingPrivacyService
    private lateinit var mainScheduler: Scheduler
    private lateinit var ioScheduler: Scheduler

    /**
     * Dagger calls this injection method from DaggerAppCompatActivity.onCreate, so these lateinit
     * fields are unset before super.onCreate runs.
     */
    @Inject
    fun inject(dependencies: MarketingPrivacyDependencies) {
        marketingPrivacyService = dependencies.marketingPrivacyService
        courier = dependencies.courier
        mainScheduler = dependencies.mainScheduler
        ioScheduler = dependencies.ioScheduler
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMarketingPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadPrivacySettingsView(binding)
    }

    public override fun onDestroy() {
        // Dismissal must start before the composite is disposed, because adding to an already
        // disposed CompositeDisposable disposes the new subscription immediately.
        ensureMarketingSettingsViewDismissed()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun ensureMarketingSettingsViewDismissed() {
        marketingPrivacyService
            .dismissSettingsView(this)
            .doOnError {
                courier.send(ErrorEvent("Failed to show Marketing Privacy load settings view, finishing activity", it))
            }
            // Errors are reported above and then swallowed
            .onErrorComplete()
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun loadPrivacySettingsView(binding: ActivityMarketingPrivacyBinding) {
        marketingPrivacyService
            .loadSettingsView(this)
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .subscribe(
                { binding.root.findViewById<View>(R.id.progress_bar).gone() },
                {
                    courier.send(ErrorEvent("Failed to show Marketing Privacy load settings view, finishing activity", it))
                    // Closing on failure keeps the user from being left on a screen with a
                    // progress bar that never goes away.
                    finish()
                }
            )
            .addTo(compositeDisposable)
    }
}
