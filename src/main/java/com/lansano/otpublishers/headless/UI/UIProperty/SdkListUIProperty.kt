package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * The TV filter sheets' texts: the dialog title, the sheet's title, the list's header and the apply button; the
 * vendor filter's type header and its Google and IAB labels, and its background colour.
 */
class SdkListUIProperty {
    var title: String? = null
    var filterTitleText: String? = null
    var purposeHeaderText: String? = null
    var applyButtonProperty: ButtonProperty? = null
    var typeHeaderText: String? = null
    var googleVendorLabel: String? = null
    var iabVendorLabel: String? = null
    var backgroundColor: String? = null
}
