package com.bumptech.glide

/**
 * The state of the Supabase sign-in as the app classifies it (auth.Authenticated,
 * auth.InitializingState, auth.NotAuthenticatedState), with the kind each passes.
 */
abstract class AuthenticationState @JvmOverloads constructor(@JvmField val kind: Int = 1)
