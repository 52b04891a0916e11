package com.solrotix.articleviewer.data

/**
 * How a sign-in launched from the article viewer ended.
 */
enum class OneIdEvent { LoginSucceeded, LoginFailed, AlreadyLoggedIn, LoginCancelled, Unknown }
