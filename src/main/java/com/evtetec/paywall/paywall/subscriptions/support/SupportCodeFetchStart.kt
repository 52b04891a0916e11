/*
 * Starts a support-code fetch by showing the progress bar and blanking the code text that
 * SupportCodeFetchDone fills in.
 */
package com.evtetec.paywall.paywall.subscriptions.support

import android.view.View
import com.evtetec.paywall.databinding.FragmentSupportCodeBinding
import io.reactivex.disposables.Disposable

internal class SupportCodeFetchStart(private val binding: FragmentSupportCodeBinding): (Disposable) -> Unit  {
    override fun invoke(disposable: Disposable) {
        binding.progressBar.visibility = View.VISIBLE
        // Clearing the text here keeps an earlier code from showing while a new one loads.
        binding.tvCode.text = ""
    }
}
