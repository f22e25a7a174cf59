package app.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.measurement.internal.J1_2

class StringPair(
    val first: String?,
    val second: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The first string is written before the second; the creator must read them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(first)
        writeString(second)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = J1_2(17)
    }

    /** The overridden privacy-policy url (null: the bundled one). */
    val privacyPolicyUrl: String? get() = first
    /** The overridden terms-and-conditions url (null: the bundled one). */
    val termsUrl: String? get() = second
    val termsConditionsUrl: String? get() = second
}
