package auth

import com.bumptech.glide.AuthenticationState
import session.Session

/**
 * Carries the session of a signed-in state; the 0 passed to the base is its state code.
 */
data class Authenticated(
    val session: Session,
) : AuthenticationState(0)
