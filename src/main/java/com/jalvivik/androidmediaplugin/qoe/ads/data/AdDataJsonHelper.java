package com.jalvivik.androidmediaplugin.qoe.ads.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Writes an int value through the given adapter, then passes the given string to the writer.
 */
public final class AdDataJsonHelper {

  /**
   * The value is written before the string is handed to the writer, and an IOException from either
   * call propagates unchanged. The adapter is raw, so the int is boxed before toJson.
   */
  public static void writeValueAndName(
    int value,
    JsonAdapter adapter,
    JsonWriter writer,
    String name) throws IOException {

    adapter.toJson(writer, value);
    writer.name(name);
  }
}
