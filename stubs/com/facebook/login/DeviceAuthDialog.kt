/*
 * Stand-in for the social SDK's device-login dialog (the SDK is not served), with the short member
 * names app/profile2/ActionClickListener (its else kind, the dialog's retry button) uses:
 * r(isSmartLogin) = a fresh content view, l = the shown dialog, A = the pending login request,
 * y(request) = ask again with that request; s() = cancel (app/settings/SettingsClickListener kind 7):
 * the pending request is dropped and the dialog closed.
 */
package com.facebook.login

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment

open class DeviceAuthDialog : DialogFragment() {
    @JvmField var l: Dialog? = null
    @JvmField var A: Any? = null

    open fun r(isSmartLogin: Boolean): View = View(requireContext())

    open fun y(request: Any) {
        A = request
    }
    /** The dialog's cancel button (app/settings/SettingsClickListener kind 7): the pending login is dropped and the dialog closes. */

    open fun s() {
        A = null
        dismissAllowingStateLoss()
    }
}
