/*
 * Bundles an IntentSender with an optional fill-in Intent, a flag mask and flag values, and makes
 * the bundle Parcelable; a reader must take the sender, the Intent and then the two ints in that
 * order.
 */
package activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.measurement.internal.J1_2

public class IntentSenderRequest(
    public val intentSender: IntentSender,
    public val fillInIntent: Intent?,
    public val flagsMask: Int,
    public val flagsValues: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records a null fillInIntent itself, so no separate presence flag is
        // written here.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<IntentSenderRequest> = J1_2(13)
    }
}
