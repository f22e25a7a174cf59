package nl.quanoro.country_data.model

import app.core.DispatchHolder
import com.squareup.moshi.JsonReader
import app.core.selectName as selectHolderName

/** Lets the adapters of this package select property names with a prepared DispatchHolder. */
internal fun JsonReader.selectName(holder: DispatchHolder): Int = selectHolderName(holder)
