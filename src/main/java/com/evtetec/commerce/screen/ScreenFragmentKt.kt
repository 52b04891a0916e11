/*
 * Builds the fragment for a screen: the bottom-sheet style gets the sheet fragment and every other
 * style gets the plain one. Either way, the screen is parcelled into the fragment's arguments
 * under a single key.
 */
@file:JvmName("ScreenFragmentKt")

package com.evtetec.commerce.screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenStyle

const val ARGUMENT_SCREEN = "ARGUMENT_SCREEN"

fun Screen.bundle() = Bundle().apply { putParcelable(ARGUMENT_SCREEN, this@bundle) }

fun createScreenFragment(screen: Screen): Fragment {
    return when (screen.style) {
        ScreenStyle.BOTTOM_SHEET -> ScreenBottomSheetFragment()
        else -> ScreenFragment()
    }.apply {
        arguments = screen.bundle()
    }
}
