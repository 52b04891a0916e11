/*
 * Click listener that dismisses the illustration detail fragment on any click.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View

internal class DismissClickListener(
    private val fragment: TVIllustrationDetailFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
