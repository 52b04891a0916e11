/*
 * Enumerates concurrency metadata keys, each carrying in attributeName a string that matches the
 * constant's name with a lowercase first letter, such as Hba becoming hba.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

enum class ConcurrencyMetadataKey(val attributeName: String) {
    AccountId("accountId"),
    ApplicationId("applicationId"),
    ApplicationPlatform("applicationPlatform"),
    Channel("channel"),
    ContentType("contentType"),
    ContractType("contractType"),
    DeviceModel("deviceModel"),
    Hba("hba"),
    MobileDevice("mobileDevice"),
    ProgrammerName("programmerName"),
    OsName("osName"),
    Ship("ship"),
    Region("region");
}
