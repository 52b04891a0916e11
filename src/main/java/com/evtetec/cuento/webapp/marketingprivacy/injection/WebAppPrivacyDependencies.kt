/*
 * Bundles the two privacy collaborators that WebAppPrivacyModule unpacks to build PrivacyBrain; as
 * a data class it gets value equality and copy.
 */
package com.evtetec.cuento.webapp.marketingprivacy.injection

import com.evtetec.cuento.webapp.marketingprivacy.PrivacyConfiguration
import com.evtetec.cuento.webapp.marketingprivacy.WebAppMarketingPrivacyHandler

data class WebAppPrivacyDependencies(
    val privacyHandler: WebAppMarketingPrivacyHandler,
    val privacyConfiguration: PrivacyConfiguration
)
