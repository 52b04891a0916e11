/*
 * Holds the preference center's parsed look as plain mutable fields; PcDataParser's parse result
 * exposes one as uiProperty, which UIPropertyDefaults reads for sheets opened from the preference
 * center. Each nested property starts as a fresh default object, so until parsing sets them, texts
 * and links stay hidden (their visibility defaults to GONE) and links are underlined.
 */
package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * The preference center's UI as its data configures it: colours, texts, links, logo, buttons, close control and
 * the data-subject id section (dsIdEnabled "true" shows it).
 */
class PreferenceCenterUIProperty {
    /**
     * UIPropertyDefaults.n() passes this on as the vendor-detail header's background, treating an
     * empty string like null.
     */
    var backgroundColor: String? = null
    var lineBreakColor: String? = null
    var linkTextColor: String? = null
    /**
     * Defaults to underline true, and UIUtils.applyLinkStyle underlines whenever that flag is set.
     */
    var linkTextStyle: LinkStyleProperty = LinkStyleProperty()
    var linkDescription: String? = null
    var openLinkDescription: String? = null
    var copiedToastText: String? = null
    var sdkLevelOptOutShow: String? = null
    var dsIdEnabled: String = "false"
    var dividerStyleEnabled: Boolean = false
    var summaryTitleTextProperty: TextProperty = TextProperty()
    var summaryTitleDescriptionTextProperty: TextProperty = TextProperty()
    var purposeTitleTextProperty: TextProperty = TextProperty()
    var vendorSdkTitleTextProperty: TextProperty = TextProperty()
    var dsIdTitleTextProperty: TextProperty = TextProperty()
    var dsIdDescriptionTextProperty: TextProperty = TextProperty()
    var dsIdTextProperty: TextProperty = TextProperty()
    var timeStampTitleTextProperty: TextProperty = TextProperty()
    var timeStampTextProperty: TextProperty = TextProperty()
    var alwaysActiveTextProperty: TextProperty = TextProperty()
    var policyLinkProperty: LinkProperty = LinkProperty()
    var vendorListLinkProperty: LinkProperty = LinkProperty()
    var sdkListLinkProperty: LinkProperty = LinkProperty()
    /**
     * Unlike the other nested properties, this one starts as null, so readers must check it before
     * use.
     */
    var logoProperty: LogoProperty? = null
    var copyDsIdProperty: AccessibilityTextProperty = AccessibilityTextProperty()
    var acceptAllButtonProperty: ButtonProperty = ButtonProperty()
    var rejectAllButtonProperty: ButtonProperty = ButtonProperty()
    var confirmMyChoiceProperty: ButtonProperty = ButtonProperty()
    var closeButtonProperty: CloseButtonProperty = CloseButtonProperty()
    var focusStyle: FocusStyle = FocusStyle()

    /** The colours of a focused row of the TV purpose list. */
    class FocusStyle {
        // Both focus colours start as empty strings rather than null, so an unset check has to
        // cover both.
        var focusTextColor: String? = ""
        var focusBgColor: String? = ""
    }
}
