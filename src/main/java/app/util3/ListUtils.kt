/*
 * Collects static helpers in the companion of an abstract class whose own abstract members are
 * left to subclasses. The largest part maps a Kotlin type to a JVM type representation:
 * writeTypeDescriptor tries its cases in a fixed order, recurses on rebuilt or inner types, and
 * calls getJvmInternalName for plain classes. Other helpers build and freeze lists and maps, apply
 * unit-square matrix transforms, build Compose pieces, open URLs in a browser tab with an in-app
 * fallback, and compute binomials for countValidPatterns. Shared state is limited to the cached
 * chevron icon, the bitmap descriptor factory that fromBitmap reads, and a static browser-package
 * cache held outside this class.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.Matrix
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import builders.ListBuilder
import builtins.BuiltInNames
import builtins.BuiltInsChecks
import builtins.ContinuationDescriptors
import classids.ClassIds
import collections.ArrayAsCollection
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import common.Preconditions
import okhttp3.internal.concurrent.Task
import concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import app.databinding.EditTextRowBinding
import declarations.NodeChain
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.PackageFragmentImpl
import descriptors.PackageScopeOwner
import descriptors.TypeParameter
import descriptorutils.DescriptorNames
import dynamic.ObjectWrapperStub
import errortypes.ErrorTypes
import filters.FilterItemView
import functions.NoOpCallbacks
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import jvmnames.JvmAnnotationNames
import jvmnames.SpecialBuiltinNames
import kotlin.math.roundToLong
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.u
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.H_2
import kotlin.reflect.jvm.internal.impl.types.J_2
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.v_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import mapsinternal.BitmapDescriptorFactoryProxy
import mapsinternal.IBitmapDescriptorFactory
import mapsinternal.ParcelHelper
import pager.PageScrollState
import scopes.PackageScopeOwnerImpl
import text.TextChangeListener
import typemapping.TypeBoxing
import valueclasses.ValueClassChecks
import values.StringValue
import views.ViewLookup

abstract class ListUtils {
    companion object {
        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            // The name filter comes first: a name outside SpecialBuiltinNames.names gives false
            // without looking further. A member whose fully qualified name is listed and that
            // takes no value parameters is special outright. Otherwise only builtin members can
            // qualify, and only by inheritance: the check recurses up the overridden members and
            // returns true on the first special one. So a listed name with parameters declared
            // outside the builtins is never special, and a builtin that overrides nothing is not
            // special either.
            if (SpecialBuiltinNames.names.contains(callableMemberDescriptor.name)) {
                if (!(SpecialBuiltinNames.fqNames as Iterable<Any?>).contains(
                        DescriptorNames.fqNameOf(callableMemberDescriptor),
                    ) ||
                    !callableMemberDescriptor.valueParameters.isEmpty()
                ) {
                    if (!BuiltInsChecks.isBuiltIn(callableMemberDescriptor)) {
                        return false
                    }
                    val overriddenDescriptors = callableMemberDescriptor.overriddenDescriptors
                    if (overriddenDescriptors.isEmpty()) {
                        return false
                    }
                    // Special when any overridden member is special
                    for (overridden in overriddenDescriptors) {
                        if (isSpecialBuiltinMember(overridden)) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun typeToIndex(type: Int): Int {
            // Maps each single flag bit to its bit position, for example 16 (binary 10000) gives 4
            // and 512 gives 9, so results run 0 to 9. Zero, negatives, values above 512 and any
            // value with more than one bit set, such as 3, fall to the else branch and throw.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else ->
                    throw IllegalArgumentException(
                        "type needs to be >= FIRST and <= LAST, type=$type",
                    )
            }
        }

        @JvmField
        val DEFAULT_FLAGS: Int = 0

        /**
         * Immutable fixed-size list of exactly one element; set and add on it throw
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = Collections.singletonList<T>(element)

        /**
         * A non-empty vararg array is wrapped by asList, so the list reads and writes through to
         * that array; no arguments gives the shared empty list.
         */
        @JvmStatic
        fun <T> listOfElements(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

        /**
         * Null gives an empty list and any other value a one-element immutable list, so callers
         * can iterate without a null check.
         */
        @JvmStatic
        fun <T : Any> listOfNullable(element: T?): List<T> =
            if (element != null) singletonListOf(element) else emptyList()

        /**
         * Maps a Kotlin type to a JVM type representation and returns it, trying in order the
         * function-type rebuild of the first branch, builtins, intersection types, error classes,
         * arrays, value classes, KClass, other classes, type parameters, then package-scope
         * owners. Several cases rebuild or narrow the type and call this method again.
         * writeGenericType receives the original type, the chosen representation and the mapping
         * for builtin, KClass and plain class results; array and error results skip it at this
         * level, and type-parameter bounds are mapped with a no-op callback.
         */
        @JvmStatic
        fun writeTypeDescriptor(
            kotlinType: w_2,
            typeMapping: u,
            writeGenericType: (w_2, Any, u) -> Unit,
        ): Any {
            // Only the plain-class branch uses this default configuration, handing it to
            // getJvmInternalName.
            val defaultConfiguration = kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.d
            // Read once as a Boolean; when it holds, array elements keep the caller's mapping
            // unchanged and a KClass maps straight to java/lang/Class.
            val typeMappingConfiguration = typeMapping.c

            // Suspend function types are mapped with an extra continuation parameter
            if (androidx.camera.core.c_2.E(kotlinType)) {
                androidx.camera.core.c_2.E(kotlinType)
                val builtIns = androidx.camera.core.impl.utils.executor.g_2.w(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = androidx.camera.core.c_2.z(kotlinType)
                val contextReceiverTypes = androidx.camera.core.c_2.v(kotlinType)
                val parameterTypes =
                    (androidx.camera.core.c_2.A(kotlinType) as Iterable<M_2>).map { projection ->
                        projection.b()
                    }
                val attributes = H_2.c
                val continuationConstructor = ContinuationDescriptors.instance.typeConstructor()
                androidx.camera.core.c_2.B(kotlinType)
                // The return type is read from the last type argument, so a type with no arguments
                // here makes last() throw NoSuchElementException.
                val returnType = (kotlinType.w().last() as M_2).b()
                // The new parameter list is the old one plus one extra type, built from the
                // continuation descriptor's type constructor with a single argument derived from
                // the return type; a type with one parameter therefore gets two parameter types.
                val allParameterTypes =
                    parameterTypes +
                        kotlin.reflect.jvm.internal.impl.types.c_2.u(
                            singletonListOf(androidx.camera.core.impl.utils.executor.g_2.e(returnType)),
                            attributes,
                            continuationConstructor,
                            false,
                        )
                val nullableAnyType = androidx.camera.core.impl.utils.executor.g_2.w(kotlinType).o()
                // The rebuilt type goes through a fresh call with the same mapping and callback,
                // so the later cases decide its representation.
                return writeTypeDescriptor(
                    androidx.camera.core.c_2.n(
                        builtIns,
                        annotations,
                        receiverType,
                        contextReceiverTypes,
                        allParameterTypes,
                        nullableAnyType,
                        false,
                    ).m0_4(kotlinType.N()),
                    typeMapping,
                    writeGenericType,
                )
            }

            // Finds the value used by the builtin checks: the first lookup is taken when non-null;
            // otherwise, if the second lookup finds something, its converted form is tried, and
            // repeating the first lookup with a non-null assertion is the last resort, which
            // throws NullPointerException if it still yields null.
            var approximation = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h(kotlinType)
            if (approximation == null) {
                val flexibleType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.g(kotlinType)
                if (flexibleType != null) {
                    approximation = kotlin.reflect.jvm.internal.impl.types.checker.g_2.N(flexibleType)
                    if (approximation == null) {
                        approximation = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h(kotlinType)!!
                    }
                } else {
                    approximation = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h(kotlinType)!!
                }
            }

            val constructor = kotlin.reflect.jvm.internal.impl.types.checker.g_2.V(approximation)

            var builtinType: Any? = null
            // Builtin path: primitives, primitive arrays and classes under the builtins package
            // may each set builtinType. Before every descriptor read the constructor must pass the
            // type check, and any other constructor kind throws IllegalArgumentException naming it
            // and its class.
            if (kotlin.reflect.jvm.internal.impl.types.checker.g_2.y(constructor)) {
                if (constructor !is J_2) {
                    throw IllegalArgumentException(
                        "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}",
                    )
                }
                val descriptor = constructor.a() as ClassDescriptor
                val primitiveType = BuiltInsChecks.primitiveTypeOf(descriptor)
                // Each of the eight primitive kinds picks its JVM counterpart; the type counts as
                // nullable when the first test holds or it carries the enhanced-nullability
                // annotation, and that flag goes to boxIfNeeded.
                if (primitiveType != null) {
                    val primitiveJvmType =
                        when (primitiveType) {
                            PrimitiveType.BOOLEAN -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.a
                            PrimitiveType.CHAR -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.b
                            PrimitiveType.BYTE -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.c
                            PrimitiveType.SHORT -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.d
                            PrimitiveType.INT -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.e
                            PrimitiveType.FLOAT -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.f
                            PrimitiveType.LONG -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.g
                            PrimitiveType.DOUBLE -> kotlin.reflect.jvm.internal.impl.load.kotlin.l_2.h
                        }
                    val isNullable =
                        kotlin.reflect.jvm.internal.impl.types.checker.g_2.H(kotlinType) ||
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.u(
                                kotlinType,
                                JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION,
                            )
                    builtinType = TypeBoxing.boxIfNeeded(primitiveJvmType, isNullable)
                } else {
                    if (constructor !is J_2) {
                        throw IllegalArgumentException(
                            "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}",
                        )
                    }
                    // Primitive arrays map to '[' followed by the element's JVM descriptor, so an
                    // IntArray gives the descriptor string [I.
                    val arrayElementType =
                        BuiltInsChecks.primitiveArrayElementTypeOf(constructor.a() as ClassDescriptor)
                    if (arrayElementType != null) {
                        builtinType =
                            kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.b(
                                "[" + JvmPrimitiveType.get(arrayElementType).desc,
                            )
                    } else {
                        if (constructor !is J_2) {
                            throw IllegalArgumentException(
                                "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}",
                            )
                        }
                        val classifier = constructor.a()
                        if (classifier != null && BuiltInsChecks.isUnderBuiltInsPackage(classifier)) {
                            if (constructor !is J_2) {
                                throw IllegalArgumentException(
                                    "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}",
                                )
                            }
                            val fqNameUnsafe = DescriptorNames.fqNameUnsafeOf(constructor.a() as ClassDescriptor)
                            val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(fqNameUnsafe)
                            // A builtin class with a mapped class ID becomes that ID's internal
                            // name; a class under the builtins package with no mapped ID leaves
                            // builtinType null and continues to the later cases.
                            if (classId != null) {
                                // Some builtins are only mapped when the mode allows it
                                val excluded =
                                    !typeMapping.g &&
                                        (kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.n
                                            as Iterable<kotlin.reflect.jvm.internal.impl.builtins.jvm.c_2>)
                                            .any { it.a == classId }
                                if (!excluded) {
                                    builtinType =
                                        kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.d(
                                            ClassIds.internalName(classId),
                                        )
                                }
                            }
                        }
                    }
                }
            }

            // Every builtin result passes through boxIfNeeded once more with the mapping's own
            // flag and is reported to the callback before returning, so builtins never reach the
            // class branches below.
            if (builtinType != null) {
                val boxedType = TypeBoxing.boxIfNeeded(builtinType, typeMapping.a)
                writeGenericType(kotlinType, boxedType, typeMapping)
                return boxedType
            }

            val typeConstructor = kotlinType.J()
            // An intersection constructor is mapped through its stored alternative type; without
            // one, the AssertionError lists all the intersected types.
            if (typeConstructor is v_2) {
                val alternative = typeConstructor.a
                if (alternative == null) {
                    val types = typeConstructor.b
                    throw AssertionError(
                        "There should be no intersection type in existing descriptors, but found: " +
                            types.joinToString(),
                    )
                }
                return writeTypeDescriptor(
                    androidx.camera.core.impl.utils.executor.g_2.R(alternative),
                    typeMapping,
                    writeGenericType,
                )
            }

            val declarationDescriptor =
                typeConstructor.a()
                    ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // Error classes map to a fixed placeholder internal name and return without calling
            // writeGenericType.
            if (ErrorTypes.isError(declarationDescriptor)) {
                val errorType = kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.d("error/NonExistentClass")
                declarationDescriptor as ClassDescriptor
                return errorType
            }

            val isClass = declarationDescriptor is ClassDescriptor
            if (isClass && BuiltInsChecks.isArrayType(kotlinType)) {
                // Arrays must carry exactly one type argument. An IN-projected element, as in
                // Array<in String>, maps to java/lang/Object; any other projection maps the
                // element recursively, and the result is '[' plus the element descriptor.
                if (kotlinType.w().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = kotlinType.w()[0] as M_2
                val argType = memberProjection.b()

                val memberType: Any =
                    if (memberProjection.a() == Variance.IN_VARIANCE) {
                        kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.d("java/lang/Object")
                    } else {
                        val variance = memberProjection.a()
                        writeTypeDescriptor(
                            argType,
                            if (!typeMappingConfiguration) {
                                // Without the flag, the element is mapped with the variant stored
                                // for its projection kind (IN, invariant, or the rest), falling
                                // back to the caller's mapping when that slot is null.
                                when (variance) {
                                    Variance.IN_VARIANCE -> typeMapping.h ?: typeMapping
                                    Variance.INVARIANT -> typeMapping.i ?: typeMapping
                                    else -> typeMapping.f ?: typeMapping
                                }
                            } else {
                                typeMapping
                            },
                            writeGenericType,
                        )
                    }

                return kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.b(
                    "[" + kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.h(
                        memberType as kotlin.reflect.jvm.internal.impl.load.kotlin.l_2,
                    ),
                )
            }

            if (isClass) {
                // A value class is replaced by a single underlying type when one is found and the
                // mapping's flag is clear; the nested call gets a fresh mapping that copies the
                // current arguments except the second, set to true, and the last, 512. When no
                // such type is found the value class falls through to normal class mapping.
                if (ValueClassChecks.needsUnwrapping(declarationDescriptor) && !typeMapping.b) {
                    val singleImplementationType =
                        kotlin.reflect.jvm.internal.impl.types.c_2.d(kotlinType, HashSet()) as w_2?

                    if (singleImplementationType != null) {
                        return writeTypeDescriptor(
                            singleImplementationType,
                            u(
                                typeMapping.a,
                                true,
                                typeMapping.c,
                                typeMapping.d,
                                typeMapping.e,
                                typeMapping.f,
                                typeMapping.g,
                                typeMapping.h,
                                typeMapping.i,
                                512,
                            ),
                            writeGenericType,
                        )
                    }
                }

                if (typeMappingConfiguration) {
                    val classDescriptor = declarationDescriptor
                    // With the flag set, KClass is reported and returned as java/lang/Class
                    // instead of under its own name.
                    if (BuiltInsChecks.isClass(classDescriptor, BuiltInNames.kClass)) {
                        val mappedClassRepresentation =
                            kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.d("java/lang/Class")
                        writeGenericType(kotlinType, mappedClassRepresentation, typeMapping)
                        return mappedClassRepresentation
                    }
                }

                var classDescriptor = declarationDescriptor
                classDescriptor.original
                // An enum entry maps to its containing enum class; naming then uses that class's
                // original descriptor.
                if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
                    classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
                }
                val originalElement = classDescriptor.original

                val representation =
                    kotlin.reflect.jvm.internal.impl.load.kotlin.g_2.d(
                        getJvmInternalName(
                            originalElement,
                            defaultConfiguration,
                        ),
                    )
                writeGenericType(kotlinType, representation, typeMapping)
                return representation
            }

            // Type parameters are mapped through their upper bound, converted first when the
            // type's N() check holds; the no-op callback means writeGenericType is not called for
            // the bound or anything nested in it.
            if (declarationDescriptor is TypeParameter) {
                val upperBound = androidx.camera.core.impl.utils.executor.g_2.A(declarationDescriptor)
                return writeTypeDescriptor(
                    if (kotlinType.N()) androidx.camera.core.impl.utils.executor.g_2.J(upperBound) else upperBound,
                    typeMapping,
                    NoOpCallbacks.doNothing,
                )
            }

            // Only a package-scope owner, and only when the mapping's flag permits, reaches its
            // representative type; every other declaration kind ends in
            // UnsupportedOperationException.
            if (declarationDescriptor !is PackageScopeOwner || !typeMapping.j) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            val representativeUpperBound = (declarationDescriptor as PackageScopeOwnerImpl).representativeType()
            return writeTypeDescriptor(representativeUpperBound, typeMapping, writeGenericType)
        }

        /**
         * Returns a new mutable ArrayList holding the arguments in order; with none, a new empty
         * ArrayList.
         */
        @JvmStatic
        fun <T> listOfElementsCopy(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))

        /**
         * Normalizes by size: an empty list becomes the shared empty list, one element an
         * immutable singleton, and a longer list is returned as the same instance.
         */
        @JvmStatic
        fun <T> List<T>.simplifyList(): List<T> {
            return when (size) {
                0 -> emptyList()
                1 -> singletonListOf(get(0))
                else -> this
            }
        }

        /**
         * Rotates about (0.5, 0.5), the centre of a unit square. Matrix multiplies each step into
         * transform in place, so the calls compose as translate, rotate, translate back, and
         * points are transformed right to left: with 90 degrees the point (1, 0.5) moves to (0.5,
         * 1). Without the two translations the rotation would be about the origin.
         */
        @JvmStatic
        fun rotateTransformAroundCenter(
            transform: FloatArray,
            degrees: Float,
        ) {
            // Move to center
            Matrix.translateM(transform, 0, 0.5f, 0.5f, 0f)

            // Rotate around z-axis
            Matrix.rotateM(transform, 0, degrees, 0f, 0f, 1f)

            // Move back
            Matrix.translateM(transform, 0, -0.5f, -0.5f, 0f)
        }

        /**
         * Mirrors y about 0.5 within the unit square: the composed steps send y to 1 - y, so 0.2
         * becomes 0.8, while x and z are untouched.
         */
        @JvmStatic
        fun flipMatrixVertically(matrix: FloatArray) {
            android.opengl.Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
            android.opengl.Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
            android.opengl.Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
        }

        /**
         * Checks a range that always starts at 0: a negative toIndex is reported as
         * IllegalArgumentException and one past size as IndexOutOfBoundsException; toIndex equal
         * to size is accepted, so size 3 allows 0..3.
         */
        @JvmStatic
        fun checkRangeBounds(
            size: Int,
            toIndex: Int,
        ) {
            if (toIndex < 0) {
                throw IllegalArgumentException(
                    "fromIndex (0) is greater than toIndex ($toIndex).",
                )
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    "toIndex ($toIndex) is greater than size ($size).",
                )
            }
        }

        /**
         * Builds a chart marker once per distinct argument set; remember is keyed on every
         * constructor argument, including the fixed null and 16f, so a new marker is made only
         * when the label, formatter, position or background changes. The default formatter is
         * itself remembered, so its identity stays stable across recompositions and does not
         * rebuild the marker each time. Its pattern prints at most two decimals with a Unicode
         * minus for negatives: -3.456 shows as −3.46 and 2.0 as 2.
         */
        @Composable
        @JvmStatic
        fun rememberChartLabel(
            label: TextComponent,
            textFormatter: CartesianMarkerValueFormatter = remember { DefaultCartesianMarkerValueFormatter(DecimalFormat("#.##;\u2212#.##")) },
            labelPosition: LabelPosition = LabelPosition.Top,
            textBackground: LineComponent? =
                null,
        ): DefaultCartesianMarker =
            remember(
                label,
                textFormatter,
                labelPosition,
                null,
                16f,
                textBackground,
            ) {
                DefaultCartesianMarker(
                    label,
                    textFormatter,
                    labelPosition,
                    null,
                    16f,
                    textBackground,
                )
            }

        /**
         * Always throws ArithmeticException; it never returns normally.
         */
        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Freezes a list into an immutable form sized to fit: the shared empty list, a singleton
         * for one element, otherwise an unmodifiable wrapper around a fresh ArrayList copy, so
         * later changes to the source list do not show through.
         */
        @JvmStatic
        fun <T> toImmutableList(list: List<T>): List<T> = when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }

        /**
         * Same idea for maps: the LinkedHashMap copy keeps the source's iteration order, and a
         * single entry becomes an immutable singleton map built from its key and value.
         */
        @JvmStatic
        fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> =
            when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val (firstKey, firstValue) = map.entries.first()
                    java.util.Collections.singletonMap(firstKey, firstValue)
                }

                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }

        /**
         * Full-width row with a back chevron at the start. Turning off minimum interactive size
         * enforcement lets the icon button keep its natural size instead of being padded up to the
         * minimum touch target, and the weighted spacer fills the rest of the row, so the button
         * stays on the leading edge. The icon has no content description.
         */
        @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun BackButtonBar(
            modifier: Modifier,
            onBackButtonClick: () -> Unit,
        ) {
            Row(modifier = modifier.fillMaxWidth()) {
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    IconButton(onClick = onBackButtonClick) {
                        Icon(imageVector = ChevronLeft, contentDescription = null)
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        /**
         * Opens url in a custom browser tab, using a static cache for the browser package: a
         * non-null value skips the search. The search resolves the default handler for a sample
         * http VIEW intent, lists every VIEW handler, and keeps those that also resolve the custom
         * tabs service action. With none, the cache stays null and the next call searches again;
         * with one, that package is used; with several, the default handler wins unless a
         * specialized handler exists, and otherwise fixed names are tried.
         */
        @JvmStatic
        fun openUrlInCustomTab(
            context: Context,
            url: String,
        ) {
            var packageName = androidx.camera.core.c_2.b
            if (packageName == null) {
                // Find the browser package that supports custom tabs and cache it
                val packageManager = context.packageManager
                val activityIntent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
                val defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
                val defaultViewHandlerPackageName =
                    if (defaultViewHandlerInfo != null) {
                        defaultViewHandlerInfo.activityInfo.packageName
                    } else {
                        null
                    }
                val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
                val packagesSupportingCustomTabs = ArrayList<String>()
                for (info in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                    }
                }
                if (packagesSupportingCustomTabs.isEmpty()) {
                    androidx.camera.core.c_2.b = null
                } else if (packagesSupportingCustomTabs.size == 1) {
                    androidx.camera.core.c_2.b = packagesSupportingCustomTabs[0]
                } else {
                    var defaultChosen = false
                    if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                        var hasSpecializedHandler = false
                        // A handler counts as specialized when its resolved filter has both data
                        // authorities and data paths and it has activity info; finding one stops
                        // the default handler from being chosen. A RuntimeException from the query
                        // is logged and treated as no specialized handler.
                        try {
                            val handlers = context.packageManager.queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER)
                            if (handlers != null && handlers.size != 0) {
                                for (handler in handlers) {
                                    val filter = handler.filter
                                    if (filter == null || filter.countDataAuthorities() == 0 ||
                                        filter.countDataPaths() == 0 || handler.activityInfo == null
                                    ) {
                                        continue
                                    }
                                    hasSpecializedHandler = true
                                    break
                                }
                            }
                        } catch (e: RuntimeException) {
                            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                        }
                        if (!hasSpecializedHandler && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                            androidx.camera.core.c_2.b = defaultViewHandlerPackageName
                            defaultChosen = true
                        }
                    }
                    // Fixed browser package names are checked in priority order; if neither the
                    // default handler nor any of these qualifies, the cache stays null and the
                    // in-app viewer is used.
                    if (!defaultChosen) {
                        if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                            androidx.camera.core.c_2.b = "com.android.chrome"
                        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                            androidx.camera.core.c_2.b = "com.chrome.beta"
                        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                            androidx.camera.core.c_2.b = "com.chrome.dev"
                        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                            androidx.camera.core.c_2.b = "com.google.android.apps.chrome"
                        }
                    }
                }
                packageName = androidx.camera.core.c_2.b
            }
            // With a package, the tab intent is pinned to it and given slide-up entry and
            // slide-down exit animations; a RuntimeException from parsing or launching, such as no
            // activity handling the intent, falls back to the in-app viewer with the URL in an
            // extra.
            if (packageName != null) {
                val builder = CustomTabsIntent.Builder()
                builder.setStartAnimations(context, R.anim.close_slide_up, R.anim.close_no_change)
                builder.setExitAnimations(context, R.anim.close_no_change, R.anim.close_slide_down)
                val customTabsIntent = builder.build()
                val tabIntent = customTabsIntent.intent
                tabIntent.setPackage(packageName)
                try {
                    tabIntent.setData(Uri.parse(url))
                    context.startActivity(tabIntent, customTabsIntent.startAnimationBundle)
                } catch (e: RuntimeException) {
                    // Fall back on the in-app web page viewer
                    val fallbackIntent = Intent(context, WebPageViewerActivity::class.java)
                    fallbackIntent.putExtra("com.garnoro.close.WEB_PAGE_URL", url)
                    context.startActivity(fallbackIntent)
                }
            } else {
                context.startActivity(
                    Intent(context, WebPageViewerActivity::class.java).apply {
                        putExtra(
                            "com.garnoro.close.WEB_PAGE_URL",
                            url,
                        )
                    },
                )
            }
        }

        /**
         * Writes one FINE-level line to the task runner's logger: the queue name, the message
         * left-aligned and padded to 22 characters so the task names line up, then the task name;
         * the message run becomes run plus 19 spaces.
         */
        @JvmStatic
        fun logFormatted(
            task: Task,
            queue: TaskQueue,
            message: String,
        ) {
            TaskRunner.logger.fine(
                "${queue.name} ${String.format("%-22s", message)}: ${task.name}",
            )
        }

        @JvmStatic
        fun <T> newArrayListFromElements(vararg elements: T): ArrayList<T> {
            return if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
        }

        /**
         * Binary search over a list sorted ascending by compareValues. A match returns its index;
         * a miss returns -(insertion point + 1), which is always negative. For [1, 3, 5] and 4:
         * mid 1 holds 3, so low becomes 2; mid 2 holds 5, so high becomes 1; the loop ends with
         * -3, insertion point 2. With duplicates, any matching index may be returned.
         */
        @JvmStatic
        fun <T : Comparable<T>> binarySearchList(
            list: ArrayList<T>,
            element: T,
        ): Int {
            val size = list.size
            checkRangeBounds(list.size, size)
            var low = 0
            var high = size - 1
            while (low <= high) {
                val mid = (low + high).ushr(1) // safe from overflows
                val midVal = list[mid]
                val cmp = compareValues(midVal, element)
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid // key found
                }
            }
            return -(low + 1) // key not found
        }

        /**
         * Seals a builder: the mutability check runs before the read-only flag is set, and a
         * builder with no elements is swapped for the shared ListBuilder.EMPTY, so callers must
         * use the returned value rather than the argument.
         */
        @JvmStatic
        fun finalizeBuffer(buffer: ListBuilder): ListBuilder {
            buffer.checkIsMutable()
            buffer.isReadOnly = true
            return if (buffer.length > 0) buffer else ListBuilder.EMPTY
        }

        @JvmStatic
        fun wrapString(string: String): StringValue = StringValue(string)

        /**
         * Computes n choose k in Int arithmetic without factorials. The larger of k and n - k
         * cancels against the top, so only n down to that bound plus one are multiplied, each
         * multiplication followed by a division by the next small denominator; after t steps the
         * result is t consecutive integers over t!, always whole. For n 5, k 2: 5/1 = 5, 5*4/2 =
         * 10, stop at 3, giving 10. k of 0 or n returns 1; values past Int range wrap.
         */
        @JvmStatic
        fun binomial(
            n: Int,
            k: Int,
        ): Int {
            var current = n
            var minDenom = n - k
            var maxDenom = k
            if (minDenom > maxDenom) {
                val swap = minDenom
                minDenom = maxDenom
                maxDenom = swap
            }

            var result = 1
            var denominator = 1
            while (current > maxDenom) {
                result *= current
                if (denominator <= minDenom) {
                    result /= denominator
                    denominator++
                }
                current--
            }
            while (denominator <= minDenom) {
                result /= denominator
                denominator++
            }

            return result
        }

        /**
         * Builds the JVM internal name recursively: a class directly in a package gets the package
         * path with dots turned into slashes, then a slash and its name, or only its name when the
         * package check succeeds; a nested class gets its container's internal name, a dollar sign
         * and its own name. Entry nested in Map in package java.util gives java/util/Map$Entry. A
         * name rejected by the takeIf test is replaced by a fixed fallback, and any other
         * container kind throws IllegalArgumentException.
         */
        @JvmStatic
        fun getJvmInternalName(
            klass: ClassDescriptor,
            typeMappingConfiguration: kotlin.reflect.jvm.internal.impl.load.kotlin.g_2,
        ): String {
            val container = klass.containingDeclaration
            val simpleName =
                (klass.name?.takeIf { !it.b } ?: kotlin.reflect.jvm.internal.impl.name.i_2.c).c()
            return when (container) {
                is PackageFragmentImpl -> {
                    val fqName = (container as NodeChain).fqName
                    if (fqName.a.c()) {
                        simpleName
                    } else {
                        fqName.a.a.replace('.', '/') + "/" + simpleName
                    }
                }

                is ClassDescriptor -> {
                    val internal = getJvmInternalName(container, typeMappingConfiguration)
                    "$internal$$simpleName"
                }

                else -> throw IllegalArgumentException("Unexpected container: $container for $klass")
            }
        }

        /**
         * Inflates the text-picker row without attaching it to parent, then looks up its six
         * children one by one. missingId is advanced before each lookup, so when a view is absent
         * the NullPointerException names the first missing ID. The info button is only checked for
         * presence and is not kept in the binding. The found views go into EditTextRowBinding,
         * which backs the returned FilterItemView together with the change listener.
         */
        @JvmStatic
        fun inflateFilterTextPicker(
            parent: ViewGroup,
            onValueChanged: TextChangeListener,
        ): FilterItemView {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_text_picker, parent, false)
            var missingId = R.id.clear_icon_image_view
            val clearIconImageView = ViewLookup.findChildViewById(R.id.clear_icon_image_view, view) as ImageView?
            if (clearIconImageView != null) {
                missingId = R.id.editText
                val editText = ViewLookup.findChildViewById(R.id.editText, view) as EditText?
                if (editText != null) {
                    missingId = R.id.iconImageView
                    val iconImageView = ViewLookup.findChildViewById(R.id.iconImageView, view) as ImageView?
                    if (iconImageView != null) {
                        missingId = R.id.info_button
                        if (ViewLookup.findChildViewById(R.id.info_button, view) as ImageView? != null) {
                            missingId = R.id.titleContainer
                            val titleContainer =
                                ViewLookup.findChildViewById(R.id.titleContainer, view) as LinearLayout?
                            if (titleContainer != null) {
                                missingId = R.id.titleTextView
                                val titleTextView =
                                    ViewLookup.findChildViewById(R.id.titleTextView, view) as TextView?
                                if (titleTextView != null) {
                                    val binding =
                                        EditTextRowBinding(
                                            view as LinearLayout,
                                            clearIconImageView,
                                            editText,
                                            iconImageView,
                                            titleContainer,
                                            titleTextView,
                                            1,
                                        )
                                    return FilterItemView(binding, onValueChanged, 5)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId),
            )
        }

        /**
         * Derives a storage key from a base URL: one trailing slash is dropped, every slash and
         * dot becomes a hyphen, and sb- is prefixed, so a.b/c/ gives sb-a-b-c. Other characters,
         * such as a colon, are kept as they are.
         */
        @JvmStatic
        fun buildSupabaseStorageKey(supabaseUrl: String): String {
            // Remove trailing slash if present
            val cleanUrl = supabaseUrl.removeSuffix("/")
            val domain =
                cleanUrl
                    .replace('/', '-') // Transform any path components
                    .replace('.', '-') // Transform dots into hyphens
            // Create the storage key
            return "sb-$domain"
        }

        /**
         * Must be assigned before fromBitmap runs: fromBitmap reads it on every call and casts it
         * to BitmapDescriptorFactoryProxy, so null or another implementation fails there.
         */
        @JvmField
        var bitmapDescriptorFactory: IBitmapDescriptorFactory? = null

        /**
         * Each call returns a new builder; finalizeBuffer later marks such a builder read-only.
         */
        @JvmStatic
        fun createBuffer(): ListBuilder = ListBuilder(10)

        /**
         * Returns a scroll distance in the units of pageSizeWithSpacing: whole pages times that
         * size, plus the fractional offset scaled by the same size and rounded. Page 2 with size
         * 300 and fraction 0.25 gives 600 + 75 = 675. The page product is taken in Long, so large
         * page counts do not overflow Int.
         */
        @JvmStatic
        fun getTotalDuration(f: PageScrollState): Long {
            val pagesOffset = f.currentPage.toLong() * f.pageSizeWithSpacing
            return (
                (f.scrollPosition.offsetFractionState as FloatState).floatValue * f.pageSizeWithSpacing
            ).roundToLong() + pagesOffset
        }

        /**
         * Formats a nanosecond count, as the thousandfold unit steps show, into s, ms or µs,
         * rounding half away from zero: positives add half a unit before dividing and negatives
         * subtract it, since Long division truncates toward zero. Thresholds sit at 999.5 of the
         * smaller unit, so values that would round to 1000 move up a unit. 1_500_000 gives 2 and
         * prints '  2 ms'; -1_499 gives -1 µs. Seconds carry a trailing space so every unit takes
         * two characters before right-aligning to width 6.
         */
        @JvmStatic
        fun formatDuration(l: Long): String {
            val value =
                when {
                    l <= -999_500_000L -> "${(l - 500_000_000) / 1_000_000_000} s "
                    l <= -999_500L -> "${(l - 500_000) / 1_000_000} ms"
                    l <= 0 -> "${(l - 500) / 1_000} \u00b5s"
                    l < 999_500L -> "${(l + 500) / 1_000} \u00b5s"
                    l < 999_500_000L -> "${(l + 500_000) / 1_000_000} ms"
                    else -> "${(l + 500_000_000) / 1_000_000_000} s "
                }
            return String.format("%6s", value)
        }

        /**
         * Sends the bitmap across a binder call: it is written into a parcel obtained from the
         * factory proxy, the proxy's transaction runs, and the reply's strong binder is wrapped
         * into the returned BitmapDescriptor. The reply is recycled once read, and a
         * RemoteException is rethrown unchecked as RuntimeRemoteException.
         */
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap?): BitmapDescriptor {
            Preconditions.checkNotNull(bitmap, "image must not be null")
            try {
                val factory = bitmapDescriptorFactory
                Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized")
                val proxy = factory as BitmapDescriptorFactoryProxy
                val data = proxy.obtainParcel()
                ParcelHelper.writeParcelable(data, bitmap)
                val reply = proxy.transact(data, 6)
                val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
                reply.recycle()
                return BitmapDescriptor(wrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        /**
         * Cache for the ChevronLeft vector; null until the getter first builds it.
         */
        @JvmField
        var chevronLeftIcon: ImageVector? = null

        /**
         * Builds the icon once and stores it in chevronLeftIcon, so later reads return the same
         * instance. The path draws a filled left-pointing chevron in a 24 by 24 viewport: from
         * (15.41, 7.41) to (14, 6), down-left to the tip at (8, 12), down-right to (14, 18), then
         * to (15.41, 16.59), back in to (10.83, 12), and closed.
         */
        @JvmStatic
        val ChevronLeft: ImageVector
            get() {
                val current = chevronLeftIcon
                if (current != null) return current

                return ImageVector.Builder(
                    name = "Filled.ChevronLeft",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = false,
                ).apply {
                    path(
                        fill = SolidColor(Color.Black),
                    ) {
                        moveTo(15.41f, 7.41f)
                        lineTo(14.0f, 6.0f)
                        lineToRelative(-6.0f, 6.0f)
                        lineToRelative(6.0f, 6.0f)
                        lineToRelative(1.41f, -1.41f)
                        lineTo(10.83f, 12.0f)
                        close()
                    }
                }.build().also { chevronLeftIcon = it }
            }

        /**
         * An empty collection gives 0..-1, an empty range, so loops over it do not run.
         */
        @JvmStatic
        fun Collection<*>.getIndices(): IntRange = 0..this.size - 1

        /**
         * Gives -1 for an empty list.
         */
        @JvmStatic
        fun <T> List<T>.getLastIndex(): Int = this.size - 1

        /**
         * Walks the elements left to right, all but the last, and for each adds up the patterns
         * that keep the same earlier widths but have a smaller width at that position.
         * remainingWidth starts as the total of all widths and shrinks by each element's width
         * after its turn. For a candidate width, binomial(onesRemaining - 1, gaps - 2) counts the
         * ways to split what is left over the remaining elements with each at least 1. Fewer than
         * two elements give 0.
         */
        @JvmStatic
        fun countValidPatterns(
            targetNOnes: IntArray,
            n: Int,
            isCircular: Boolean,
        ): Int {
            var remainingWidth = 0
            for (width in targetNOnes) {
                remainingWidth += width
            }
            val elements = targetNOnes.size
            var index = 0
            var ans = 0
            var patternId = 0

            // For widths [2, 1] with n 5 and isCircular false, the total is 3; at index 0 only
            // width 1 is tried, giving binomial(1, 0) = 1 with nothing removed, so the result is
            // 1, while [1, 2] gives 0.
            while (true) {
                val lastIndex = elements - 1
                if (index >= lastIndex) {
                    return ans
                }
                // patternId has an element's bit set while that element sits at width 1 and
                // cleared once its candidate width passes 1; bits of elements whose actual width
                // is 1 stay set. So patternId == 0 means no element so far has width 1, which is
                // when the isCircular correction applies.
                val bit = 1 shl index
                patternId = patternId or bit
                var elementWidth = 1
                while (elementWidth < targetNOnes[index]) {
                    val onesRemaining = remainingWidth - elementWidth
                    val gaps = elements - index
                    val gapsMinusTwo = gaps - 2
                    var subValue = binomial(onesRemaining - 1, gapsMinusTwo)
                    // Removes the splits where every remaining element is at least 2, so only
                    // patterns that still contain a width-1 element are counted; giving each of
                    // the gaps - 1 remaining elements one unit back leaves binomial(onesRemaining
                    // - gaps, gaps - 2) such splits, and the guard skips this when too little
                    // width is left for them.
                    if (isCircular && patternId == 0) {
                        val gapsMinusOne = gaps - 1
                        if (onesRemaining - gapsMinusOne >= gapsMinusOne) {
                            subValue -= binomial(onesRemaining - gaps, gapsMinusTwo)
                        }
                    }
                    // With more than one element after this one, splits where one element is wider
                    // than n are removed: for each too-wide value from the largest possible down
                    // to n + 1, binomial counts the splits of the rest, and the sum is multiplied
                    // by lastIndex - index, the number of positions that oversized element could
                    // take. With one element left, only the case where it alone exceeds n is
                    // removed.
                    if (gaps - 1 > 1) {
                        // Remove the combinations where one element exceeds the maximum width
                        var lessValue = 0
                        var widest = onesRemaining - gapsMinusTwo
                        while (widest > n) {
                            lessValue += binomial(onesRemaining - widest - 1, gaps - 3)
                            widest--
                        }
                        subValue -= (lastIndex - index) * lessValue
                    } else if (onesRemaining > n) {
                        subValue--
                    }
                    ans += subValue
                    elementWidth++
                    patternId = patternId and bit.inv()
                }
                remainingWidth -= elementWidth
                index++
            }
        }
    }

    /**
     * Abstract hooks left to subclasses; nothing in the companion calls them.
     */
    abstract fun getSupportedNames(c: Class<*>): Array<String>

    abstract fun resolveDirection(
        keyCode: Int,
        layoutDirection: LayoutDirection,
    ): Int

    abstract fun lookupStrings(
        text: String,
        items: List<*>,
    ): List<*>

    abstract fun isCompleted(task: com.google.android.gms.tasks.Task<*>): Boolean

    abstract fun resolveValue(task: com.google.android.gms.tasks.Task<*>): Any?

    abstract fun findAccessorMethod(
        klass: Class<*>,
        field: Field,
    ): Method?

    abstract fun getNoArgConstructor(klass: Class<*>): Constructor<*>

    abstract fun isSupportedClass(p0: Class<*>): Boolean
}
