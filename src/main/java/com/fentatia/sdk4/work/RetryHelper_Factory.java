/*
 * Supplies a new RetryHelper on every call to get, with no dependencies.
 */
package com.fentatia.sdk4.work;

import com.fentatia.shadow.dagger.internal.Factory;

public final class RetryHelper_Factory implements Factory<RetryHelper> {
  /**
   * The factory itself has no state, so one shared instance serves every caller of create.
   */
  private static final RetryHelper_Factory INSTANCE = new RetryHelper_Factory();

  @Override
  public RetryHelper get() {
    return new RetryHelper();
  }

  /**
   * Always returns the same shared factory rather than building a new one.
   */
  public static RetryHelper_Factory create() {
    return INSTANCE;
  }
}
