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

        // P9: the show, chat and date parameters the message events carry (each as a "name-value"
        // label and a Bundle entry, as ParamsHolder keeps them)
        @JvmStatic
        fun addShowParams(params: ParamsHolder, show: app.model.Show) {
            params.addLongParam(show.id, "showId", "show_id")
            show.name?.let { params.addStringParam("showName", "show_name", it) }
            show.eventType?.let { params.addStringParam("eventType", "event_type", it) }
        }

        @JvmStatic
        fun addChatParams(params: ParamsHolder, chat: app.model.Chat) {
            params.addLongParam(chat.id, "chatId", "chat_id")
        }

        /** The day and time of [date] in the show's [timeZone] (the device's when null). */
        @JvmStatic
        fun addDateParams(params: ParamsHolder, prefix: String, date: java.util.Date, timeZone: java.util.TimeZone?) {
            val zone = timeZone ?: java.util.TimeZone.getDefault()
            val day = (DATE_FORMAT.clone() as SimpleDateFormat).apply { this.timeZone = zone }.format(date)
            val time = (TIME_FORMAT.clone() as SimpleDateFormat).apply { this.timeZone = zone }.format(date)
            params.addStringParam(prefix + "Date", prefix + "_date", day)
            params.addStringParam(prefix + "Time", prefix + "_time", time)
        }
    }

    val params: ParamsHolder = ParamsHolder(1)

    fun addPhoneParams(user: AppUser?) {
        user?.let {
            // Logged only when the whole number parses as an Int; otherwise nothing is added.
            it.phoneNumber?.let { number: String ->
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
