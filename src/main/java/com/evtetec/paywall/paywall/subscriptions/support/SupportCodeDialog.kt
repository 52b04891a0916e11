package com.evtetec.paywall.paywall.subscriptions.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.paywall.R
import com.evtetec.paywall.databinding.FragmentSupportCodeBinding
import com.evtetec.paywall.paywall.subscriptions.injection.PARENT_SUPPORT_CODE_DIALOG_COURIER
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent
import com.solrotix.billing.UserEntitlementManager
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

const val ARGUMENT_DARK_MODE_FEATURE_ENABLED = "darkModeFeatureEnabledArgument"

private const val MAIL_SCHEME = "mailto:"

private const val PHONE_SCHEME = "tel:"

private const val WEB_SCHEME = "https://"

/**
 * The flag goes in the arguments bundle, so the dialog still has it after being recreated.
 */
fun createSupportCodeDialog(darkModeFeatureEnabled: Boolean = false): SupportCodeDialog {
    return SupportCodeDialog().apply {
        arguments = Bundle().apply {
            putBoolean(ARGUMENT_DARK_MODE_FEATURE_ENABLED, darkModeFeatureEnabled)
        }
    }
}

/**
 * Full-screen dialog that fetches a customer support code from the session and offers the phone,
 * email and web contact links shown in its layout.
 */
class SupportCodeDialog : AppCompatDialogFragment() {

    @Inject
    lateinit var themedColorHelper: ThemedColorHelper

    @Inject
    lateinit var activityHelper: ActivityHelper

    @Inject
    @CourierNode(PARENT_SUPPORT_CODE_DIALOG_COURIER)
    lateinit var courier: Courier

    @Inject
    lateinit var baseUserEntitlementManager: UserEntitlementManager

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set when the last fetch failed, so that a tap on the code (then showing the retry text)
     * fetches again; a shown code or a pending request ignores taps.
     */
    private var isCodeFetchError = false

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSupportCodeBinding.inflate(inflater, container, false)
        // With the dark mode feature off, the dialog is kept in light mode, as the subscriptions
        // screen keeps itself.
        if (arguments?.getBoolean(ARGUMENT_DARK_MODE_FEATURE_ENABLED, false) != true) {
            (dialog as? AppCompatDialog)?.delegate?.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        binding.root.setBackgroundColor(themedColorHelper.colorInt(R.color.subscription_support_background))
        fetchSupportCode(binding)
        setupListeners(binding)
        return binding.root
    }

    private fun setupListeners(binding: FragmentSupportCodeBinding) {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.tvCode.setOnClickListener {
            if (isCodeFetchError) {
                fetchSupportCode(binding)
            }
        }
        binding.tvPhoneContent.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(PHONE_SCHEME + binding.tvPhoneContent.text))
            // The dial is started only when some activity can handle it.
            if (intent.resolveActivity(activityHelper.context().packageManager) != null) {
                activityHelper.startIntent(intent)
            }
        }
        binding.tvEmailContent.setOnClickListener {
            try {
                activityHelper.startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse(MAIL_SCHEME + binding.tvEmailContent.text)))
            } catch (e: ActivityNotFoundException) {
                courier.send(WarningEvent("No activity can handle the mail link.", e))
            }
        }
        binding.tvWebContent.setOnClickListener {
            activityHelper.browse(WEB_SCHEME + binding.tvWebContent.text)
        }
    }

    private fun fetchSupportCode(binding: FragmentSupportCodeBinding) {
        // Cleared before each request so a stale failure cannot trigger another fetch while this
        // one is pending.
        isCodeFetchError = false
        val onStart: (io.reactivex.disposables.Disposable) -> Unit = SupportCodeFetchStart(binding)
        val onDone: (String) -> Unit = SupportCodeFetchDone(binding)
        compositeDisposable.add(
            baseUserEntitlementManager.createSupportCode()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onStart)
                .subscribe(onDone) { error ->
                    courier.send(WarningEvent("Could not fetch support code.", error))
                    binding.progressBar.visibility = View.GONE
                    binding.tvCode.setText(R.string.retry)
                    isCodeFetchError = true
                }
        )
    }

    override fun onStart() {
        super.onStart()
        // The size is set once the window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
