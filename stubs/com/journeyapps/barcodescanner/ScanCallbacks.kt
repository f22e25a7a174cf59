/*
 * Stand-in names for the barcode scanner's callbacks as app/dispatch5/DispatchHolder.kt uses them:
 * a_2 = the scan callback (p = the possible result points of a frame, v = a scan result), d_2 = the
 * camera preview holder (b = its preview).
 */
package com.journeyapps.barcodescanner

interface a_2 {
    fun p(codes: List<*>)

    fun v(result: b_2)
}

class d_2(@JvmField val b: Any?)
