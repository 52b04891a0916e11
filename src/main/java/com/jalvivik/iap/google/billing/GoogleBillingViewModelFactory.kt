/*
 * Creates GoogleBillingViewModel for a ViewModelProvider, passing in the retry options and the
 * application its constructor needs; a request for any other class throws
 * IllegalArgumentException.
 */
package com.jalvivik.iap.google.billing

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalvivik.iap.RetryOptions

/**
 * Builds the billing view model with the market's retry options and the application.
 */
class GoogleBillingViewModelFactory(
    private val options: RetryOptions,
    private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, and the billing view model
        // is returned for that request too.
        if (modelClass.isAssignableFrom(GoogleBillingViewModel::class.java)) {
            return GoogleBillingViewModel(options, application) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
