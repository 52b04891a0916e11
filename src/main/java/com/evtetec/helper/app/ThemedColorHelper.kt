/*
 * Narrows ColorHelper's constructor to accept only a ContextThemeWrapper, adding no members.
 */
package com.evtetec.helper.app

import android.view.ContextThemeWrapper

class ThemedColorHelper(contextThemeWrapper: ContextThemeWrapper): ColorHelper(contextThemeWrapper)
