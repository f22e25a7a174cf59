/* Stand-in name: material3's anchored-draggable node (see ComposeMaterialNames.kt). */
package androidx.compose.material3.internal

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.AnchoredDraggableInfo

open class q_2(@JvmField val o: AnchoredDraggableInfo, @JvmField val q: Orientation)
