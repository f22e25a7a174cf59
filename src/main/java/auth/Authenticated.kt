/*
 * Authentication state holding a Supabase UserSession; passes 0 to AuthenticationState.
 */
package auth

import com.bumptech.glide.AuthenticationState
import io.github.jan.supabase.auth.user.UserSession

data class Authenticated(
    val session: UserSession,
) : AuthenticationState(0)
