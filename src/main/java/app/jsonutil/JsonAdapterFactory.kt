package app.jsonutil

/** Moshi's Util (NO_ANNOTATIONS), under the name the DAO callables use. */
typealias JsonAdapterFactory = com.squareup.moshi.internal.Util
