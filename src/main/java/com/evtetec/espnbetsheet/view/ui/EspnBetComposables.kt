/*
 * Builds a Compose bottom sheet that sends users to an outside betting site, with Coil loading the
 * partner logo. ContextualMenuContent stacks a header, a drag handle and the body, and the body is
 * BetSheet. BetSheet shows the logo, two text blocks, an opt-out checkbox on a card and a continue
 * button. The checkbox value lives in one remembered MutableState that both the checkbox and the
 * button share, so a click reports the box's current value. EspnBetLegalText turns the terms and
 * privacy phrases into URL links through the hyperlink helper.
 */
package com.evtetec.espnbetsheet.view.ui

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.R
import com.evtetec.espnbetsheet.font.bentonSansFontFamily
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.espnbetsheet.view.ui.theme.dimens
import com.evtetec.espnbetsheet.view.ui.theme.EspnTypography

/**
 * Test tags let UI tests find each node with onNodeWithTag, so renaming a value breaks any test
 * that looks it up by the old string.
 */
const val BET_SHEET_BUTTON_TAG = "Bet_Sheet_Button_Tag"
const val BET_SHEET_CALLOUT_TAG = "Bet_Sheet_Callout_Tag"
const val BET_SHEET_CHECKBOX_LABEL_TAG = "Bet_Sheet_Checkbox_Label_Tag"
const val BET_SHEET_CHECKBOX_TAG = "Bet_Sheet_Checkbox_Tag"
const val BET_SHEET_LEGAL_TAG = "Bet_Sheet_Legal_Tag"
const val BET_SHEET_LOGO_TAG = "Bet_Sheet_Logo_Tag"
const val BET_SHEET_TAG = "Bet_Sheet_Tag"
const val CONTEXTUAL_MENU_CONTENT_TAG = "Contextual_Menu_Content_Tag"
const val DRAG_HANDLE_TAG = "Drag_Handle_Tag"
const val MENU_HEADER_TAG = "Menu_Header_Tag"
const val MENU_HEADER_TITLE_TAG = "Menu_Header_Title_Tag"

@Composable
fun BetSheet(
    data: EspnBetSheet,
    isDarkMode: Boolean,
    onButtonClicked: (Boolean) -> Unit,
) {
    // Sets the layout for the sheet body: the logo first, then the callout, the legal text, the
    // checkbox card and the button. All are centred in a full-width column with side padding.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = MaterialTheme.dimens.extraLarge)
            .testTag(BET_SHEET_TAG)
        ,
    ) {
        // Keeps the checkbox state and starts it checked. Because it is remembered, it lasts
        // across recompositions and resets to true when BetSheet leaves and re-enters composition.
        // The same MutableState object goes to EspnBetButton, so the button reads the live value
        // on each click rather than a copy.
        val checkedState = remember { mutableStateOf(value = true) }
        EspnBetLogo(
            logoUrl = when {
                // Dark mode picks the dark logo URL and light mode picks the regular one.
                isDarkMode -> data.logoDark
                else -> data.logo
            },
        )
        // The callout and legal blocks share one text colour, so a change to this resource affects
        // both.
        val textColor = colorResource(id = R.color.espn_bet_text)
        // The callout uses the medium font size and line height. If calloutText is empty,
        // EspnBetLegalText draws nothing, including its bottom padding.
        EspnBetLegalText(
            text = data.calloutText,
            data = data,
            color = textColor,
            fontSize = MaterialTheme.dimens.mediumFontSize,
            lineHeight = MaterialTheme.dimens.mediumLineHeight,
            testTag = BET_SHEET_CALLOUT_TAG,
        )
        // The legal block uses the smaller size. It gets the same link handling, so terms or
        // privacy phrases in it become links too.
        EspnBetLegalText(
            text = data.legalText,
            data = data,
            color = textColor,
            fontSize = MaterialTheme.dimens.smallFontSize,
            lineHeight = MaterialTheme.dimens.smallLineHeight,
            testTag = BET_SHEET_LEGAL_TAG,
        )
        // The card wraps only the checkbox and its label. Its size comes from the row's
        // wrapContentSize, not from the column width.
        Card(
            shape = RoundedCornerShape(MaterialTheme.dimens.medium),
            backgroundColor = colorResource(id = R.color.espn_bet_card_background),
            content = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.wrapContentSize()
                        .padding(vertical = MaterialTheme.dimens.extraSmall)
                    ,
                    content = {
                        Checkbox(
                            checked = checkedState.value,
                            modifier = Modifier
                                .semantics(mergeDescendants = true) {
                                    // Sets a content description only when the model gives one.
                                    // With null, the checkbox keeps its default semantics, and
                                    // mergeDescendants still groups the node.
                                    val accessibilityLabelCheckbox = data.accessibilityLabelCheckbox
                                    if (accessibilityLabelCheckbox != null) {
                                        contentDescription = accessibilityLabelCheckbox
                                    }
                                }
                                .testTag(BET_SHEET_CHECKBOX_TAG)
                            ,
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(id = R.color.espn_bet_button),
                                uncheckedColor = colorResource(id = R.color.espn_bet_button),
                            ),
                            onCheckedChange = { checkedState.value = it },
                        )
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .testTag(BET_SHEET_CHECKBOX_LABEL_TAG)
                                .padding(end = MaterialTheme.dimens.medium)
                            ,
                            color = colorResource(id = R.color.espn_bet_text),
                            fontSize = MaterialTheme.dimens.mediumFontSize,
                            fontFamily = bentonSansFontFamily,
                            text = data.optOutText,
                            style = EspnTypography.caption,
                        )
                    },
                )
            },
        )
        // Passing the shared state, not its value, lets the click handler read whatever the user
        // last set.
        EspnBetButton(
            label = data.continueText,
            labelA11y = data.accessibilityLabelButton,
            checkedState = checkedState,
            onClick = onButtonClicked,
        )
    }
}

