package app.analytics2

import app.shared.ParamsHolder

/** A fresh set of chat event parameters: the label list and bundle that logEvent sends. */
class EventParams {
    val params: ParamsHolder = ParamsHolder(1)

    /** Adds the app user's parameters (the phone number's country code, when it is a number), as UserParamsCollector does. */
    fun addAppUser(appUser: app.model.AppUser) {
        appUser.phoneNumberCountryCode?.toIntOrNull()?.let { params.addIntParam(it, "phoneNumberCountryCode", "phone_number_country_code") }
    }
}
