package com.jalvivik.nve.player;

import androidx.annotation.Keep;

import timber.log.a;

public class LogWrapper {

  @Keep
  static public void e(String message) {
    a.a_2 logger = a.a_4;
    logger.p("MediaXPlayer");
    logger.c(message);
  }

  @Keep
  static public void i(String message) {
    a.a_2 logger = a.a_4;
    logger.p("MediaXPlayer");
    logger.g(message);
  }

  @Keep
  static public void d(String message) {
    a.a_2 logger = a.a_4;
    logger.p("MediaXPlayer");
    logger.a(message);
  }

  @Keep
  static public void w(String message) {
    a.a_2 logger = a.a_4;
    logger.p("MediaXPlayer");
    logger.k(message);
  }
}
