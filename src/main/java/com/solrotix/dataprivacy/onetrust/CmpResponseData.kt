/*
 * Fields parsed from the SDK start response; each is null when absent or empty.
 */
package com.solrotix.dataprivacy.onetrust

internal data class CmpResponseData(val templateType: String?, val countryCode: String?, val regionCode: String?, val cookieSettingButtonText: String?)
