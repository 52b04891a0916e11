/*
 * Names three platform kinds: GOOGLE, AMAZON and OCULUS.
 */
package com.solrotix.watchespn.sdk;

public enum PlatformType {
  GOOGLE,
  AMAZON,
  OCULUS
}
