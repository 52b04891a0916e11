/*
 * Pairs floating-button settings with an event listener, which is also passed to the Presentation
 * base.
 */
package com.adobe.marketing.mobile.services.ui

import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonEventHandler
import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonEventListener
import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonSettings

public class FloatingButton(
    public val settings: FloatingButtonSettings,
    public val eventListener: FloatingButtonEventListener,
) : Presentation<FloatingButton>(eventListener) {

    /**
     * Set only within this module; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var eventHandler: FloatingButtonEventHandler
        internal set
}
