package com.lansano.otpublishers.headless.cmp.ui.tv

/** The TV screens' button column (c) under the name its callers use. */
typealias TvButtonsLayout = c

/** The id of the first arranged button; -1 when none is arranged. */
fun c.getFirstButtonId(): Int = f()
