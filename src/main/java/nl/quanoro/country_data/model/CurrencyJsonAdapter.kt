/*
 * Reads and writes Currency as a JSON object with the keys country, name, code and symbol. Parsing
 * throws if any key holds JSON null, or if country, name or code is absent. A bit mask records
 * whether symbol appeared: if it did, the plain constructor is called; if not, a cached reflective
 * defaults constructor lets symbol take its declared default. Writing emits all four keys in a
 * fixed order.
 */
package nl.quanoro.country_data.model

import app.core.DispatchHolder
import java.lang.reflect.Constructor
import jsonutil.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {
  /**
   * The key order defines the slot numbers 0 to 3 that selectName returns, so it must match the
   * when branches below.
   */
  private val options: DispatchHolder = DispatchHolder.fromStrings("country", "name",
      "code", "symbol")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  @Volatile
  private var constructorRef: Constructor<Currency>? = null

  override fun fromJson(reader: JsonReader): Currency {
    var country: String? = null
    var name: String? = null
    var code: String? = null
    var symbol: String? = null
    // All bits start set. Bit 3 (value 8) stands for symbol, the fourth constructor parameter, and
    // is cleared once symbol is read, giving 0xfffffff7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          country = stringAdapter.fromJson(reader)
          if (country == null) {
            throw Util.unexpectedNull("country", "country", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        3 -> {
          symbol = stringAdapter.fromJson(reader)
          if (symbol == null) {
            throw Util.unexpectedNull("symbol", "symbol", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff7.toInt()) {
      if (country == null) {
        throw Util.missingProperty("country", "country", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      if (code == null) {
        throw Util.missingProperty("code", "code", reader)
      }
      if (symbol == null) {
        throw NullPointerException("null cannot be cast to non-null type kotlin.String")
      }
      return Currency(
          country = country,
          name = name,
          code = code,
          symbol = symbol
      )
    }
    // This is reached only when symbol was absent. mask0 is still -1, and passing it to the
    // synthetic constructor makes symbol take its default.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = Currency::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    if (country == null) {
      throw Util.missingProperty("country", "country", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    return localConstructor.newInstance(country, name, code, symbol, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Currency?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Currency").append(')')
  }
}
