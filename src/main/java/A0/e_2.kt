package A0

import app.callbacks.UserVerifiedCallback
import app.model.AppUser
import com.garnoro.close.model.transfer.VerifiedUser

/**
 * A no-argument function shared by call sites; [kind] selects the behaviour. Kind 4: the app user
 * was updated from a verified user, so the verified-user callback is told.
 */
class e_2(
    val user: VerifiedUser,
    val callback: UserVerifiedCallback,
    val appUser: AppUser,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> callback.invoke(user)
        }
    }
}
