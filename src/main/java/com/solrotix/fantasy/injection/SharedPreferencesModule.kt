/*
 * Declares an empty class used as the module type of DebugSettingsStoreFactory.
 */
package com.solrotix.fantasy.injection

class SharedPreferencesModule
