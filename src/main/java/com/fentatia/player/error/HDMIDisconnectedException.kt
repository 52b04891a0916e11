/*
 * Signals an HDMI disconnection with a fixed message and no cause.
 */
package com.fentatia.player.error

class HDMIDisconnectedException : Exception("HDMI disconnected")
