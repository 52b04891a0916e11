/*
 * Class with no members; equality falls back to instance identity.
 */
package com.jalvivik.androidmediaplugin.data

class EmptyData {
}
