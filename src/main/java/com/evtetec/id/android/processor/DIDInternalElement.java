package com.evtetec.id.android.processor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention also keeps the annotation visible to getAnnotation on elements loaded from
 * compiled classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
// Use CLASS retention if you don't need reflective access in a final release.
public @interface DIDInternalElement {
    // True makes any outside use fail compilation; false only warns.
    boolean isError() default true;
}
