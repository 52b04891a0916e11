// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the SDK's log levels.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR,
    WARNING,
    DEBUG,
    VERBOSE
}
