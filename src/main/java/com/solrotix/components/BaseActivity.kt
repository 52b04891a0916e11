package com.solrotix.components

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the shared components' screens: an AppCompat activity, so they run under the app's
 * AppCompat themes and can host fragments.
 */
abstract class BaseActivity : AppCompatActivity()
