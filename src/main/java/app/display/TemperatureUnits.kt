package app.display

import android.support.v4.media.session.b_2

/** This temperature in degrees Celsius, in degrees Fahrenheit. */
fun Double.celsiusToFahrenheit(): Double = b_2.e0(this)
