package com.solrotix.articleviewer.data

/**
 * Used to track the user's authentication state.
 */
internal enum class AuthState { LOGIN, LOGOUT, Initializing, Unknown }
