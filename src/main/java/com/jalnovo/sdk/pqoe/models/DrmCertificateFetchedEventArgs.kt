/*
 * Declares an empty class with no properties, so its instances carry no data.
 */
package com.jalnovo.sdk.pqoe.models

class DrmCertificateFetchedEventArgs
