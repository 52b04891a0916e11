package com.fentatia.shadow.dagger.internal;

/**
 * The shaded name of Dagger's factory: a factory here is a served {@link dagger.internal.Factory}.
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
