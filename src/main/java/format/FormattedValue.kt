package format

import java.text.DecimalFormat

/** A number shown with its unit [suffix], e.g. 5 with "km" or 4.25 with "min/km". */
class FormattedValue(val value: Double, val suffix: String) {
    companion object {
        /** The number alone, without trailing zeros: 5.0 gives "5", 4.25 gives "4.25". */
        @JvmStatic
        fun format(value: FormattedValue): String = DecimalFormat("0.##").format(value.value)
    }
}
