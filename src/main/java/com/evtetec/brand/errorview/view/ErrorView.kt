/*
 * Draws a full-screen error page in Compose and turns its button press into an MVI intent. The
 * ErrorView class reads each ErrorViewState and lets the fragment configuration override the
 * state's description and code. It may ask the Play Services helper for a dialog, then hands plain
 * values to the stateless ErrorView composable. That composable stacks logo, title, description,
 * button and code in one column, and picks every color from a light or dark resource according to
 * isInDarkMode.
 */
package com.evtetec.brand.errorview.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.brand.errorview.ErrorFragmentConfiguration
import com.evtetec.brand.errorview.ErrorName
import com.evtetec.brand.errorview.R
import com.evtetec.brand.errorview.viewmodel.ErrorViewState
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.mvi.view.AndroidComposeMviView

/**
 * Keeps the fragment configuration for the view's lifetime and passes initialState and
 * exceptionHandler on to the base class.
 */
class ErrorView(
    private val fragmentConfiguration: ErrorFragmentConfiguration,
    initialState: ErrorViewState,
    private val playServicesHelper: PlayServicesHelper,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<ErrorIntent, ErrorViewState>(initialState, exceptionHandler) {
    /**
     * Wraps all content in a default MaterialTheme, so the Material Button and Text below use its
     * values unless given their own.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme {
            content()
        }
    }

    @Composable
    override fun View(viewState: ErrorViewState) {
        // A dialog is asked for only when initializationError is PLAY_SERVICES and
        // playServicesResult is non-null; in every other case the let block is skipped.
        retrievePlayServicesError(viewState)?.let { errorCode ->
            playServicesHelper.showPlayServicesErrorDialog(errorCode)
        }

        ErrorView(
            title = fragmentConfiguration.errorTitle,
            description = retrieveErrorDescription(viewState),
            logoRes = fragmentConfiguration.errorLogo,
            buttonText = fragmentConfiguration.errorButton,
            code = retrieveErrorCode(viewState),
            onRetryClick = {
                produceIntent(
                    if (fragmentConfiguration.retryable) {
                        ErrorIntent.Retry
                    } else {
                        ErrorIntent.CloseApplication
                    }
                )
            },
            isInDarkMode = viewState.darkMode
        )
    }

    /**
     * The fragment's errorDescription wins when non-null. Otherwise the state's value is used, and
     * if that is null too, no description text is drawn.
     */
    private fun retrieveErrorDescription(viewState: ErrorViewState) =
        fragmentConfiguration.errorDescription ?: viewState.errorDescription

    /**
     * Same order as the description: the fragment's code, then the state's, else null, which
     * ErrorViewCode draws as nothing.
     */
    private fun retrieveErrorCode(viewState: ErrorViewState) =
        fragmentConfiguration.errorCode ?: viewState.errorCode

    private fun retrievePlayServicesError(viewState: ErrorViewState) =
        if (viewState.initializationError == ErrorName.PLAY_SERVICES) viewState.playServicesResult else null
}

/**
 * Built once at file level and shared by every composable here, so recomposition reuses the same
 * FontFamily objects.
 */
private val FONT_ROBOTO_MEDIUM = FontFamily(
    Font(
        R.font.roboto_medium
    )
)
private val FONT_ROBOTO = FontFamily(
    Font(
        R.font.roboto
    )
)

@Composable
fun ErrorView(
    title: String,
    description: String?,
    @DrawableRes logoRes: Int,
    buttonText: String,
    code: String?,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    isInDarkMode: Boolean = false,
) {
    // The background covers the whole screen. Padding is 24dp at the sides and 40dp at the top but
    // none at the bottom.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                if (isInDarkMode) {
                    colorResource(R.color.error_background_dark)
                } else {
                    colorResource(R.color.error_background_light)
                }
            )
            .padding(start = 24.dp, top = 40.dp, end = 24.dp),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Added to the Box's 40dp top padding, this places the logo 180dp below the top edge.
            Spacer(modifier = Modifier.height(140.dp))

            ErrorViewLogo(logoRes)

            Spacer(modifier = Modifier.height(40.dp))

            ErrorViewTitle(
                title = title,
                isInDarkMode = isInDarkMode,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // A null description draws nothing, but the 24dp and 40dp spacers around it remain,
            // leaving 64dp between title and button.
            ErrorViewDescription(
                description = description,
                isInDarkMode = isInDarkMode,
            )

            Spacer(modifier = Modifier.height(40.dp))

            ErrorViewRetryButton(
                buttonText = buttonText,
                onRetryClick = onRetryClick,
                isInDarkMode = isInDarkMode,
            )

            // Pushes the error code to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))

            // End alignment puts the code at the bottom-right corner in left-to-right layouts.
            ErrorViewCode(
                code = code,
                modifier = Modifier.align(Alignment.End)
            )
        }
    }
}

