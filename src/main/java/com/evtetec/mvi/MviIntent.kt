package com.evtetec.mvi

/**
 * UI intents in the form of user input
 */
interface MviIntent
