/*
 * Shows the account link prompt with texts from StringHelper and routes its two buttons to
 * AccountLinkPresenter: the primary button starts the link with the progress bar showing, the
 * secondary one records a skip and finishes cancelled. The presenter answers through
 * onAccountLinked or onAccountLinkFailure, and only success finishes the screen with RESULT_OK.
 * The companion starts the screen flagged as a nudge, for a result when it is started from an
 * activity.
 */
package com.evtetec.paywall.paywall.nudge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.helper.app.StringHelper
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.paywall.R
import com.evtetec.paywall.databinding.ActivityAccountLinkBinding
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Asks the user to link an account; opened as a nudge it reports its outcome through setResult.
 */
class AccountLinkActivity : AppCompatActivity(), AccountLinkPresenter.View {

    @Inject
    lateinit var accountLinkPresenter: AccountLinkPresenter

    @Inject
    lateinit var stringHelper: StringHelper

    private lateinit var binding: ActivityAccountLinkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both lateinit fields are set before anything
        // reads them; reading one unset throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAccountLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.accountNudgeTvHeadline.text = stringHelper.retrieve(R.string.account_link_headline)
        binding.accountNudgeTvBody.text = stringHelper.retrieve(R.string.account_link_body)
        binding.accountNudgeBtnPrimary.text = stringHelper.retrieve(R.string.account_link_primary_cta)
        binding.accountNudgeBtnSecondary.text = stringHelper.retrieve(R.string.account_link_secondary_cta)
        // The progress bar stays hidden until the primary button is tapped.
        binding.progressBar.visibility = View.GONE

        // A launch without these extras attaches with a null nav method, which leaves the origin
        // unset, and with nudge false.
        accountLinkPresenter.attach(this, intent.getStringExtra(EXTRA_NAV_METHOD), intent.getBooleanExtra(EXTRA_NUDGE, false))

        binding.accountNudgeBtnPrimary.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // The request data is built from this activity; the outcome arrives later on the main
            // thread through onAccountLinked or onAccountLinkFailure.
            accountLinkPresenter.linkAccount(OneIdRequestData(this))
        }
        binding.accountNudgeBtnSecondary.setOnClickListener {
            accountLinkPresenter.skip()
            // Skipping reports RESULT_CANCELED to a caller that started this screen for a result.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onAccountLinked() {
        binding.progressBar.visibility = View.GONE
        // RESULT_OK tells the caller of startActivityForNudgeResult that the account is linked.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAccountLinkFailure() {
        // On failure the screen stays open, so the user can tap the primary button again or skip.
        binding.progressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        // stop clears the presenter's view and disposes its subscriptions before the activity goes
        // away, so a late result makes no call into this destroyed activity.
        accountLinkPresenter.stop()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE_ACCOUNT_LINK = 1672
        private const val EXTRA_NAV_METHOD = "extra_nav_method"
        private const val EXTRA_NUDGE = "extra_nudge"
        private const val EXTRA_DO_NOT_CHECK_FOR_THRESHOLD = "extra_do_not_check_for_threshold"

        /**
         * Opens the screen as a nudge; from an activity the result comes back under
         * [REQUEST_CODE_ACCOUNT_LINK].
         */
        @JvmStatic
        fun startActivityForNudgeResult(context: Context, navMethod: String?, doNotCheckForThreshold: Boolean) {
            val intent = Intent(context, AccountLinkActivity::class.java)
                .putExtra(EXTRA_NAV_METHOD, navMethod)
                .putExtra(EXTRA_NUDGE, true)
                .putExtra(EXTRA_DO_NOT_CHECK_FOR_THRESHOLD, doNotCheckForThreshold)
            // Only an Activity can receive a result; any other context, such as the application,
            // needs FLAG_ACTIVITY_NEW_TASK to start an activity, and then no result comes back.
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE_ACCOUNT_LINK)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
