// Stand-in for the Material 2 modal bottom sheet of androidx.compose.material (Compose Material 2, not served
// here): ModalBottomSheetValue, ModalBottomSheetState, rememberModalBottomSheetState and ModalBottomSheetLayout,
// drawn with the served foundation and material3.Surface. The sheet slides up from the bottom at its content's
// height over a scrim (a tap on the scrim hides it); it is moved by show()/hide() only, the stand-in has no drag
// gestures. A change of value is first offered to confirmValueChange, which may refuse it.
package androidx.compose.material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@RequiresOptIn(message = "This material API is experimental.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi

enum class ModalBottomSheetValue {
    Hidden,
    Expanded,
    HalfExpanded,
}

@ExperimentalMaterialApi
class ModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    private val animationSpec: AnimationSpec<Float> = SpringSpec(),
    private val confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
    private val isSkipHalfExpanded: Boolean = false,
) {
    // If the half state is skipped, a HalfExpanded start becomes Expanded here, while Material 2
    // throws on that pair.
    var currentValue: ModalBottomSheetValue by mutableStateOf(
        if (isSkipHalfExpanded && initialValue == ModalBottomSheetValue.HalfExpanded) ModalBottomSheetValue.Expanded
        else initialValue
    )
        private set

    /** 0 when the sheet is hidden below the bottom edge, 1 when it is fully up. */
    internal val progress = Animatable(if (currentValue == ModalBottomSheetValue.Hidden) 0f else 1f)

    val isVisible: Boolean
        get() = currentValue != ModalBottomSheetValue.Hidden

    /** Shows the sheet: half expanded unless that value is skipped, then expanded. */
    suspend fun show() {
        animateTo(if (isSkipHalfExpanded) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.HalfExpanded)
    }

    suspend fun hide() {
        animateTo(ModalBottomSheetValue.Hidden)
    }

    private suspend fun animateTo(target: ModalBottomSheetValue) {
        if (!confirmValueChange(target)) return
        currentValue = target
        // HalfExpanded is drawn fully up like Expanded here, while Material 2 stops a tall
        // half-expanded sheet at half the layout's height.
        progress.animateTo(if (target == ModalBottomSheetValue.Hidden) 0f else 1f, animationSpec)
    }
}

/**
 * The state is kept with remember, unlike Material 2's rememberSaveable, so it is not restored
 * after the activity is recreated.
 */
@Composable
@ExperimentalMaterialApi
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    animationSpec: AnimationSpec<Float> = SpringSpec(),
    confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
    skipHalfExpanded: Boolean = false,
): ModalBottomSheetState = remember(skipHalfExpanded) {
    ModalBottomSheetState(initialValue, animationSpec, confirmValueChange, skipHalfExpanded)
}

@Composable
@ExperimentalMaterialApi
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = RectangleShape,
    sheetElevation: Dp = 16.dp,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = androidx.compose.material3.contentColorFor(sheetBackgroundColor),
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    Box(modifier.fillMaxSize()) {
        content()
        if (sheetState.isVisible || sheetState.progress.value > 0f) {
            Canvas(
                Modifier
                    .fillMaxSize()
                    .pointerInput(sheetState) { detectTapGestures { scope.launch { sheetState.hide() } } }
            ) {
                drawRect(scrimColor.copy(alpha = scrimColor.alpha * sheetState.progress.value))
            }
        }
        androidx.compose.material3.Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        val hiddenPart = (1f - sheetState.progress.value) * placeable.height
                        placeable.place(0, hiddenPart.roundToInt())
                    }
                },
            shape = sheetShape,
            color = sheetBackgroundColor,
            contentColor = sheetContentColor,
            shadowElevation = sheetElevation,
        ) {
            Column(content = sheetContent)
        }
    }
}
