// Stand-in names: app.callbacks' names for Kotlin's own function types, as app.dispatch2's lambdas use them: Function0 = () -> R, Callback = a one-argument callback (T) -> Unit.
package app.callbacks

typealias Function0<R> = kotlin.jvm.functions.Function0<R>

typealias Callback<T> = (T) -> Unit
