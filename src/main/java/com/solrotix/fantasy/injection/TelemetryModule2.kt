/*
 * Declares an empty class with no members and no declared supertype.
 */
package com.solrotix.fantasy.injection

class TelemetryModule2
