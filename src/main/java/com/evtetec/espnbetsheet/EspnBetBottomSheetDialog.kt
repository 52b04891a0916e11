/*
 * Defines the bottom-sheet fragment and a factory that attaches the sheet content to it as a
 * Parcelable, stored in the arguments bundle under ARGUMENT_ESPN_BET, the key the MVI module later
 * reads the sheet back from.
 */
package com.evtetec.espnbetsheet

import android.os.Bundle
import com.evtetec.espnbetsheet.injection.EspnBetHostSubcomponent
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.mvi.MviBottomSheetDialogFragment

const val ARGUMENT_ESPN_BET = "ARGUMENT_ESPN_BET"

/**
 * A Fragment for displaying the espnBet bottom sheet.
 */
class EspnBetBottomSheetDialog : MviBottomSheetDialogFragment<EspnBetHostSubcomponent>() {
    /**
     * Gives the dialog the transparent bottom-sheet style.
     */
    override fun getTheme() = R.style.TransparentBottomSheetDialog
}

fun EspnBetSheet.bundle(): Bundle {
    val bundle = Bundle()
    bundle.putParcelable(ARGUMENT_ESPN_BET, this)
    return bundle
}

fun createEspnBetBottomSheetFragment(sheetContent: EspnBetSheet): EspnBetBottomSheetDialog {
    val dialog = EspnBetBottomSheetDialog()
    dialog.arguments = sheetContent.bundle()
    return dialog
}
