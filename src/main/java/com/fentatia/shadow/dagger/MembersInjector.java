package com.fentatia.shadow.dagger;

/**
 * The shaded name of Dagger's members injector: one here is a served {@link dagger.MembersInjector}.
 */
public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
