/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.solrotix.fantasy.injection.webapp.glue

class WebAppExitModalModule2
