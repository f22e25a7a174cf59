package app.callbacks

import com.garnoro.close.model.transfer.VerifiedUser

/** Told of the verified user once the app user has been updated from it. */
fun interface UserVerifiedCallback {
    operator fun invoke(user: VerifiedUser)
}
