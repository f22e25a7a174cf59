package app.dispatch5

import android.graphics.Typeface

/**
 * What DispatchHolder hands results on to: a scan result (v, kind of the barcode callback) or a
 * font request's typeface or failure code.
 */
open class Callback {
    open fun v(result: com.journeyapps.barcodescanner.b_2) {}

    open fun onTypefaceRetrieved(typeface: Typeface) {}

    open fun onTypefaceRequestFailed(reason: Int) {}
}
