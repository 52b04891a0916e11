/*
 * Draws the onboarding screen's three action buttons, all with the same bold, centred 12sp label
 * from ButtonText. LogInButton is outlined with a 1dp border in its content colour, SignUpButton
 * is filled, and both stretch to full width with pill-shaped corners. SignUpLaterButton has a
 * transparent background and is only as wide as its label.
 */
package com.evtetec.mydisney.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * RoundedCornerShape reads this integer as a percent, so corners round as far as the button's
 * height allows, giving pill-shaped ends.
 */
private const val ROUND_CORNER_SIZE = 100

@Composable
fun LogInButton(
    modifier: Modifier,
    text: String,
    color: Color,
    onColor: Color,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(ROUND_CORNER_SIZE),
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = onColor
        ),
        border = BorderStroke(1.dp, onColor)
    ) {
        ButtonText(text)
    }
}

@Composable
fun SignUpButton(
    modifier: Modifier,
    text: String,
    color: Color,
    onColor: Color,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(ROUND_CORNER_SIZE),
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = onColor
        )
    ) {
        ButtonText(text)
    }
}

@Composable
fun SignUpLaterButton(
    modifier: Modifier,
    text: String,
    onColor: Color,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = onColor)) {
        ButtonText(text)
    }
}

@Composable
private fun ButtonText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    )
}
