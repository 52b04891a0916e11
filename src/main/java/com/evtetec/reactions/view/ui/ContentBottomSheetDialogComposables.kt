/*
 * Wraps Material's ModalBottomSheetLayout so the sheet follows the isVisible flag and closing is
 * reported through onBottomSheetDismissed. One remembered sheet state is shared by three parts:
 * the confirm callback, the back handler and the LaunchedEffect that shows or hides the sheet.
 */
package com.evtetec.reactions.view.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.evtetec.reactions.theme.dimens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Set on the layout's modifier so UI tests can find the sheet.
 */
internal const val ESPN_MODAL_BOTTOM_SHEET_TEST_TAG: String = "EspnModalBottomSheet"

/**
 * skipPartiallyExpanded is passed as skipHalfExpanded, so by default show() opens the sheet fully
 * instead of stopping halfway.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EspnModalBottomSheet(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    skipPartiallyExpanded: Boolean = true,
    onBottomSheetDismissed: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {

    val bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        // Every state change is allowed; reaching Hidden reports the dismissal.
        confirmValueChange = { bottomSheetValue ->
            if (bottomSheetValue == ModalBottomSheetValue.Hidden) {
                onBottomSheetDismissed()
            }
            true
        },
        skipHalfExpanded = skipPartiallyExpanded,
    )

    // This scope is tied to the composable's lifetime, so a hide started by a back press is
    // cancelled if the sheet leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // Back press hides the sheet first and reports the dismissal once hiding has completed.
    BackHandler(
        enabled = isVisible,
        onBack = {
            coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also runs when the launched hide is cancelled, so the
                // dismissal is still reported in that case.
                onBottomSheetDismissed()
            }
        },
    )

    // This restarts only when isVisible flips. Comparing it with the sheet's own visibility avoids
    // animating when the two already agree, for example isVisible true while the sheet is already
    // shown.
    androidx.compose.runtime.LaunchedEffect(
        key1 = isVisible,
        block = {
            if (isVisible && !bottomSheetState.isVisible) {
                bottomSheetState.show()
            } else if (!isVisible && bottomSheetState.isVisible) {
                bottomSheetState.hide()
            }
        },
    )

    // Swipe gestures are off, and the empty content lambda means this layout draws only the scrim
    // and the sheet.
    ModalBottomSheetLayout(
        sheetContent = content,
        modifier = modifier.testTag(ESPN_MODAL_BOTTOM_SHEET_TEST_TAG),
        sheetState = bottomSheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(
            topStart = MaterialTheme.dimens.medium,
            topEnd = MaterialTheme.dimens.medium,
        ),
        sheetElevation = MaterialTheme.dimens.extraSmall,
        sheetBackgroundColor = MaterialTheme.colors.background,
        sheetContentColor = MaterialTheme.colors.onBackground,
        scrimColor = Color.Black.copy(alpha = 0.8f),
        content = {},
    )
}
