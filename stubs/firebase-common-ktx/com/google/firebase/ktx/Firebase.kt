// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx, not served): the object
// that the per-product extensions (Firebase.crashlytics, …) hang off.
package com.google.firebase.ktx

object Firebase
