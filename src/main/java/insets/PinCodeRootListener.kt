package insets

/** The screens' shared insets switch (app.callbacks2.CallbackDispatcher; its last kind pads the follow-by-pin screen), under the name it imports. */
typealias PinCodeRootListener = app.callbacks2.CallbackDispatcher
