package app.chat.sync

import androidx.lifecycle.ViewModel

/** Checks an entered verification code; a verified user is stored through the user manager. */
class VerifyCodeViewModel(val userManager: AppUserManager) : ViewModel()
