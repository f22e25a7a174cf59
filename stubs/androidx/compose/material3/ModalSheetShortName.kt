/*
 * Stand-in name: androidx.compose.material3.b0_2.a = Material 3's ModalBottomSheet (served
 * material3 1.3.1; its compiled name carries a hash Java can't call) with an explicit composer and
 * the compiled default-argument mask (bit positions of its parameters: 1 modifier, 3 sheetMaxWidth,
 * 4 shape, 6 contentColor, 7 tonalElevation, 8 scrimColor, 10 contentWindowInsets, 11 properties),
 * colours as packed Longs; as app/timeline/TimelineScreenLambda.java (the "already opened" sheet)
 * calls it. The sheet state comes from the real rememberModalBottomSheetState. Kotlin callers
 * (app/billing/ui/PurchaseScreenKt) use the composable forms b0_2.a(onDismissRequest, sheetState,
 * containerColor, content) and b0_2.f(skipPartiallyExpanded) = ModalBottomSheet /
 * rememberModalBottomSheetState.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object b0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        onDismissRequest: () -> Unit,
        modifier: Modifier?,
        sheetState: SheetState,
        sheetMaxWidth: Float,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrimColor: Long,
        dragHandle: Any?,
        contentWindowInsets: Any?,
        properties: ModalBottomSheetProperties?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        val body: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                sheetState = sheetState,
                sheetMaxWidth = if (default(3)) BottomSheetDefaults.SheetMaxWidth else Dp(sheetMaxWidth),
                shape = if (default(4) || shape == null) BottomSheetDefaults.ExpandedShape else shape,
                containerColor = Color(containerColor.toULong()),
                contentColor = if (default(6)) contentColorFor(Color(containerColor.toULong())) else Color(contentColor.toULong()),
                tonalElevation = if (default(7)) 0f.let { Dp(it) } else Dp(tonalElevation),
                scrimColor = if (default(8)) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
                dragHandle = if (default(9)) ({ BottomSheetDefaults.DragHandle() }) else dragHandle as (@Composable () -> Unit)?,
                contentWindowInsets = if (default(10) || contentWindowInsets == null) ({ BottomSheetDefaults.windowInsets }) else ({ contentWindowInsets as WindowInsets }),
                properties = if (default(11) || properties == null) ModalBottomSheetDefaults.properties else properties,
                content = content as @Composable ColumnScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun a(
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        sheetState: SheetState = rememberModalBottomSheetState(),
        containerColor: Color = BottomSheetDefaults.ContainerColor,
        content: @Composable ColumnScope.() -> Unit,
    ) = ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier, sheetState = sheetState, containerColor = containerColor, content = content)

    @Composable
    fun f(skipPartiallyExpanded: Boolean = false): SheetState = rememberModalBottomSheetState(skipPartiallyExpanded)

    // the sheet's predictive-back scales (app/close/misc/DispatchLambda): d = x, e = y
    @JvmStatic
    fun d(layer: androidx.compose.ui.graphics.GraphicsLayerScope, progress: Float): Float {
        val width = layer.size.width
        if (width.isNaN() || width == 0f) return 1f
        return 1f - minOf(with(layer) { Dp(48f).toPx() }, width) * progress / width
    }

    @JvmStatic
    fun e(layer: androidx.compose.ui.graphics.GraphicsLayerScope, progress: Float): Float {
        val height = layer.size.height
        if (height.isNaN() || height == 0f) return 1f
        return 1f - minOf(with(layer) { Dp(24f).toPx() }, height) * progress / height
    }
}
