package com.evtetec.commerce.screen.injection

/**
 * Scope annotation for bindings tied to one ScreenFragment.
 */
annotation class ScreenScope
