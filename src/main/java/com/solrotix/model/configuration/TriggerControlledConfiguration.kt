/*
 * Contract for configurations that expose an integer current trigger and an integer checksum.
 */
package com.solrotix.model.configuration

interface TriggerControlledConfiguration {
  val currentTrigger: Int
  val checkSum: Int
}
