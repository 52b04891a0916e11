/*
 * Wraps the configuration repository; ConfigurationClient reads it through repository.
 */
package com.melrolio.fantasyservice.configuration

data class ConfigurationService(val repository: ConfigurationRepository)
