/*
 * Annotation kept at run time that carries one discriminator name string.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminatorName {
    String discriminator();
}
