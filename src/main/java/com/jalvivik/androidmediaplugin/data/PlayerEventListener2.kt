/*
 * Empty interface; implementing it requires no members at all.
 */
package com.jalvivik.androidmediaplugin.data

interface PlayerEventListener2 {

}
