/* Stand-in name: Compose foundation's LayoutWeightElement (served, but internal to the library), the
 * element of RowScope/ColumnScope's Modifier.weight(weight, fill), as app/compare/ScreenContentLambda2
 * builds it outside a scope; made through the library's own class. */
package app.compose

import androidx.compose.ui.Modifier

@Suppress("FunctionName")
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier =
    Class.forName("androidx.compose.foundation.layout.LayoutWeightElement")
        .getConstructor(Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .newInstance(weight, fill) as Modifier
