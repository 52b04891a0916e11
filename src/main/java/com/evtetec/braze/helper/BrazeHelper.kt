/*
 * Gives access to the Braze SDK instance and a repository of stored Braze preferences.
 */
package com.evtetec.braze.helper

import android.app.Application
import com.braze.Braze
import com.evtetec.braze.repository.BrazeRepository

/**
 * Helper class for integrations with Braze.
 */
class BrazeHelper(private val application: Application, private val brazeRepository: BrazeRepository = BrazeRepository(application)) {
    /**
     * Fetched from Braze on each call; nothing is cached here.
     */
    fun brazeInstance() = Braze.getInstance(application)

    fun brazeRepository() = brazeRepository
}
