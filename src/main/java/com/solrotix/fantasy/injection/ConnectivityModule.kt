/*
 * Declares an empty class holding no members, state or behavior.
 */
package com.solrotix.fantasy.injection

class ConnectivityModule
