package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.PreferenceCenterUIProperty

/** The preference center's data as PcDataParser reads it: its UI properties and whether it is laid out right to left. */
class PreferenceCenterData(var uiProperty: PreferenceCenterUIProperty, val useRTL: Boolean)
