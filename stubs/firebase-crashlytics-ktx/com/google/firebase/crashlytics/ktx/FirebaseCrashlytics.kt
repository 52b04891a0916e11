// Stand-in for Crashlytics' Kotlin extensions (com.google.firebase:firebase-crashlytics-ktx, not served):
// Firebase.crashlytics hands on to the crash reporter's singleton.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
