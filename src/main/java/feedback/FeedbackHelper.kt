package feedback

/**
 * The settings screen's feedback helper (SettingsFragment.emailHelper): handed to the feedback
 * dialog's listeners (app.dialogs.FeedbackEmailClickListener, app.dialogs.DialogClickListener
 * kind 0), which build and send the bug-report and suggestion e-mails themselves.
 */
class FeedbackHelper
