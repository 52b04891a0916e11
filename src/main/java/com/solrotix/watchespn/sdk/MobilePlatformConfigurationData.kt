/*
 * Passes twelve fixed handset values to PlatformConfigurationData, so every instance carries the
 * same Android phone settings and takes no inputs.
 */
package com.solrotix.watchespn.sdk

internal class MobilePlatformConfigurationData: PlatformConfigurationData(
    "android",
    "HANDSET",
    "android_handset",
    "phone",
    "Android",
    "Android",
    "com.solrotix.score_center",
    "/21743558653/clips/espnapp/android_handset",
    "/21783347309/clips/espnapp/android_handset",
    "android_handset",
    "devgrp,PHN",
    "android"
)
