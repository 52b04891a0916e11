/*
 * Four preset consent strings, each with a fixed default, so the class can be built with no
 * arguments or with individual strings overridden. The groups default is joined from six
 * comma-separated entries.
 */
package com.solrotix.dataprivacy.model

data class OptOutFallbackValues(
    val tcString: String = "CQX2MeAQX2MeAAcABBENB8FgAAAAAEPgAChQAAAXMABMNCogjLIgRCJQMIIEACgrCACgQBAAAkDRAQAmDApyBgAusJkAIAUAAwQAgABBgACAAASABCIAKACAQAAQCBQABgAQBAQAMDAAGACxEAgABAdAxTAggECwASMyqDTAlAASCAlsqEEgGBBXCEIs8AggREwUAAAIABQEAADwWAhJICViQQBcQTQAAEAAAUQIECKRswBBQGaLQXgyfRkaYBg-YJklMgyAJgjIyTYhN-Ew8chRCghyA2KWYAAA.YAAACHwAAAAA",
    val addtlString: String = "1~",
    val groups: String =
        "BG741:1," +
            "C0001:1," +
            "C0004:0," +
            "C0002:0," +
            "C0003:0," +
            "C0005:0",
    val usPrivacy: String = "1---",
)
