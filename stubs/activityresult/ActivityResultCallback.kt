/* Stand-in name: androidx.activity.result.ActivityResultCallback, under the short name the code uses. */
package activityresult

typealias ActivityResultCallback<O> = androidx.activity.result.ActivityResultCallback<O>
