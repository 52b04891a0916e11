/*
 * Exposes cookie domains as a list; implementations choose hosts and debug-only flags.
 */
package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.CookieDomain

interface CookieDomainProvider {
    val cookieDomains: List<CookieDomain>
}
