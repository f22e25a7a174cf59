package base

import android.app.Application

/**
 * The view-model base (request counting and loading state of app.base.BaseViewModel) under the
 * name these view models import; a view model that needs its application passes it here.
 */
abstract class BaseViewModel(val application: Application? = null) : app.base.BaseViewModel()
