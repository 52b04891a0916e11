/*
 * Checks that an EspnIconView built from the application context alone stays VISIBLE after
 * updateIcon gets a resource-id URI naming a platform drawable.
 */
package com.evtetec.ui.widgets.iconfont

import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EspnIconViewTest {

    @Test
    fun updatingTheIconOfAViewWithNoDefaultImageLeavesItVisible() {
        val view = EspnIconView(RuntimeEnvironment.getApplication())

        view.updateIcon(Uri.parse("resource-id://${android.R.drawable.ic_delete}"))

        assertEquals(View.VISIBLE, view.visibility)
    }
}
