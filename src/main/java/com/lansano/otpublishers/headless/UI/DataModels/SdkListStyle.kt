/*
 * Gives readable extension-property names to single-letter fields of u, so callers read colours
 * and styles by name while each getter returns the field unchanged.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.b
import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.u

/** The SDK list's UI properties (the minified u) by name. */
internal val u.backgroundColor: String? get() = a
/**
 * A null field gives a null colour, since nothing is defaulted here.
 */
internal val u.backButtonColor: String? get() = e
internal val u.filterOnColor: String? get() = c
internal val u.filterOffColor: String? get() = d
/**
 * The title style reads l and the description style reads k, so the letters don't follow the order
 * of the names.
 */
internal val u.summaryTitleStyle: c get() = l
internal val u.summaryDescriptionStyle: c get() = k
internal val u.searchBarStyle: b get() = n
internal val u.allowAllToggleStyle: c get() = m
