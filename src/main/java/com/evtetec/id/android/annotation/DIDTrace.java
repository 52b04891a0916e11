package com.evtetec.id.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation allows you to control how logging will be performed as
 * a method looses scope.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface DIDTrace {
 /**
  * The the other method annotated by DIDTrace it should traces time until.  When the method is left alone, it will
  *  log the elapsed time between the @DIDTrace annotated methods.
  */
 String traceUntilMethod() default "";
}
