/*
 * Bridge for the short-named grab-bags in stubs/: calls the served Compose runtime's composable
 * functions with an explicit Composer, as compiled code does (Kotlin source can't pass one).
 */
package com.google.common.reflect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** collectAsState(flow) in [composer]'s composition. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, changed & 0xe, 0);
    }

    /** collectAsState(flow, initial) in [composer]'s composition. */
    public static <T> State<T> collectAsState(Flow<? extends T> flow, T initial, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, initial, EmptyCoroutineContext.INSTANCE, composer, changed & 0x7e, 0);
    }

    /** updateChangedFlags(flags) (compiler support). */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** rememberComposableLambda(key, true, block) in [composer]'s composition. */
    public static androidx.compose.runtime.internal.ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** columnMeasurePolicy(arrangement, alignment) in [composer]'s composition. */
    public static androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy(arrangement, alignment) in [composer]'s composition. */
    public static androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The box measure policy of [alignment] (maybeCachedBoxMeasurePolicy). */
    public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** materializeModifier(composer, modifier). */
    public static androidx.compose.ui.Modifier materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** BoxScope.align(modifier, alignment) of a Box's children. */
    public static androidx.compose.ui.Modifier boxAlign(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** painterResource(id) in [composer]'s composition. */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed & 0xe);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) in [composer]'s composition. */
    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
    /** LaunchedEffect(key, block) in [composer]'s composition. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key, Object block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, (kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object>) block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block) in [composer]'s composition. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, (kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object>) block, composer, 0);
    }
    /**
     * Calls the composable [name] of [owner] (a compiled Compose function whose JVM name carries a
     * mangling suffix, "name-xxxx", as inline-class parameters give it) with [args], which end
     * with the composer and the changed/default flags as compiled code passes them. The overload
     * is the one whose parameters accept the arguments.
     */
    public static void callComposable(Class<?> owner, String name, Object... args) {
        for (java.lang.reflect.Method method : owner.getDeclaredMethods()) {
            String jvmName = method.getName();
            if (!(jvmName.equals(name) || jvmName.startsWith(name + "-"))) continue;
            Class<?>[] types = method.getParameterTypes();
            if (types.length != args.length) continue;
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                Object arg = args[i];
                if (arg == null) {
                    fits = !types[i].isPrimitive();
                } else if (types[i].isPrimitive()) {
                    fits = (types[i] == long.class && arg instanceof Long) || (types[i] == int.class && arg instanceof Integer)
                            || (types[i] == float.class && arg instanceof Float) || (types[i] == boolean.class && arg instanceof Boolean);
                } else {
                    fits = types[i].isInstance(arg);
                }
            }
            if (!fits) continue;
            try {
                method.invoke(null, args);
                return;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
        throw new IllegalArgumentException("No composable " + owner.getName() + "." + name + " for the arguments");
    }
}
