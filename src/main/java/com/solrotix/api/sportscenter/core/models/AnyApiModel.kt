package com.solrotix.api.sportscenter.core.models

/**
 * Base of the API models whose JSON value may take any one of several shapes; each subclass holds
 * one shape, and an adapter picks the subclass from the JSON it reads.
 */
abstract class AnyApiModel
