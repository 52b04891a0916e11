package com.adobe.adobepass.accessenabler.models.legacy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service method whose response is read as plain text; the value names the call.
 * AEConverterFactory looks for it at run time, so it is kept at run time.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PASSLEGACY {
    String value();
}
