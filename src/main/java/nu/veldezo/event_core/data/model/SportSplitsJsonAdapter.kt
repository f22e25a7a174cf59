/*
 * Moshi adapter for SportSplits. fromJson reads members in any order and records in a bit mask
 * whether the defaulted splits member was supplied. That mask decides between calling the ordinary
 * constructor and the Kotlin synthetic defaults constructor, which is found by reflection and
 * cached. toJson writes all three members in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.Duration

class SportSplitsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportSplits>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sport", "splits",
      "transition")

  private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
      "sport")

  private val splitsAdapter: JsonAdapter<List<Split>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, Split::class.java), emptySet(), "splits")

  private val transitionAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java,
      emptySet(), "transition")

  @Volatile
  private var constructorCache: Constructor<SportSplits>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append('(').append("SportSplits").append(')') }

  override fun fromJson(reader: JsonReader): SportSplits {
    var sport: Sport? = null
    var splits: List<Split>? = null
    var transition: Duration? = null
    // All bits start set. Bit 1 (value 2) stands for parameter index 1, splits, and a set bit
    // tells the synthetic constructor to apply that parameter's default. For example, -1 and
    // 0xfffffffd gives -3 once splits is read.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
        1 -> {
          splits = splitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splits", "splits", reader)
          // The non-null type `kotlin.collections.List<nu.veldezo.event_core.data.model.Split>` was set, so its
          // default-value bit is cleared.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        // A JSON null and an absent member both leave transition null; no default value is
        // involved.
        2 -> transition = transitionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -3 only when splits was read, so the plain constructor can run. The cast
    // cannot fail, because the bit is cleared only after a non-null list was assigned.
    if (mask1 == 0xfffffffd.toInt()) {
      // All parameters with default values are present.
      // Short-circuit and invoke the constructor directly.
      return SportSplits(
          sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
          splits = splits as List<Split>,
          transition = transition
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor so the missing default values are applied.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SportSplits> = this.constructorCache ?:
          SportSplits::class.java.getDeclaredConstructor(Sport::class.java, List::class.java,
              Duration::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorCache = it }
      // Here splits is null and the mask is -1, so the synthetic constructor substitutes
      // emptyList(); the trailing null fills the marker slot. The parameter types in
      // getDeclaredConstructor must mirror the primary constructor plus the mask and marker, so
      // adding or reordering SportSplits fields means changing that list too.
      return localConstructor.newInstance(
          sport ?: throw Util.missingProperty("sport", "sport", reader),
          splits,
          transition,
          mask1,
          null
      )
    }
  }

  /**
   * A null SportSplits throws. Otherwise sport, splits and transition are written in that order,
   * with transition passed to its adapter even when null.
   */
  override fun toJson(writer: JsonWriter, value_: SportSplits?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sport")
    sportAdapter.toJson(writer, value_.sport)
    writer.name("splits")
    splitsAdapter.toJson(writer, value_.splits)
    writer.name("transition")
    transitionAdapter.toJson(writer, value_.transition)
    writer.endObject()
  }
}
