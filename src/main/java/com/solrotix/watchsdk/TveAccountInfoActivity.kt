/*
 * Shows the signed-in TV provider's account details and lets the user sign out. onCreate inflates
 * the binding, sets up the toolbar, then reads the login status once. Only a successful login's
 * affiliated data fills in the name, logo, home-authentication label and sign-out description. The
 * sign-out button calls signOut, and a LoggedOut result is published on loginStatusRelay before
 * the screen closes. All subscriptions share one CompositeDisposable that onDestroy disposes after
 * sending AccountInfoClosedEvent through courier.
 */
package com.solrotix.watchsdk

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.evtetec.courier.Courier
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.watchsdk.R
import com.solrotix.watchsdk.data.AccountInfoClosedEvent
import com.solrotix.watchsdk.data.LoggedInAffiliatedData
import com.solrotix.watchsdk.data.ProviderLoginStatus
import com.solrotix.watchsdk.databinding.ActivityTveAccountInfoBinding
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class TveAccountInfoActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var courier: Courier

    @Inject
    lateinit var stringHelper: StringHelper

    @Inject
    lateinit var watchSdkService: WatchSdkService

    @Inject
    lateinit var loginStatusRelay: LoginStatusRelay

    private lateinit var binding: ActivityTveAccountInfoBinding
    /**
     * Holds the login-status subscription and one subscription per sign-out click, so all pending
     * callbacks are cancelled together in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before setupActionBar and observeLoginStatus run, since both read
        // binding.
        binding = ActivityTveAccountInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        observeLoginStatus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        courier.send(AccountInfoClosedEvent)
        disposables.dispose()
        super.onDestroy()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            title = stringHelper.retrieve(R.string.account_info_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        binding.toolbar.navigationContentDescription = getString(R.string.navigate_up)
    }

    private fun observeLoginStatus() {
        // The pair's first value is the provider status and its second is the in-home flag. Any
        // status other than LoginSuccessful is dropped, leaving the screen with its layout
        // defaults. An error instead reports the error and closes the screen.
        watchSdkService.loginStatusOnce()
            .filter { loginStatus -> loginStatus.first is ProviderLoginStatus.LoginSuccessful }
            .map { loginStatus -> loginStatus.first as ProviderLoginStatus.LoginSuccessful to loginStatus.second }
            .subscribe(
                { (loginStatus, isInHomeAuthenticated) ->
                    showAccountInfo(loginStatus.affiliatedData, isInHomeAuthenticated)
                },
                { error ->
                    courier.send(ErrorEvent(error))
                    finish()
                }
            )
            .addTo(disposables)
    }

    private fun showAccountInfo(affiliatedData: LoggedInAffiliatedData, inHomeAuthenticated: Boolean) {
        showProviderName(affiliatedData)

        when {
            // The dark theme uses the negative-colour logo and the light theme uses the
            // black-and-white one. If the chosen URL is blank, no logo is shown.
            isDarkModeEnabled -> loadProviderLogo(affiliatedData.negativeColorBackgroundUrl)
            else -> loadProviderLogo(affiliatedData.positiveBlackWhiteBackgroundUrl)
        }

        updateHomeAuthenticationText(inHomeAuthenticated)
        // packageId is the value passed in as the provider name for the description text.
        updateSignOutDescription(inHomeAuthenticated, affiliatedData.packageId)

        // The listener is attached only after login data arrives, so the button does nothing
        // before that.
        binding.signOutButton.setOnClickListener {
            logOut()
        }
    }

    private fun logOut() {
        watchSdkService.signOut()
            .subscribe(
                { logOutStatus ->
                    when (logOutStatus.first) {
                        // Only LoggedOut publishes and closes the screen. Any other status only
                        // sends a warning, and an error only reports it, so in both cases the
                        // screen stays open for another attempt.
                        ProviderLoginStatus.LoggedOut -> {
                            // Publishing the new status lets other observers of the relay react to
                            // the sign-out.
                            loginStatusRelay.publish(logOutStatus.first)
                            DevLog.debug("LogOut Complete")
                            finish()
                        }
                        else -> courier.send(WarningEvent("LogOut Failed"))
                    }
                },
                { error -> courier.send(ErrorEvent(error)) }
            )
            .addTo(disposables)
    }

    private fun updateHomeAuthenticationText(inHomeAuthenticated: Boolean) {
        when {
            inHomeAuthenticated -> binding.providerHomeAuthenticationText.text = stringHelper.retrieve(R.string.home_authenticated)
        }

        // When the flag is false, the text is never set and the view is hidden.
        binding.providerHomeAuthenticationText.showOrGone(inHomeAuthenticated)
    }

    // The name is shown as text only when there is no logo image to show instead.
    private fun shouldShowProviderName(affiliatedData: LoggedInAffiliatedData): Boolean =
        affiliatedData.packageId.isNotBlank() && affiliatedData.positiveBlackWhiteBackgroundUrl.isBlank()

    private fun showProviderName(affiliatedData: LoggedInAffiliatedData) {
        with(binding.providerInfo.providerName) {
            // takeIf yields null when the check fails, so the view keeps its layout text and
            // visibility. For example, packageId "abc" with a non-blank black-and-white URL leaves
            // it untouched.
            takeIf { shouldShowProviderName(affiliatedData) }?.apply {
                text = affiliatedData.packageId
                show()
            }
        }
    }

    private fun updateSignOutDescription(inHomeAuthenticated: Boolean, providerName: String) {
        with(binding.providerInfo.providerSignOutDescriptionText) {
            text = when {
                // The provider name fills the single format argument of whichever string is
                // chosen.
                inHomeAuthenticated -> String.format(stringHelper.retrieve(R.string.sign_out_description_home), providerName)
                else -> String.format(stringHelper.retrieve(R.string.sign_out_description_not_home), providerName)
            }
            show()
        }
    }

    private fun loadProviderLogo(logoUrl: String) {
        when {
            // A blank URL never reaches Uri.parse and leaves the logo view as laid out.
            logoUrl.isNotBlank() -> with(binding.providerInfo.providerLogo) {
                loadImage(Uri.parse(logoUrl))
                show()
            }
        }
    }
}
