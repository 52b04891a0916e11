/*
 * Exception thrown when age signals block access, carrying the BlockReason.
 */
package com.evtetec.fantasygames.googleplayprivacy.agesignals

class AgeSignalBlockedException(val reason: BlockReason) : RuntimeException()
