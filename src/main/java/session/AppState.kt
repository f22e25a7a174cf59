package session

import androidx.lifecycle.MutableLiveData
import app.config.Config

/** The app's session state that screens observe: [data] = the id of the event the app shows. */
object AppState {
    val data: MutableLiveData<Long> = MutableLiveData(Config.EVENT)
}
