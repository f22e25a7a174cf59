/*
 * Resolves ALIGN_LEFT and ALIGN_RIGHT by name among the Layout.Alignment constants present at
 * runtime, once, when the companion initialises. Either name that is not found stays ALIGN_NORMAL.
 */
package app.text4

import android.text.Layout

abstract class TextAlignments
{
    companion object
    {
        val leftAlignment: Layout.Alignment
        val rightAlignment: Layout.Alignment

        init
        {
            val values = Layout.Alignment.values()

            var left = Layout.Alignment.ALIGN_NORMAL
            var right = left

            run {
                for (value in values) {
                    if (value.name == "ALIGN_LEFT")
                        left = value
                    else if (value.name == "ALIGN_RIGHT")
                        right = value
                }
            }

            this.leftAlignment = left
            this.rightAlignment = right
        }
    }
}