@Composable
fun ContextualMenuContent(
    menuItem: EspnBetSheet,
    isDarkMode: Boolean = false,
    onButtonClick: (Boolean) -> Unit,
) {
    // Only the top corners are rounded, which matches a sheet that rises from the bottom edge. The
    // content order is fixed: header, drag handle, then body.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.espn_bet_background),
                shape = RoundedCornerShape(
                    topStart = MaterialTheme.dimens.medium,
                    topEnd = MaterialTheme.dimens.medium,
                ),
            )
            .testTag(CONTEXTUAL_MENU_CONTENT_TAG)
        ,
        content = {
            MenuHeader(menuItem.heading, isDarkMode)
            DragHandle()
            MenuBody(menuItem, isDarkMode, onButtonClick)
        },
    )
}

@Composable
private fun EspnBetButton(
    label: String,
    labelA11y: String?,
    checkedState: MutableState<Boolean>,
    onClick: (Boolean) -> Unit,
) {
    // The full-width button carries its own accessibility label, set only when labelA11y is not
    // null, plus the test tag. The vertical padding comes after the tag, so the tagged node's
    // bounds include that padding.
    Button(
        modifier = Modifier
            .fillMaxWidth(1f)
            .semantics(mergeDescendants = true) {
                // When this is null, the button's semantics come from its Text child, which
                // mergeDescendants folds in.
                if (labelA11y != null) {
                    contentDescription = labelA11y
                }
            }
            .testTag(BET_SHEET_BUTTON_TAG)
            .padding(vertical = 16.dp)
        ,
        shape = RoundedCornerShape(MaterialTheme.dimens.roundedCorner),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.espn_bet_button),
        ),
        // Reports whether the opt-out checkbox is checked.
        onClick = { onClick(checkedState.value) },
        content = {
            Text(
                color = colorResource(id = R.color.espn_bet_background),
                fontFamily = bentonSansFontFamily,
                fontWeight = FontWeight.Bold,
                text = label,
            )
        },
    )
}

