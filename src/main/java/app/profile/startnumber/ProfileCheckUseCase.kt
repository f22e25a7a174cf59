package app.profile.startnumber

/** The notifications step's view model under the name the settings check (ProfileCheckCoroutine) takes it by. */
typealias ProfileCheckUseCase = SharedStateViewModel
