package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.dispatch5.DispatchingAdapter
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {

    val xmlParser: XmlPullParser = xmlParser

    var config = 0

    // Scratch holder backed by a 64-float buffer
    val c = DispatchingAdapter(25, false)
        .apply { target = FloatArray(64) }

    // Reads a float attribute when the parser declares it, otherwise returns the default
    fun a(
        typedArray: TypedArray,
        attrName: String,
        resId: Int,
        defaultValue: Float
    ): Float {
        // Falls back to the default when the attribute is absent, even if the TypedArray has a
        // value at resId.
        val value = if (TypedArrayUtils.hasAttribute(xmlParser, attrName)) {
            typedArray.getFloat(resId, defaultValue)
        } else defaultValue

        // Flags are recorded whether or not the attribute was present.
        b(typedArray.changingConfigurations)
        return value
    }

    // Merges the given configuration flags into config
    fun b(configs: Int) {
        // OR keeps earlier flags: 0b01 merged with 0b10 gives 0b11, and flags are never cleared.
        config = configs or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        // The buffer in c is left out of equality and of hashCode.
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