@Composable
fun ColumnScope.EspnBetLegalText(
    text: String,
    data: EspnBetSheet,
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // Empty text returns before any layout, so the block takes no space.
    if (text.isEmpty()) return
    // Both links use the button colour as their span style, so they stand out from the body colour
    // passed in.
    val styles = TextLinkStyles(
        style = SpanStyle(
            color = colorResource(id = R.color.espn_bet_button),
        ),
    )
    // The text is split into plain segments and up to two links. The phrase found earlier is
    // handled first, because each hyperlink call appends what comes before its phrase and returns
    // only the rest. If the later phrase went first, the earlier one would land in a plain segment
    // and never be found. Take the preview callout: "terms of use" comes before "privacy policy",
    // so terms goes first. The second call then gets the remainder, and its returned tail is
    // appended last.
    val annotatedString = buildAnnotatedString {
        // Links are added in the order in which they appear in the text.
        val termsMatchIndex = text.indexOf(data.termsOfUseSubstring)
        // indexOf is case sensitive and gives -1 when the phrase is absent. An absent phrase
        // therefore sorts first. Its hyperlink call returns the text unchanged, and the call for
        // the other phrase does all the work. If both are absent, both values are -1, the terms
        // branch runs, and the whole text is appended with no links. The preview legal text is an
        // example, since its "Terms:" does not match "terms of use".
        val privacyMatchIndex = text.indexOf(data.privacyPolicySubstring)
        append(
            hyperlink(
                fullText = text,
                linkText = when {
                    termsMatchIndex <= privacyMatchIndex -> data.termsOfUseSubstring
                    else -> data.privacyPolicySubstring
                },
                url = when {
                    termsMatchIndex <= privacyMatchIndex -> data.termsOfUseUrl
                    else -> data.privacyPolicyUrl
                },
                urlLinkStyles = styles,
            ).let {
                // The second call gets only the text after the first link, and the string it
                // returns is appended as the last plain segment.
                hyperlink(it, when {
                    termsMatchIndex <= privacyMatchIndex -> data.privacyPolicySubstring
                    else -> data.termsOfUseSubstring
                }, when {
                    termsMatchIndex <= privacyMatchIndex -> data.privacyPolicyUrl
                    else -> data.termsOfUseUrl
                }, styles,)
            }
        )
    }
    // The caller's modifier comes first, then bottom padding, centring and full width. The padding
    // is therefore outside the tagged area.
    Text(
        modifier = modifier
            .padding(bottom = MaterialTheme.dimens.large)
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(1f)
            .testTag(testTag)
        ,
        color = color,
        fontFamily = bentonSansFontFamily,
        text = annotatedString,
        style = MaterialTheme.typography.caption,
        fontSize = fontSize,
        lineHeight = lineHeight,
    )
}

@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    // Padding comes before background, so the coloured line is drawn inside the top and bottom
    // gaps. The visible bar is only dividerLine tall and spans the full width.
    Spacer(
        modifier = modifier
            .padding(
                top = MaterialTheme.dimens.large,
                bottom = MaterialTheme.dimens.medium,
            )
            .background(
                color = colorResource(id = R.color.espn_bet_drag_handle),
            )
            .fillMaxWidth(1f)
            .height(height = MaterialTheme.dimens.dividerLine)
            .testTag(DRAG_HANDLE_TAG)
        ,
    )
}

@Composable
private fun EspnBetLogo(logoUrl: String?) {
    // The SVG decoder factory lets the logo URL point to a vector image. The request is built from
    // the current composition's Context.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(logoUrl)
        .decoderFactory(SvgDecoder.Factory())
        .build()

    // The fixed height and a fraction of the width from maxImageWidth bound the logo, and
    // ContentScale.Fit keeps its aspect ratio. focusable(enabled = false) stops the image from
    // taking focus.
    AsyncImage(
        model = request,
        contentDescription = "Partner Logo",
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .padding(
                top = MaterialTheme.dimens.large,
                bottom = MaterialTheme.dimens.large,
            )
            .focusable(enabled = false)
            .height(height = MaterialTheme.dimens.imageHeight)
            .fillMaxWidth(MaterialTheme.dimens.maxImageWidth)
            .testTag(BET_SHEET_LOGO_TAG)
        ,
    )
}

