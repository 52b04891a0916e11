/*
 * Defines a closed set of events the wizard can receive: some carry entitlement and SKU sets,
 * purchase details or an error code, and others are bare signals. Because the class is sealed, a
 * Kotlin `when` over it can be exhaustive, so adding a subtype forces every such match to handle
 * it.
 */
package com.evtetec.wizard.di

sealed class WizardExternalEvent {
    data class LoginWithEntitlementsAndSkus(val entitlements: Set<String>, val skus: Set<String>) : WizardExternalEvent()

    data class RegisterWithEntitlementsAndSkus(val entitlements: Set<String>, val skus: Set<String>) : WizardExternalEvent()

    data class LogoutWithEntitlementsAndSkus(val entitlements: Set<String>, val skus: Set<String>) : WizardExternalEvent()

    /**
     * Callers may omit the last two fields. A nullable inGracePeriod lets null be told apart from
     * an explicit false.
     */
    data class EntitlementsUpdate(val entitlements: Set<String>,
                                  val entitledSkus: Set<String>,
                                  val planSwitchCompleted: Boolean = false,
                                   val inGracePeriod: Boolean? = null) : WizardExternalEvent()

    data class PurchaseFailed(val errorCode: String) : WizardExternalEvent()

    /**
     * A data object has equality by type and a readable toString, so each signal matches as one
     * value.
     */
    data object Login : WizardExternalEvent()

    data object Register: WizardExternalEvent()

    data object IdentityFlow : WizardExternalEvent()

    data object LoginCancelled : WizardExternalEvent()

    data object Logout : WizardExternalEvent()

    data class Restore(val entitlements: Set<String>) : WizardExternalEvent()

    data object RestoreFailed : WizardExternalEvent()

    data class Loading(val showProgressBar: Boolean): WizardExternalEvent()

    /**
     * Every field defaults to an empty string, so PurchaseComplete() with no arguments is valid
     * and equals any other such instance.
     */
    data class PurchaseComplete(val type: String = "", val sku: String = "", val orderId: String = "", val price: String = "") : WizardExternalEvent()

    data object EmailSent : WizardExternalEvent()

    data object MvpdLogin : WizardExternalEvent()

    data object PaymentUpdateFailed : WizardExternalEvent()

    data object PaymentUpdateSuccess : WizardExternalEvent()
}
