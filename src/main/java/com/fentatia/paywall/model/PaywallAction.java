/*
 * Defines eight action constants, written in lower case, ending with unknown.
 */
package com.fentatia.paywall.model;

public enum PaywallAction {
  purchase,
  restore,
  register,
  login,
  dismiss,
  mvpd,
  view,
  unknown
}
