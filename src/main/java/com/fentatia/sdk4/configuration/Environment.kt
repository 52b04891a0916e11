package com.fentatia.sdk4.configuration

/**
 * The services environment that a session talks to.
 */
enum class Environment {
    PROD,
    QA
}
