package app.callbacks

import com.garnoro.close.model.transfer.HomeSpace

/** Told of the home space once it has been selected for the app user. */
fun interface HomeSpaceCallback {
    operator fun invoke(homeSpace: HomeSpace)
}
