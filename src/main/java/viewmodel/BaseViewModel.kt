package viewmodel

import android.app.Application

/** Base of the app's view models (the same as app.viewmodel.BaseViewModel). */
abstract class BaseViewModel : app.viewmodel.BaseViewModel {
    constructor() : super()
    constructor(application: Application) : super(application)
}
