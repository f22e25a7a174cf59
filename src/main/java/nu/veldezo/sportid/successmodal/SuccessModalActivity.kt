package nu.veldezo.sportid.successmodal

import android.app.Activity

/**
 * Full-screen success notice; its close button (app.timeline.ActionClickListener kind 1) finishes it.
 */
class SuccessModalActivity : Activity()
