package com.evtetec.model.core

/**
 * A page name is either unset, fixed text, or derived from a content reference.
 */
sealed class PageName {

  object Undefined : PageName()

  /**
   * @param name The name of the current page
   * Example: `Chip & Dale`
   */
  class FromString(val name: String) : PageName()

  /**
   * @param nameFunction A function that builds the page name, given a function
   * that names a `Content.Reference`.
   */
  class FromContentReference(val nameFunction: ((Content.Reference<*>) -> String) -> String) : PageName()
}
