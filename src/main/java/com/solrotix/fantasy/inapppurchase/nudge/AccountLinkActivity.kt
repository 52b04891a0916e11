package com.solrotix.fantasy.inapppurchase.nudge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.lm.R
import javax.inject.Inject

/**
 * The older app's account-link screen: it asks the user to link the purchased subscription to the
 * account (or to set one up), with the texts, image and tracking of [AccountLinkPresenter]. Opened
 * for a result, it answers [RESULT_LINKED] when the account was linked and [RESULT_NOT_LINKED] when
 * the user skips, the codes that [AccountLinkToastProvider] reads.
 */
class AccountLinkActivity : AppCompatActivity(), AccountLinkContract.View {

    @Inject
    lateinit var accountLinkPresenter: AccountLinkPresenter

    private lateinit var imageView: ImageView
    private lateinit var progressBar: ProgressBar
    private var navMethod: String? = null
    private var dismissOnLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WatchFlavorUtils.bamComponent.inject(this)
        setContentView(R.layout.activity_account_link)

        navMethod = intent.getStringExtra(EXTRA_NAV_METHOD)
        dismissOnLogin = intent.getBooleanExtra(EXTRA_DISMISS_ON_LOGIN, false)
        val isNudge = intent.getBooleanExtra(EXTRA_NUDGE, false)

        imageView = findViewById(R.id.account_nudge_img)
        progressBar = findViewById(R.id.progressBar)
        val primaryButton = findViewById<Button>(R.id.account_nudge_btn_primary)
        val secondaryButton = findViewById<TextView>(R.id.account_nudge_btn_secondary)

        findViewById<TextView>(R.id.account_nudge_tv_headline).text = accountLinkPresenter.getHeadlineText()
        findViewById<TextView>(R.id.account_nudge_tv_body).text = accountLinkPresenter.getBodyText()
        primaryButton.text = accountLinkPresenter.getPrimaryCtaText()
        secondaryButton.text = accountLinkPresenter.getSecondaryCtaText()
        imageView.setImageResource(accountLinkPresenter.getImageResource())
        progressBar.visibility = View.GONE

        accountLinkPresenter.setView(this)
        accountLinkPresenter.retrieveImageAsset()
        accountLinkPresenter.trackView(navMethod, isNudge)

        primaryButton.setOnClickListener {
            accountLinkPresenter.trackSetupAction(navMethod)
            progressBar.visibility = View.VISIBLE
            accountLinkPresenter.linkAccount(navMethod)
        }
        secondaryButton.setOnClickListener {
            accountLinkPresenter.trackSkipAction(navMethod)
            setResult(RESULT_NOT_LINKED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Opened to be dismissed on login: a login made meanwhile (in another screen) closes it.
        if (dismissOnLogin && accountLinkPresenter.isLoggedIn()) {
            setResult(RESULT_NOT_LINKED)
            finish()
        }
    }

    override fun onImageAssetRetrieved(imagePath: String) {
        Glide.with(this).load(imagePath).into(imageView)
    }

    override fun onAccountLinked() {
        progressBar.visibility = View.GONE
        setResult(RESULT_LINKED)
        finish()
    }

    override fun onAccountLinkFailure() {
        progressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        accountLinkPresenter.stop()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE_ACCOUNT_LINK = 1672
        const val RESULT_LINKED = 100
        const val RESULT_NOT_LINKED = 101
        private const val EXTRA_NAV_METHOD = "extra_nav_method"
        private const val EXTRA_NUDGE = "extra_nudge"
        private const val EXTRA_DISMISS_ON_LOGIN = "extra_dismiss_on_login"

        /**
         * Opens the screen without a result; from a context that is no activity, in a new task.
         */
        @JvmStatic
        fun startActivity(context: Context, navMethod: String?, dismissOnLogin: Boolean) {
            val intent = createIntent(context, navMethod, false, dismissOnLogin)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the screen as a nudge; the result comes back under [REQUEST_CODE_ACCOUNT_LINK].
         */
        @JvmStatic
        fun startActivityForNudgeResult(activity: Activity, navMethod: String?, dismissOnLogin: Boolean) {
            activity.startActivityForResult(createIntent(activity, navMethod, true, dismissOnLogin), REQUEST_CODE_ACCOUNT_LINK)
        }

        private fun createIntent(context: Context, navMethod: String?, isNudge: Boolean, dismissOnLogin: Boolean) =
            Intent(context, AccountLinkActivity::class.java)
                .putExtra(EXTRA_NAV_METHOD, navMethod)
                .putExtra(EXTRA_NUDGE, isNudge)
                .putExtra(EXTRA_DISMISS_ON_LOGIN, dismissOnLogin)
    }
}
