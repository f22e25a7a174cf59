/*
 * Stand-in names (zxing-android-embedded 4.3.0 is served; these are its members under the short
 * names app/dispatch5/DispatchHolder.kt reads): DecoratedBarcodeView.b = its viewfinder,
 * ViewfinderView.g = the possible result points shown on it (adding one hands it to
 * addPossibleResultPoint, which shows at most 20).
 */
package app.dispatch5

import app.points.ResultPointItem
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import java.util.WeakHashMap

val DecoratedBarcodeView.b: ViewfinderView
    get() = viewFinder

private val shownPoints = WeakHashMap<ViewfinderView, MutableList<ResultPointItem>>()

val ViewfinderView.g: MutableList<ResultPointItem>
    get() = synchronized(shownPoints) {
        shownPoints.getOrPut(this) {
            val view = this
            object : ArrayList<ResultPointItem>() {
                override fun add(element: ResultPointItem): Boolean {
                    view.addPossibleResultPoint(element)
                    return super.add(element)
                }
            }
        }
    }
