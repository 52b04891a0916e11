package com.lansano.otpublishers.headless.UI.UIProperty

/** A TV sheet's configured button, as the preference center's buttons are configured. */
typealias ButtonProperty2 = ButtonProperty
