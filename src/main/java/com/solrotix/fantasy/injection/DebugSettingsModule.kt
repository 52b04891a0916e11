/*
 * Declares an empty class that serves as the module type for the debug settings factories.
 */
package com.solrotix.fantasy.injection

class DebugSettingsModule
