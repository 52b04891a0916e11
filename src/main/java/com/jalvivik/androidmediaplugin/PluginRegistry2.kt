package com.jalvivik.androidmediaplugin

/**
 * Declares no members, so an instance carries no state and offers no operations.
 */
class PluginRegistry2
