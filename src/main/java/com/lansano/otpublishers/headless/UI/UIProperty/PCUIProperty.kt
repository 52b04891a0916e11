package com.lansano.otpublishers.headless.UI.UIProperty

/** The preference center's UI properties as the sheets opened from it read them. */
typealias PCUIProperty = s

/** The preference center's header title (A, the text its header shows). */
val s.summaryTitleTextProperty: TextProperty
    get() = A.toTextProperty()

/** The purpose items' title (I, from the purpose tree's itemTitle styling). */
val s.purposeItemTextProperty: TextProperty
    get() = I.toTextProperty()
