/*
 * Declares the actions the wizard hands off to its host: lifecycle hooks, sign-in and sign-out,
 * purchases and plan switches, restores, reloads, exits, email, browser links and activity
 * results. Most account and purchase calls take a WizardActionHandlerCompletion to report their
 * outcome. Navigation-style calls such as exit, browser and launchPolicies take no completion.
 * Each call that touches the UI receives the FragmentActivity to act on rather than holding one.
 */
package com.evtetec.wizard.di

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

interface WizardSideEffects {
    fun onResume(activity: FragmentActivity)
    fun onPause()
    fun login(activity: FragmentActivity, completion: WizardActionHandlerCompletion)
    fun mvpdLogin(activity: FragmentActivity, completion: WizardActionHandlerCompletion)
    fun logout(activity: FragmentActivity, completion: WizardActionHandlerCompletion)
    fun register(activity: FragmentActivity, completion: WizardActionHandlerCompletion)
    /**
     * gracePeriod defaults to null, so callers that know of no grace period can omit it.
     */
    fun purchase(activity: FragmentActivity, sku: String, purchaseType: String, completion: WizardActionHandlerCompletion, gracePeriod: Long? = null)
    fun switchPlan(activity: FragmentActivity, newSku: String, oldSku: String, purchaseBehavior: String?, completion: WizardActionHandlerCompletion)
    fun restorePurchases(activity: FragmentActivity)
    fun reload(activity: FragmentActivity)
    fun refresh(activity: FragmentActivity, completion: WizardActionHandlerCompletion)
    fun launchPolicies(activity: FragmentActivity)
    /**
     * successAfterTransaction tells an exit that follows a finished transaction apart from a plain
     * dismissal, matching WizardScreenEvent.Exit.successAfterTransaction.
     */
    fun exit(activity: FragmentActivity, successAfterTransaction: Boolean)
    fun email(activity: FragmentActivity, airingId: String?, articleId: String?, entitlement: String?, isSC4U: Boolean?)
    fun flowComplete(activity: FragmentActivity)
    fun browser(activity: FragmentActivity, url: String)
    fun onActivityResult(activity: FragmentActivity, requestCode: Int, activityResult: ActivityResult)
    /**
     * fetchLicensePlate is the one method here that takes no activity and no completion.
     */
    fun fetchLicensePlate(paywallAction: String, streamId: String, isMvpd: Boolean, requestedEntitlements: Set<String>)
}
