package com.evtetec.omniture

import android.app.Application

/**
 * @property [application] the application object
 * @property [debuggable] whether or not the Adobe SDK should log at debug level
 */
data class OmnitureInitializationDataProvider(val application: Application, val debuggable: Boolean)
