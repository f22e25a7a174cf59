/*
 * Keeps the PIN being typed as a String in a MutableLiveData and grows it one digit at a time
 * while it is shorter than four characters. pin and pinInput are the same object as _pin, so a
 * write through any of them reaches the same observers.
 */
package app.ui.outline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.IndexedLiveData;

import viewmodel.BaseViewModel;

public abstract class PinViewModel extends BaseViewModel {
    public final MutableLiveData _pin = new MutableLiveData("");
    public final MutableLiveData pin = _pin;
    public final IndexedLiveData _digits = new IndexedLiveData(3);
    public final IndexedLiveData digits = _digits;
    public final IndexedLiveData _keys = new IndexedLiveData(3);
    public final IndexedLiveData keys = _keys;

    public final void appendDigit(int digit) {
        LiveData pinData = this.pin;
        String value = (String)pinData.getValue();
        // Null counts as empty. The length check runs before the append, so an int with more than
        // one digit can push the string past four characters; for example, "123" plus 45 gives
        // "12345".
        if ((value != null ? value : "").length() < 4) {
            value = (String)pinData.getValue();
            if (value == null) {
                value = "";
            }

            value = value + digit;
            // setValue must run on the main thread; observers of pin and pinInput see the new
            // value because all three names share one object.
            this._pin.setValue(value);
        }

    }

    // The pin as typed, under the name the follow screen's keypad (app/pincode/PinCodeClickListener) edits
    public final MutableLiveData pinInput = _pin;
}
