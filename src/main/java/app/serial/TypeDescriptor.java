/*
 * Describes a type by name, annotations and arity, with per-index parameter type, name,
 * annotations and vararg flag, plus inline, nullable and supertype queries.
 */
package app.serial;

import java.util.List;

public interface TypeDescriptor {
    String getName();
    List getAnnotations();
    int getArity();
    int indexOfName(String name);
    TypeDescriptor getParameterType(int index);
    String getParameterName(int index);
    List getValueAnnotations(int index);
    boolean isVarargParameter(int index);
    boolean isInline();
    boolean isNullable();
    com.bumptech.glide.c_2 getSuperType();
}
