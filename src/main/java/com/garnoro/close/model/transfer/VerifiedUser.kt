package com.garnoro.close.model.transfer

/** The answer to a verified sign-in: the app user as the server holds it and its API token. */
class VerifiedUser(val appUser: AppUserTransfer, val apiToken: String?)
