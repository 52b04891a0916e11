/*
 * Marks bindings kept for the lifetime of the bottom-sheet fragment's scope.
 */
package com.evtetec.commerce.screen.injection

annotation class ScreenBottomSheetScope
