package com.lansano.otpublishers.headless.UI.mobiledatautils

import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty

/**
 * The UI properties that the SDK list takes from the preference center: its own (pcUIProperty) and its line-break
 * colour, which the list's dividers take (the SDK list's data names the same "lineBreakColor").
 */
internal class OTUIProperties(val pcUIProperty: PCUIProperty?, val lineBreakColor: String?)
