package com.lansano.otpublishers.headless.UI.DataModels

/**
 * An item's consent as the lists show it: granted, denied, or without a toggle (no consent to
 * give, stored status -1).
 */
enum class ConsentState {
    Grant,
    Deny,
    NoToggle
}
