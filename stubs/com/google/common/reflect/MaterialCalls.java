/*
 * Java hand-offs to served Compose composables (Java passes the composer itself): MaterialTheme
 * (Material 1.7.6) and Spacer (foundation-layout), for the short-named Kotlin callers
 * (com.google.common.reflect.d_2.H, Z1.c_2.c).
 */
package com.google.common.reflect;

import androidx.compose.material.Colors;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialCalls {
    private MaterialCalls() {}

    public static void materialTheme(Colors colors, Typography typography, Shapes shapes,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        int defaults = (colors == null ? 1 : 0) | (typography == null ? 2 : 0) | (shapes == null ? 4 : 0);
        androidx.compose.material.MaterialThemeKt.MaterialTheme(colors, typography, shapes, content, composer, changed, defaults);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }
}
