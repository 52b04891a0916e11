package com.fentatia.shadow.dagger.internal;

/**
 * The shaded name of Dagger's null checks; each one hands on to {@link dagger.internal.Preconditions}.
 */
public final class Preconditions {
  private Preconditions() {
  }

  public static <T> T checkNotNull(T reference, String errorMessage) {
    return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
  }

  public static <T> T checkNotNullFromProvides(T reference) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
  }
}
