/*
 * Records a Contribution role with a name and a nullable affiliation.
 */
package com.evtetec.model.core

data class Contributor(val contribution: Contribution, val name: String, val affiliation: String?)
