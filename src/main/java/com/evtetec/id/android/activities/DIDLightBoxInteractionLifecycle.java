/*
 * Keeps a single cached DIDLightBoxInteraction in a lazily built singleton, along with a status
 * object that reports whether a page is loading. Each public method creates a JoinPoint and passes
 * it to DIDInvocationCountAspect's weaveJoinPoint. It goes wrapped in a closure whose run calls
 * the matching static body method, and that body method does the work. initializeCache must come
 * first: until it runs, refreshCache only logs a warning and getLightBoxSynchronization hands out
 * a no-op object. resetCache cleans up the interaction and drops it. getCachedLightBoxInteraction
 * initializes on demand and then points the interaction at the caller's Context.
 */
package com.evtetec.id.android.activities;

import android.content.Context;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDLightBoxInteractionLifecycle {
  /**
   * This is the log tag for every message this class writes.
   */
  private static final String PRELOAD_INFO = "PRELOAD_INFO";

  // Join point descriptions; every public method runs its body through DIDInvocationCountAspect.
  private static JoinPoint.StaticPart initializeCachePart;
  private static JoinPoint.StaticPart refreshCachePart;
  private static JoinPoint.StaticPart resetCachePart;
  private static JoinPoint.StaticPart getLightBoxSynchronizationPart;
  private static JoinPoint.StaticPart getLightBoxInteractionStatusPart;
  private static JoinPoint.StaticPart getInstancePart;

  static {
    // Runs when the class loads, so every JoinPoint.StaticPart is set before any public method
    // reads it.
    initializeStaticParts();
  }

  private static void initializeStaticParts() {
    Factory factory = new Factory("DIDLightBoxInteractionLifecycle.java", DIDLightBoxInteractionLifecycle.class);
    // Each signature names the method, its declaring class, its parameter types and names, the
    // types it throws and its return type. Keep it in step with the method if that method's
    // signature changes.
    initializeCachePart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "initializeCache",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "android.content.Context",
        "context", "", "void"), 39);
    refreshCachePart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "refreshCache",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "", "void"), 49);
    resetCachePart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "resetCache",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "", "void"), 62);
    getLightBoxSynchronizationPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getLightBoxSynchronization",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "",
        "com.evtetec.id.android.activities.DIDLightBoxSynchronization"), 86);
    getLightBoxInteractionStatusPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getLightBoxInteractionStatus",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionStatus"), 98);
    getInstancePart = factory.makeSJP("method-execution",
        factory.makeMethodSig("9", "getInstance",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle", "", "", "",
        "com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle"), 110);
  }
  
  /**
   * LOADER is created only when getInstanceBody first touches this holder. Class initialization
   * then guarantees a single instance without explicit locking.
   */
  private static class DIDLightBoxInteractionFactoryLoader {

    final static DIDLightBoxInteractionLifecycle LOADER = new DIDLightBoxInteractionLifecycle();
  }

  // The singleton
  @DIDInternalElement
  public static DIDLightBoxInteractionLifecycle getInstance() {
    try {
      // getInstance is static, so the join point has no this or target and both are passed as
      // null.
      JoinPoint point = Factory.makeJP(getInstancePart, null, null);
      DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
      Object[] state = {point};
      // The advice returns an Object, which is cast back to the lifecycle type.
      return (DIDLightBoxInteractionLifecycle) aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure11(state)
          .linkClosureAndJoinPoint(65536));
    } catch (Throwable thrown) {
      // rethrow never returns. The throw statement only lets the method end on every path.
      throw rethrow(thrown);
    }
  }

  static final DIDLightBoxInteractionLifecycle getInstanceBody(JoinPoint point) {
    return DIDLightBoxInteractionFactoryLoader.LOADER;
  }
  
  /**
   * Protected, so other code normally goes through getInstance, while subclasses and classes in
   * the same package can still construct one.
   */
  protected DIDLightBoxInteractionLifecycle() {
  }
  
  /**
   * This field is null until initializeCache runs and becomes null again after resetCache. Each
   * body method checks it before use.
   */
  private DIDLightBoxInteraction cachedLightBoxInteraction;
  
  /**
   * Starts as the null status, so getLightBoxInteractionStatus never returns null, even before
   * initialization.
   */
  private DIDLightBoxInteractionStatus lightBoxInteractionStatus = new DIDNullLightBoxInteractionStatus();
  
  @DIDInternalElement
  public void initializeCache(Context context) {
    try {
      // The order {this, context, point} must match the indexes that
      // DIDLightBoxInteractionLifecycle$AjcClosure1.run reads.
      JoinPoint point = Factory.makeJP(initializeCachePart, this, this, context);
      DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
      Object[] state = {this, context, point};
      aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void initializeCacheBody(DIDLightBoxInteractionLifecycle lifecycle, Context context, JoinPoint point) {
    DIDLogger.i(PRELOAD_INFO, "LB Interaction cache was intialized.");
    // Each call builds a new interaction and replaces any earlier one. cleanUp is called only on
    // the resetCache path.
    lifecycle.cachedLightBoxInteraction = new DIDLightBoxInteraction(context);
    // The status and the cached interaction become the same object, so the status now reports that
    // interaction's loading state.
    lifecycle.lightBoxInteractionStatus = lifecycle.cachedLightBoxInteraction;
  }
  
  @DIDInternalElement
  public void refreshCache() {
    try {
      JoinPoint point = Factory.makeJP(refreshCachePart, this, this);
      DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
      Object[] state = {this, point};
      aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void refreshCacheBody(DIDLightBoxInteractionLifecycle lifecycle, JoinPoint point) {
    // Unlike getCachedLightBoxInteraction, this path does not initialize the cache; it only logs a
    // warning and returns.
    if (lifecycle.cachedLightBoxInteraction == null) {
      DIDLogger.w(PRELOAD_INFO, "Refresh failed, the cache needs to be initialized before normal usage!");
      return;
    }
    lifecycle.cachedLightBoxInteraction.triggerWebViewLoad();
  }
  
  @DIDInternalElement
  public void resetCache() {
    try {
      JoinPoint point = Factory.makeJP(resetCachePart, this, this);
      DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
      Object[] state = {this, point};
      aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void resetCacheBody(DIDLightBoxInteractionLifecycle lifecycle, JoinPoint point) {
    DIDLogger.i(PRELOAD_INFO, "Cached LB Interaction was reset.");
    // Resetting an empty cache is allowed. cleanUp runs only when an interaction exists.
    if (lifecycle.cachedLightBoxInteraction != null) {
      lifecycle.cachedLightBoxInteraction.cleanUp();
      lifecycle.cachedLightBoxInteraction = null;
    }
    // A fresh null status replaces the discarded interaction, so status callers stop seeing it.
    lifecycle.lightBoxInteractionStatus = new DIDNullLightBoxInteractionStatus();
  }
  
  /**
   * Initializes on demand and then hands the caller's Context to the interaction. For example, a
   * second caller with a different Context gets the same interaction, updated to that second
   * Context.
   */
  protected DIDLightBoxInteraction getCachedLightBoxInteraction(Context context) {
    if (cachedLightBoxInteraction == null) {
      DIDLogger.i(PRELOAD_INFO, "The cache needs to be initialized before normal usage.");
      // Goes through the public, aspect-wrapped initializeCache rather than calling the body
      // directly.
      initializeCache(context);
    }

    cachedLightBoxInteraction.updateContext(context);
    return cachedLightBoxInteraction;
  }
  
  private DIDLightBoxSynchronization nullLightBoxSynchronization = new DIDLightBoxSynchronization() {
    @Override
    public void handleNativeSynchronization() { }
  
    @Override
    public void handleSocialSynchronization() { }
  
    @Override
    public void prepareToDisplayNextPage() { }
  };
  
  @DIDInternalElement
  public DIDLightBoxSynchronization getLightBoxSynchronization() {
    try {
      JoinPoint point = Factory.makeJP(getLightBoxSynchronizationPart, this, this);
      DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
      Object[] state = {this, point};
      return (DIDLightBoxSynchronization) aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure7(state)
          .linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final DIDLightBoxSynchronization getLightBoxSynchronizationBody(DIDLightBoxInteractionLifecycle lifecycle, JoinPoint point) {
    if (lifecycle.cachedLightBoxInteraction == null) {
      // This branch is taken before initializeCache and again after resetCache.
      return lifecycle.nullLightBoxSynchronization;
    }
    
    // The cached interaction itself serves as the DIDLightBoxSynchronization.
    return lifecycle.cachedLightBoxInteraction;
  }
  
  @DIDInternalElement
  public DIDLightBoxInteractionStatus getLightBoxInteractionStatus() {
    try {
      JoinPoint point = Factory.makeJP(getLightBoxInteractionStatusPart, this, this);
      DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
      Object[] state = {this, point};
      return (DIDLightBoxInteractionStatus) aspect.weaveJoinPoint(new DIDLightBoxInteractionLifecycle$AjcClosure9(state)
          .linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final DIDLightBoxInteractionStatus getLightBoxInteractionStatusBody(DIDLightBoxInteractionLifecycle lifecycle, JoinPoint point) {
    // Never null: the field is only ever set to a new null status or to a freshly built
    // interaction.
    return lifecycle.lightBoxInteractionStatus;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
    // unchanged. The declared return type lets callers write throw rethrow(thrown).
    throw (T) thrown;
  }
}
