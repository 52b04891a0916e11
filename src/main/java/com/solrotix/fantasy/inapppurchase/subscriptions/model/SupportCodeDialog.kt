/*
 * Shows a full-screen dialog that fetches a customer support code and lists phone, email and web
 * contact details. onAttach loads the translated contact values before onCreateView inflates the
 * layout, starts the code fetch, wires the click handlers and fills in the texts. The fetch runs a
 * suspending customer-service call through an Rx single and delivers its result on the main
 * thread. On failure the flag isCodeFetchError is set, and a later tap on the code text starts the
 * fetch again. Tapping a contact opens the dialer, a mail app or the in-app browser.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.jalnovo.sdk.customerservice.CustomerServiceApi
import com.solrotix.fantasy.activity.WebBrowserActivity
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.fantasy.inapppurchase.TranslationManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.util.NavigationUtil
import com.solrotix.fantasy.view.LinkEnabledTextView
import com.solrotix.vod.R
import com.solrotix.widgets.fontable.EspnFontableTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

/**
 * Must match the literal "title" that translateViews reads back from the arguments.
 */
private const val TITLE_BUNDLE_KEY = "title"

private const val MAIL_SCHEME = "mailto:"

private const val PHONE_SCHEME = "tel:"

private const val WEB_SCHEME = "https://"

class SupportCodeDialog : DialogFragment() {

	var translationManager: TranslationManager = ConfigManagerProvider.getInstance().translationManager
	/**
	 * These values stay empty until onAttach fills them; a null translation also leaves them
	 * empty.
	 */
	private var phoneSupportValue: String = ""
	private var mailSupportValue: String = ""
	var webSupportValue: String = ""
	var isCodeFetchError: Boolean = false

	/**
	 * onAttach runs before onCreateView, so the contact values are ready when translateViews and
	 * the click handlers read them.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		initializeTranslatedStrings()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireDialog().apply {
			window?.setBackgroundDrawableResource(android.R.color.transparent)
			setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
		}

		view.setBackgroundResource(R.color.white)
		(view.findViewById(com.solrotix.fantasy.lm.R.id.toolbar_holder) as LinearLayout).setBackgroundResource(com.solrotix.fantasy.lm.R.drawable.support_code_top_background)
	}

	/**
	 * The fetch starts before the listeners are set; its callbacks find their views in this
	 * inflated layout rather than through the fragment's view.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(com.solrotix.fantasy.lm.R.layout.fragment_support_code, container, false).apply {
			fetchSupportCode(this)
			setupListeners(this)
			translateViews(this)
		}
	}

	private fun initializeTranslatedStrings() {
		// The resource string is the default passed to getTranslation; the elvis operator turns a
		// null result into an empty string.
		phoneSupportValue = ConfigManagerProvider.getInstance().translationManager.getTranslation("iap.Phone_Text", resources.getString(com.solrotix.fantasy.lm.R.string.support_default_phone)) ?: ""
		mailSupportValue = ConfigManagerProvider.getInstance().translationManager.getTranslation("iap.Email_Text", resources.getString(com.solrotix.fantasy.lm.R.string.support_default_email)) ?: ""
		webSupportValue = ConfigManagerProvider.getInstance().translationManager.getTranslation("iap.Web_Text", resources.getString(com.solrotix.fantasy.lm.R.string.support_default_web_link)) ?: ""
	}

	private fun translateViews(view: View) {
		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_phone_content) as LinkEnabledTextView).text = phoneSupportValue
		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_email_content) as LinkEnabledTextView).text = mailSupportValue
		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_web_content) as LinkEnabledTextView).text = webSupportValue

		// When no title argument was passed through newInstance, the default support-code string
		// resource is shown.
		translateKey(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_contact) as EspnFontableTextView, "iap.Contact_Customer_Support")
		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_customer_support_code) as EspnFontableTextView).text = arguments?.getString("title") ?: view.resources.getString(com.solrotix.fantasy.lm.R.string.customer_support_code)
	}

	/**
	 * The view's current text, usually the layout's text, is passed as the default for a missing
	 * key.
	 */
	private fun translateKey(textView: TextView, key: String): Unit {
		textView.text = ConfigManagerProvider.getInstance()
							.translationManager
							.getTranslation(key, textView.text.toString())
	}

