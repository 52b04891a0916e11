package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * The TV banner's UI properties that its focus order reads: its description text and its close control.
 */
class BannerUIProperty {
    var textProperty: TextProperty = TextProperty()
    var closeButtonProperty: CloseButtonProperty = CloseButtonProperty()
}
