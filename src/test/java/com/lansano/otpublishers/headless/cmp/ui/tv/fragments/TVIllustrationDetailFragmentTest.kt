/*
 * Opens TVIllustrationDetailFragment as a dialog, with UI settings whose only varied value is the
 * background color, and checks that the dialog is showing when that color is null or empty.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.appcompat.app.AppCompatActivity
import com.lansano.otpublishers.headless.UI.UIProperty.s
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TVIllustrationDetailFragmentTest {

    /**
     * Builds a fresh activity on each call, so the two cases share no fragment manager, and
     * reports whether the dialog is up right after showNow.
     */
    private fun opensWithBackgroundColor(color: String?): Boolean {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TVIllustrationDetailFragment().apply {
            uiSettings = PCData(false, false, null, null, null, null, false, null, false, false, s().apply { backgroundColor = color })
        }
        fragment.showNow(activity.supportFragmentManager, "illustrations")
        return fragment.dialog!!.isShowing
    }

    @Test
    fun theSheetOpensWhenTheSettingsGiveNoBackgroundColor() {
        assertTrue(opensWithBackgroundColor(null))
    }

    @Test
    fun theSheetOpensWhenTheSettingsGiveAnEmptyBackgroundColor() {
        assertTrue(opensWithBackgroundColor(""))
    }
}
