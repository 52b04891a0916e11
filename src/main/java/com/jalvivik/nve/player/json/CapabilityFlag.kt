/*
 * Three-valued flag whose constants are None, Disable and Enable.
 */
package com.jalvivik.nve.player.json

enum class CapabilityFlag { None, Disable, Enable }
