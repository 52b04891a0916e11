package com.evtetec.webapp.core.injection

import com.evtetec.dependencyinjection.TypedAppCompatActivityBindingModule
import com.evtetec.webapp.core.WebAppActivity

/**
 * Activity binding module for the [WebAppActivity] implementation.
 */
interface WebAppActivityModule : TypedAppCompatActivityBindingModule<WebAppActivity>
