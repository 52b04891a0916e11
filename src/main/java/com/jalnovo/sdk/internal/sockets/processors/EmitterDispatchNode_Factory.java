/*
 * Creates EmitterDispatchNode instances, which need no dependencies, so one shared factory object
 * is enough and create() hands it out.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmitterDispatchNode_Factory implements Factory<EmitterDispatchNode> {
  @Override
  public EmitterDispatchNode get() {
    return newInstance();
  }

  public static EmitterDispatchNode_Factory create() {
    return InstanceHolder.instance();
  }

  public static EmitterDispatchNode newInstance() {
    return new EmitterDispatchNode();
  }

  /**
   * The JVM initializes INSTANCE only once, on the first call to instance(), even across threads.
   * The factory is shared, but every get() still returns a new node.
   */
  public static final class InstanceHolder {
    private static final EmitterDispatchNode_Factory INSTANCE = new EmitterDispatchNode_Factory();

    public static EmitterDispatchNode_Factory instance() {
      return INSTANCE;
    }
  }
}
