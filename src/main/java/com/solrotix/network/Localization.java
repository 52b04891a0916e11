/*
 * Pairs a language with a region and joins them with a hyphen, so "en" and "US" print as "en-US".
 */
package com.solrotix.network;

import androidx.annotation.NonNull;

public class Localization {

  private String language;
  private String region;

  public Localization(@NonNull String language, @NonNull String region) {
    this.language = language;
    this.region = region;
  }

  public String getLanguage() {
    return language;
  }

  public String getRegion() {
    return region;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(language);
    sb.append("-");
    sb.append(region);
    return sb.toString();
  }

}
