/*
 * Carries an activity's result code and optional result Intent and makes them Parcelable.
 * writeToParcel writes the code, then a 0/1 presence flag, then the Intent only when it is
 * present. Any reader of this parcel has to take the fields back in that same order.
 */
package activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.measurement.internal.J1_2

/**
 * Simple wrapper class similar to [android.app.Activity.onActivityResult]
 */
public class ActivityResult(
    /**
     * Returns an Intent, which can return result data to the caller.
     */
    public val data: Intent?,
    /**
     * Returns the result code.
     */
    public val resultCode: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The flag lets a reader tell a null Intent apart from Intent data; without it, the reader
        // could not know whether Intent fields follow.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    /**
     * Known codes print by constant name, such as RESULT_OK, while any other code prints as its
     * number, so a code of 1 prints as 1.
     */
    override fun toString(): String = "ActivityResult{" +
            "resultCode=${
                when (resultCode) {
                    Activity.RESULT_OK -> "RESULT_OK"
                    Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                    else -> resultCode.toString()
                }
            }" +
            ", data=$data}"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> = J1_2(12)
    }
}
