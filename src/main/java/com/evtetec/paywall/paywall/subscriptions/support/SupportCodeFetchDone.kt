/*
 * Ends a support-code fetch by hiding the progress bar and showing the fetched code in the
 * binding's text view.
 */
package com.evtetec.paywall.paywall.subscriptions.support

import android.view.View
import com.evtetec.paywall.databinding.FragmentSupportCodeBinding

internal class SupportCodeFetchDone(private val binding: FragmentSupportCodeBinding): (String)->Unit {
    override fun invoke(code: String) {
        binding.progressBar.visibility = View.GONE
        binding.tvCode.text = code
    }
}
