/*
 * Namespace tag for a configuration, with DefaultNamespace as a singleton case.
 */
package com.jalnovo.mel.pcs.constant

sealed class Namespace {
    object DefaultNamespace : Namespace()
}
