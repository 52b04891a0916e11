package com.lansano.otpublishers.headless.UI.Helper

import android.view.View

/**
 * Focus order of the consent SDK's TV screens for the D-pad and screen readers, over the TV focus helper k: focus
 * right from a view goes to the view of the id (its own id keeps it there), focus left to a redirector.
 */
object AccessibilityHelper {
    @JvmStatic
    fun setAccessibilityId(id: Int, view: View) = k.b(id, view)

    @JvmStatic
    fun setupBackButton(id: Int, view: View) = k.b(id, view)

    @JvmStatic
    fun configureBackButton(id: Int, view: View) = k.b(id, view)

    @JvmStatic
    fun setupAccessibility(id: Int, view: View) = k.b(id, view)

    @JvmStatic
    fun setFocusId(id: Int, view: View) = k.b(id, view)

    /** Focus left from the view goes to the redirector of the id, which hands it back to the list beside. */
    @JvmStatic
    fun setFocusRedirector(id: Int, view: View) = k.a(id, view)
}
