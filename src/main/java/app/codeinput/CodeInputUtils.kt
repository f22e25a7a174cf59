package app.codeinput

import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.annotation.RequiresApi

/** Input setup for the code halves on API 26+: autofill stays off the single halves. */
object CodeInputUtils {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun configureForApi26(input: EditText) {
        input.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
    }
}
