/*
 * Rx Action that copies a clipboard response's label and text as plain-text ClipData only when the
 * Action is run.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import android.content.ClipData
import com.solrotix.fantasy.activity.browser.model.CopyClipboardResponse
import io.reactivex.functions.Action

private class CopyToClipboardAction(
    private val viewModel: BrowserViewModel,
    private val copyResponse: CopyClipboardResponse
) : Action {
    override fun run() {
        viewModel.clipboardService.copyDataToClipboard(ClipData.newPlainText(copyResponse.label, copyResponse.text))
    }
}
