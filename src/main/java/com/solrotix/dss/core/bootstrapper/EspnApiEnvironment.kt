package com.solrotix.dss.core.bootstrapper

/**
 * The API environment of the session, set apart from its host environment: QA is chosen only by
 * the video playback debug setting.
 */
enum class EspnApiEnvironment {
    PROD,
    QA
}
