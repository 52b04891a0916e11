/*
 * Declares the read-only configuration values the Adobe auth code reads. It has only properties
 * and no methods, and implementations decide where each value comes from.
 */
package com.solrotix.auth.adobe.core.repository

interface AdobeConfig {
    val configPartner: String
    val configPlatform: String
    val adobeUrls: ArrayList<String>
    val adobeEnvironment: String
    val isAdobePassPreauthorizeEnabled: Boolean
    val adobePassSoftwareStatement: String
    val appVersion: String
    val edition: String
    val stitcherUrl: String
    val networksList: String
    val nlNetworksList: String
    val adobePassRequestorId: String
    val logoServiceUrl: String
}
