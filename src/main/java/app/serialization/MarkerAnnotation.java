/*
 * Annotation kept at run time with no elements, so only its presence counts.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {
}
