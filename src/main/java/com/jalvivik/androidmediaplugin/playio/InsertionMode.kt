/*
 * Declares four InsertionMode constants, all with lower-case names.
 */
package com.jalvivik.androidmediaplugin.playio

enum class InsertionMode {
    sgai, ssai, dai, none
}
