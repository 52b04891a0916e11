/*
 * Lets an implementer report its page name as a PageName variant.
 */
package com.evtetec.model.core

interface PageNameProvider {
  fun pageName(): PageName
}
