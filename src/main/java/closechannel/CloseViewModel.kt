package closechannel

/** A chat screen's view model whose state a BaseCloseFragment observes (subscribeUi): the app's view model base. */
typealias CloseViewModel = app.viewmodel.BaseViewModel
