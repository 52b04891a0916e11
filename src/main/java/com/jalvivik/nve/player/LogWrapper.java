/*
 * Static helpers that send a message to Timber under the fixed tag MediaXPlayer at error, info,
 * debug or warning level; @Keep stops shrinking from removing them.
 */
package com.jalvivik.nve.player;

import androidx.annotation.Keep;

import timber.log.Timber;

public class LogWrapper {

  @Keep
  static public void e(String message) {
    Timber.tag("MediaXPlayer").e(message);
  }

  @Keep
  static public void i(String message) {
    Timber.tag("MediaXPlayer").i(message);
  }

  @Keep
  static public void d(String message) {
    Timber.tag("MediaXPlayer").d(message);
  }

  @Keep
  static public void w(String message) {
    Timber.tag("MediaXPlayer").w(message);
  }
}
