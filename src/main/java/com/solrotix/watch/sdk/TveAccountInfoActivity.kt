/*
 * Shows the provider account settings screen: a black status bar with light icons, a toolbar
 * titled from the settings string with an up button, and a provider logo once the login stream
 * reports a logged-in user. Dagger fills the injected fields during super.onCreate, so they are
 * only usable after that call. The one login subscription lives in disposables from onCreate to
 * onDestroy, and an error on the stream closes the screen.
 */
package com.solrotix.watch.sdk

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowInsetsController
import com.evtetec.courier.Courier
import com.evtetec.extensions.show
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.R
import com.solrotix.watch.databinding.ActivityTveAccountInfoBinding
import com.solrotix.watch.sdk.data.SignOutEvent
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TveAccountInfoActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var courier: Courier

    @Inject
    lateinit var stringHelper: StringHelper

    @Inject
    lateinit var watchSdkService: WatchSdkService

    @Inject
    lateinit var tveAccountRepository: TveAccountRepository

    /**
     * Holds the login status subscription made in onCreate; disposing it in onDestroy stops
     * callbacks into the destroyed views.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: ActivityTveAccountInfoBinding

    /**
     * Blank URLs, such as the one mapped from a logged-in status with no affiliated data, leave
     * the logo view untouched.
     */
    private fun showProviderLogo(logoURL: String) {
        if (logoURL.isNotBlank()) {
            binding.centerProviderInformationSection.providerLogo.loadImage(Uri.parse(logoURL))
            binding.centerProviderInformationSection.providerLogo.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTveAccountInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = applicationContext.getColor(android.R.color.black)
        // Up to API 29 the legacy flags are cleared to 0; later versions clear the light status bar
        // appearance through WindowInsetsController instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Zero clears every legacy system UI flag, including the light status bar one, so
            // icons draw light on the black bar.
            window.decorView.systemUiVisibility = defaultFlags
        } else {
            // If the decor view gives no controller, the appearance is left unchanged.
            window.decorView.windowInsetsController?.let {
                it.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
        setSupportActionBar(binding.toolBar)
        supportActionBar?.title = stringHelper.retrieve(R.string.settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The navigation icon comes from the display-home-as-up call above; if it is missing the
        // tint is skipped.
        binding.toolBar.navigationIcon?.setTint(getColor(android.R.color.white))
        binding.toolBar.setNavigationContentDescription(getString(com.evtetec.ads.R.string.navigate_up_label))

        // Show the provider logo once the user is known to be logged in.
        disposables.add(
            watchSdkService.observeLoginStatus()
                .filter { it.isLoggedIn }
                .map { it.affiliatedData?.logoUrl.orEmpty() }
                .subscribe({ showProviderLogo(it) }, { finish() })
        )
    }

    override fun onDestroy() {
        courier.send(SignOutEvent)
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes up through the back dispatcher so any registered back callbacks apply,
                // and returns true to mark the item handled.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val defaultFlags: Int = 0
    }
}