@Composable
fun ErrorViewLogo(
    @DrawableRes logoRes: Int,
    modifier: Modifier = Modifier,
) {
    // A resource id of 0 draws no image, leaving only the spacers around it.
    if (logoRes != 0) {
        Image(
            painter = painterResource(id = logoRes),
            contentDescription = null,
            modifier = modifier.size(
                width = 136.dp,
                height = 131.dp,
            ),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun ErrorViewTitle(
    title: String,
    modifier: Modifier = Modifier,
    isInDarkMode: Boolean = false,
) {
    Text(
        modifier = modifier,
        text = title,
        color = if (isInDarkMode) {
            colorResource(R.color.error_dialog_title_dark)
        } else {
            colorResource(R.color.error_dialog_title_light)
        },
        fontSize = 16.sp,
        fontFamily = FONT_ROBOTO_MEDIUM,
        textAlign = TextAlign.Center
    )
}

@Composable
fun ErrorViewDescription(
    description: String?,
    modifier: Modifier = Modifier,
    isInDarkMode: Boolean = false,
) {
    // An early return from a composable emits no UI, so a null description adds nothing to the
    // column.
    description ?: return
    Text(
        modifier = modifier,
        text = description,
        color = if (isInDarkMode) {
            colorResource(R.color.error_dialog_description_dark)
        } else {
            colorResource(R.color.error_dialog_description_light)
        },
        fontSize = 16.sp,
        fontFamily = FONT_ROBOTO,
        textAlign = TextAlign.Center,
        lineHeight = 15.sp
    )
}

@Composable
fun ErrorViewRetryButton(
    buttonText: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    isInDarkMode: Boolean = false,
) {
    // The button fills the width less 45dp per side and is 48dp tall. A 100 percent corner size is
    // limited to half that height, giving round ends. UI tests find it by the "retry_button" tag.
    Button(
        onClick = onRetryClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 45.dp)
            .height(48.dp)
            .testTag("retry_button"),
        shape = RoundedCornerShape(
            percent = 100
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isInDarkMode) {
                colorResource(R.color.error_retry_button_color_dark)
            } else {
                colorResource(R.color.error_retry_button_color_light)
            },
            contentColor = if (isInDarkMode) {
                colorResource(R.color.error_retry_button_text_color_dark)
            } else {
                colorResource(R.color.error_retry_button_text_color_light)
            }
        )
    ) {
        // The label is upper-cased when drawn, so "try again" shows as TRY AGAIN however the
        // configuration spells it.
        Text(
            text = buttonText.uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FONT_ROBOTO_MEDIUM,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ErrorViewCode(
    code: String?,
    modifier: Modifier = Modifier,
) {
    // Null and blank codes both draw nothing; for example, "  " is skipped rather than shown as an
    // empty padded text.
    code ?: return
    if (code.isBlank()) return
    // One fixed color is used in both light and dark mode, unlike the other texts here.
    Text(
        modifier = modifier
            .padding(8.dp),
        text = code,
        color = Color(0xFFA5A6A7),
        fontSize = 12.sp
    )
}

@Composable
fun ErrorViewPreview() {
    // Sample in dark mode with a null description, showing the layout without description text.
    Surface {
        ErrorView(
            title = "There's been a problem",
            description = null,
            logoRes = R.drawable.disney_plus_logo,
            buttonText = "try again",
            code = "error:2000",
            onRetryClick = {},
            isInDarkMode = true,
        )
    }
}
