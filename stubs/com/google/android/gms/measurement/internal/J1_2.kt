/*
 * Short name of the merged Parcelable.Creator that the code's hand-written parcelables use as
 * CREATOR; [kind] tells which class it reads back, in the order its writeToParcel
 * wrote: 16 app.auth.IndexedIntArray, 17 app.auth.StringPair. Other kinds are added by their users.
 */
package com.google.android.gms.measurement.internal

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNCHECKED_CAST")
class J1_2<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        16 -> app.auth.IndexedIntArray(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.createIntArray(),
        )
        17 -> app.auth.StringPair(parcel.readString(), parcel.readString())
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        16 -> arrayOfNulls<app.auth.IndexedIntArray>(size)
        17 -> arrayOfNulls<app.auth.StringPair>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T?>
}
