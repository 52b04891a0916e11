/*
 * Draws the debug screen's Material top app bar with a fixed title and a back arrow in the
 * navigation slot, colored from resource colors.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.evtetec.helper.app.StringHelper
import com.evtetec.prism.R

/**
 * The screen's top app bar: its title and a back arrow that calls [onBackPress].
 */
@Composable
fun showTopAppBar(stringHelper: StringHelper, onBackPress: () -> Unit) {
    // The background color comes from one resource class and the text color from another, and both
    // are resolved through colorResource during composition.
    TopAppBar(
        title = { Text("Native Settings") },
        modifier = Modifier.testTag("Debug_Settings_Top_App_Bar"),
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                // The arrow's content description is fetched through stringHelper from a string
                // resource, so screen readers can announce the back action.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    stringHelper.retrieve(com.solrotix.fantasy.lm.football.R.string.toolbar_back_arrow_content_description)
                )
            }
        },
        backgroundColor = colorResource(R.color.main_background),
        contentColor = colorResource(com.solrotix.fantasy.lm.football.R.color.main_text),
    )
}
