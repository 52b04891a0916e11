/*
 * Declares an empty class used as the module type of SubscriptionsContainerDependenciesFactory.
 */
package com.solrotix.fantasy.injection

class SubscriptionsModule
