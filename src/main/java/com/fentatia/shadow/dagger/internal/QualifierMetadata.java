/*
 * A type-level annotation carrying a string array, empty by default, that is kept in class files
 * but cannot be read by reflection at run time.
 */
package com.fentatia.shadow.dagger.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface QualifierMetadata {
    String[] value() default {};
}
