/*
 * Holds the fixed keys for entries in the local decision context. WizardStateKey turns each into a
 * "$"-prefixed string, and DecisionEngine uses that string both as the context key and as the
 * token it replaces with a string value in action links.
 */
package com.evtetec.wizard.decisions

/** Contains the keys used in the local decision context and its conditions.
 * Use these [WizardStateKey]s when updating the local context.
 * */
object WizardState {
    /**
     * Each value below becomes its key by gaining a "$" prefix, so DISMISS is stored, and matched
     * inside action text, as "$dismiss".
     */
    val DISMISS = WizardStateKey("dismiss")
    val REGISTER = WizardStateKey("register")
    val LOGIN = WizardStateKey("login")
    val PURCHASE = WizardStateKey("purchase")
    val PURCHASE_TYPE = WizardStateKey("purchaseType")
    val RESTORE = WizardStateKey("restore")
    val ENTITLED_PACKAGES = WizardStateKey("entitledPackages")
    val ENTITLED_SKUS = WizardStateKey("entitledSkus")
    val HAS_IDENTITY = WizardStateKey("hasIdentity")
    val HAS_RESTORE_ERROR = WizardStateKey("hasRestoreError")
    val IN_GRACE_PERIOD = WizardStateKey("inGracePeriod")
    val EXISTING_SKU = WizardStateKey("existingSKU")
    val UPGRADE_SKU = WizardStateKey("upgradeSKU")
    val SKU = WizardStateKey("sku")
    val DIRECT_AUTH_TRIED = WizardStateKey("directAuthTried")
    val PLAN = WizardStateKey("plan")
    val ERROR = WizardStateKey("error")
    val HAS_MVPD_IDENTITY = WizardStateKey("hasMVPDIdentity")
    val PLAN_SWITCH_COMPLETED = WizardStateKey("planSwitchCompleted")
    val SHOULD_RELOAD = WizardStateKey("shouldReload")
    val QR_CODE_ENABLED = WizardStateKey("qrCodeEnabled")
    val LICENSE_PLATE_ENABLED = WizardStateKey("licensePlateEnabled")
    val EMAIL_SENT = WizardStateKey("emailSent")
    val HAS_ACCOUNT_HOLD = WizardStateKey("hasAccountHold")
}
