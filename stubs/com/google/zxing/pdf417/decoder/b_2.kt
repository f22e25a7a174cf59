/*
 * Stand-in (short name) for the PDF417 decoder's bounding box (zxing's BoundingBox is package
 * private), as app/dispatch5/DispatchHolder.kt (kind 7, the codeword column) reads it: h = its
 * first row, i = its last row; the copy constructor copies both.
 */
package com.google.zxing.pdf417.decoder

class b_2(@JvmField val h: Int, @JvmField val i: Int) {
    constructor(other: b_2) : this(other.h, other.i)
}