@Composable
fun EspnBetViewPreview() {
    // The sample EspnBetSheet is built with positional arguments, so their order must follow the
    // constructor's parameter order. It renders in light mode with a callback that does nothing.
    ContextualMenuContent(
        menuItem = EspnBetSheet(
            "You are about to leave the Sample Sports Hub and a different " +
                "terms of use and privacy policy will apply. By proceeding, " +
                "you agree and understand that Example Media Group is not responsible for the site you are about to access.",
            "GAMBLING PROBLEM? CALL 1-800-GAMBLER, (800) 327-5050 or " +
                "visit gamblinghelplinema.org (MA). Call 877-8-HOPENY/text HOPENY (467369) (NY), " +
                "888-789-7777/visit ccpg.org (CT), or visit www.mdgamblinghelp.org (MD). 21+ and " +
                "present in most states. (18+ DC/KY/NH/WY). Void in ONT. Terms: " +
                "acmewagers.example/wagers. On behalf of Example Gaming House (KS). " +
                "Pass-thru of per wager tax may apply in IL. Lines and odds subject to change.",
            "Go to Acme Wagers",
            "You are now leaving the Sample Sports Hub...",
            "https://cdn.example/i/betting/partner_light.svg",
            "https://cdn.example/i/betting/partner_dark.svg",
            "I understand. Skip this next time and take me directly to Acme " +
                "Wagers.",
            "",
            null,
            null,
            BetOrigin.ARTICLE,
            "https://terms.example/english/",
            "terms of use",
            "https://privacy.example/en/current-privacy-policy/",
            "privacy policy",
            1,
        ),
        isDarkMode = false,
        onButtonClick = {},
    )
}

@Composable
fun MenuBody(
    menuItem: EspnBetSheet,
    isDarkMode: Boolean,
    onButtonClick: (Boolean) -> Unit,
) {
    // Only forwards to BetSheet, so the body and the standalone sheet look the same.
    BetSheet(menuItem, isDarkMode, onButtonClick)
}

@Composable
fun MenuHeader(
    headerText: String?,
    isDarkMode: Boolean,
) {
    // The Spacer draws a small pill, headerWidth by extraSmall. clip comes before background so
    // the fill takes the rounded shape.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.extraLarge)
            .fillMaxWidth(1f)
            .testTag(MENU_HEADER_TAG)
        ,
        content = {
            Spacer(
                modifier = Modifier
                    .padding(
                        top = MaterialTheme.dimens.small,
                        bottom = MaterialTheme.dimens.small,
                    )
                    .size(
                        MaterialTheme.dimens.headerWidth,
                        MaterialTheme.dimens.extraSmall,
                    )
                    .clip(
                        shape = RoundedCornerShape(
                            size = MaterialTheme.dimens.menuHeader,
                        ),
                    )
                    .background(color = colorResource(id = R.color.espn_bet_divider)),
            )
            if (!headerText.isNullOrBlank()) {
                // The title is white in dark mode and black otherwise. The title is only drawn
                // when headerText is not null and not blank; otherwise the pill shows alone.
                val color = when {
                    isDarkMode -> colorResource(id = R.color.white)
                    else -> colorResource(id = R.color.black)
                }
                Text(
                    color = color,
                    fontFamily = bentonSansFontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .testTag(MENU_HEADER_TITLE_TAG)
                    ,
                    style = MaterialTheme.typography.subtitle2,
                    text = headerText,
                )
            }
        },
    )
}

/**
 * Appends the part of [fullText] before [linkText] and [linkText] itself as a link to [url],
 * and returns the rest of [fullText]. Returns [fullText] unchanged if it does not contain [linkText].
 */
private fun AnnotatedString.Builder.hyperlink(
    fullText: String,
    linkText: String,
    url: String,
    urlLinkStyles: TextLinkStyles,
): String {
    if (!fullText.contains(linkText)) return fullText
    // substringBefore and substringAfter split at the first match, so later copies of linkText
    // stay plain text.
    append(fullText.substringBefore(linkText))
    withLink(LinkAnnotation.Url(url, urlLinkStyles)) {
        append(linkText)
    }
    return fullText.substringAfter(linkText)
}
