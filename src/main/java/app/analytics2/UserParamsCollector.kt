package app.analytics2

import app.model.AppUser
import app.shared.ParamsHolder
import java.text.SimpleDateFormat
import java.util.Locale

class UserParamsCollector {

    companion object {
        /**
         * Locale.US keeps digits and separators independent of the device locale. Callers clone
         * these before changing the time zone.
         */
        @JvmField
        val DATE_FORMAT: SimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)

        @JvmField
        val TIME_FORMAT: SimpleDateFormat = java.text.SimpleDateFormat("HH:mm", Locale.US)
    }

    val params: ParamsHolder = ParamsHolder(1)

    fun addPhoneParams(user: AppUser?) {
        user?.let {
            // Logged only when the country code parses as an Int; otherwise nothing is added.
            it.phoneNumberCountryCode?.let { number: String ->
                number.toIntOrNull()?.let { code: Int ->
                    params.addIntParam(
                        code,
                        "phoneNumberCountryCode",
                        "phone_number_country_code"
                    )
                }
            }
        }
    }
}