	private fun setupListeners(view: View) {
		(view.findViewById(com.solrotix.fantasy.lm.R.id.btn_close) as ImageView).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				requireDialog().dismiss()
			}
		})

		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_code) as EspnFontableTextView).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				// The tap starts a new fetch only after a failure; while a fetch is loading or
				// after it has shown a code, the tap does nothing.
				if (isCodeFetchError) {
					fetchSupportCode(view)
				}
			}
		})

		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_phone_content) as LinkEnabledTextView).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				// For example, a phone value of "1234" becomes the URI "tel:1234".
				val uri = Uri.parse(PHONE_SCHEME + phoneSupportValue)
				val intent = Intent(Intent.ACTION_DIAL, uri)
				// The dialer opens only if some activity can handle the intent; otherwise the tap
				// is ignored.
				if (canResolveIntent(context, intent)) {
					intent.data = uri
					startActivity(intent)
				}
			}
		})

		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_email_content) as LinkEnabledTextView).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				val intent = Intent(Intent.ACTION_SENDTO)
				intent.setData(Uri.parse(MAIL_SCHEME + mailSupportValue))
				// Unlike the phone link, this starts without a resolve check; a device with no
				// mail handler is caught and ignored.
				try {
					startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					Timber.e(e, "No activity can handle the mail link.")
				}
			}
		})

		(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_web_content) as LinkEnabledTextView).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				val intent = Intent(context, WebBrowserActivity::class.java)
				// The https scheme is added here, so the displayed web value is stored without a
				// scheme.
				intent.putExtra("browser_url", WEB_SCHEME + webSupportValue)
				NavigationUtil.startBrowserActivityWithAnimation(context, intent)
			}
		})
	}

	private fun fetchSupportCode(view: View) {

		// The flag is cleared first, so repeated taps on the code text do not start a second fetch
		// while one is running.
		isCodeFetchError = false

		// getOrThrow turns a failed call into an exception inside the single, so the failure
		// reaches onError below.
		val onCreateSubscriptionSupportCode = rxSingle { (WatchFlavorUtils.bamSession.getPluginApi(CustomerServiceApi::class.java) as CustomerServiceApi).createSupportCode().getOrThrow() }

		onCreateSubscriptionSupportCode.toObservable()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : io.reactivex.Observer<String> {
				override fun onComplete() {
				}

				// onSubscribe is called on the subscribing thread, which is the main thread here
				// because both onCreateView and the click handler run on it. It shows the spinner
				// and clears any earlier code or retry text.
				override fun onSubscribe(d: Disposable) {
					(view.findViewById(com.solrotix.fantasy.lm.R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
					(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_code) as EspnFontableTextView).text = ""
				}

				// The single emits at most one code, so this replaces the spinner with the code
				// once.
				override fun onNext(response: String) {
					(view.findViewById(com.solrotix.fantasy.lm.R.id.progressBar) as ProgressBar).visibility = View.GONE
					(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_code) as EspnFontableTextView).text = response
				}

				override fun onError(throwable: Throwable) {
					Timber.e(throwable, "Could not fetch support code.")
					(view.findViewById(com.solrotix.fantasy.lm.R.id.progressBar) as ProgressBar).visibility = View.GONE
					(view.findViewById(com.solrotix.fantasy.lm.R.id.tv_code) as EspnFontableTextView).setText(R.string.retry)
					// Setting the flag here makes the code text, which now reads "retry", start a
					// new fetch when tapped.
					isCodeFetchError = true
				}
			})
	}

	override fun onStart() {
		// The animation is set before super.onStart, which shows the dialog, so that it takes
		// effect.
		requireDialog().window?.attributes?.windowAnimations = com.solrotix.fantasy.lm.R.style.AcctLinkPromptDialogAnimation
		super.onStart()
		// The layout is applied after the dialog is shown, and it stretches the window to the full
		// screen.
		requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	companion object {
		/**
		 * The title is stored in the arguments, so it can be read back when the view is built.
		 */
		fun newInstance(title: String): SupportCodeDialog {
			return SupportCodeDialog().apply {
				arguments = Bundle().apply {
					putString(TITLE_BUNDLE_KEY, title)
				}
			}
		}
	}

	private fun canResolveIntent(context: Context?, intent: Intent): Boolean {
		// If the fragment is not attached, context is null and the phone link does nothing.
		if (context == null) {
			return false
		}
		return intent.resolveActivity(context.packageManager) != null
	}
}
