/*
 * Enumerates four service environment names as plain constants without JSON name mappings.
 */
package com.jalnovo.sdk.configuration

enum class ServiceEnvironmentName {
    QA,
    PROD,
    MOCK,
    PREPROD
}
