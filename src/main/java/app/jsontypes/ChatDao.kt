package app.jsontypes

/** Moshi's Types (newParameterizedType), under the name the DAO callables use. */
typealias ChatDao = com.squareup.moshi.Types
