/*
 * Holds a regex's source and flags for serialization; readResolve recompiles them into a Regex.
 */
package app.text

import java.io.Serializable
import java.util.regex.Pattern

class RegexSerialForm(
  val source: String,
  val flags: Int
) : Serializable {
  private fun readResolve(): Any  = Pattern.compile(source, flags).toRegex()

  companion object {
    private const val serialVersionUID = 0L
  }
}
