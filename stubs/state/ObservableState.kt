/* An observable value the screens set (setValue) and observe: lifecycle's MutableLiveData (served) under the name app/dispatch3/ActionDispatcher.kt (kind 7) and app/text/CapturedLambda.kt (kind 3) use. */
package state

typealias ObservableState<T> = androidx.lifecycle.MutableLiveData<T>
