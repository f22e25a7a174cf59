package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel

/** Base of the app's view models; those built with the application keep it in [application]. */
abstract class BaseViewModel : ViewModel {
    val application: Application?

    constructor() : super() {
        application = null
    }

    constructor(application: Application) : super() {
        this.application = application
    }
}
