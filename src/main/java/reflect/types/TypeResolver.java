/*
 * A no-argument function that resolves a type for a type parameter. e() takes the DispatchHolder
 * from settings, gets an owner class from flexibilityResolver and that class's type if present,
 * and builds a copy of typeMapper carrying that type and the annotationSource annotations. It then
 * asks the DispatchHolder for the type of typeParameters under that copy. All inputs are fixed at
 * construction.
 */
package reflect.types;

import descriptors.TypeParameter;

import annotations.AnnotationSource;

import config.TypeSettings;

import app.dispatch5.DispatchHolder;

import kotlin.reflect.jvm.internal.impl.types.A_2;
import kotlin.reflect.jvm.internal.impl.types.J_2;

public final class TypeResolver implements kotlin.jvm.functions.Function0 {
    public final TypeParameter typeParameters;
    public final TypeMapper typeMapper;
    public final AnnotationSource annotationSource;
    public final TypeSettings settings;
    public final J_2 flexibilityResolver;

    public TypeResolver(
            TypeSettings typeSettings,
            TypeParameter typeParameter,
            TypeMapper typeMapper,
            J_2 flexibilityResolver,
            AnnotationSource annotationSource
    ) {
        this.settings = typeSettings;
        this.typeParameters = typeParameter;
        this.typeMapper = typeMapper;
        this.flexibilityResolver = flexibilityResolver;
        this.annotationSource = annotationSource;
    }

    @Override
    public final Object e() {
        // settings.dispatchHolder must be a DispatchHolder, or this cast throws
        // ClassCastException.
        DispatchHolder options =
                (DispatchHolder) settings.dispatchHolder;
        Dd.g_2 memberDeclarationOwnerClass =
                flexibilityResolver.a();
        // When a() returns null, correspondingType is null, and that null goes into the first
        // copy.
        A_2 correspondingType =
                memberDeclarationOwnerClass != null
                        ? memberDeclarationOwnerClass.q() : null;
        // The inner copy gets correspondingType and the outer copy gets
        // annotationSource.annotations(); getTypeForParameter receives the outer result.
        return options.getTypeForParameter(
                typeParameters,
                TypeMapper.copy(
                        TypeMapper.copy(
                                this.typeMapper,
                                null, false,
                                null, correspondingType,
                                31
                        ),
                        null, annotationSource.annotations(),
                        null, null, 59
                )
        );
    }
}
