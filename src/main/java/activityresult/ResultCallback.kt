package activityresult

/** An activity-result callback that takes the result untyped (the selfie screen's permission results map). */
interface ResultCallback : androidx.activity.result.ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any)
}
