/*
 * Short name of the app's grab-bag of navigation, class-reference, date and Room-relation helpers
 * (the fragment's NavController, a KClass for a Java class, the stored date of birth, chunked
 * relation fetches, the centre of a Compose size), as the minified code calls it; each member
 * hands on to AndroidX, Room or the Kotlin runtime.
 */
package com.google.common.util.concurrent

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.util.recursiveFetchHashMap
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass

object b_2 {

    /** The NavController of the navigation host that holds [fragment]. */
    @JvmStatic
    fun i(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The class reference of [jClass] (its qualified name as f()). */
    @JvmStatic
    fun r(jClass: Class<*>): types.ClassInfo = types.ClassInfo(jClass)

    /** The Java class of [kClass]. */
    @JvmStatic
    fun <T : Any> o(kClass: KClass<T>): Class<T> = kClass.java

    /** The date stored as [text] (yyyy-MM-dd), or null when it is not such a date. */
    @JvmStatic
    fun z(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)
        } catch (_: ParseException) {
            null
        }
    }

    /** Fetches the relation rows of [map]'s keys in chunks that fit one query (999 each). */
    @JvmStatic
    fun <K : Any, V> v(map: HashMap<K, V>, fetch: (HashMap<K, V>) -> Unit) {
        recursiveFetchHashMap(map, false, fetch)
    }

    /** The centre of the packed Compose size [size] as a packed Compose offset. */
    @JvmStatic
    fun m(size: Long): Long {
        val width = java.lang.Float.intBitsToFloat((size ushr 32).toInt()) / 2f
        val height = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) / 2f
        return (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)
    }
    /** Room's recursiveFetchArrayMap: runs [fetch] on chunks of at most 999 keys (the relation loaders of the chat DAOs). */
    @JvmStatic
    fun <K : Any, V> v(map: androidx.collection.ArrayMap<K, V>, fetch: (androidx.collection.ArrayMap<K, V>) -> Unit) =
        androidx.room.util.recursiveFetchArrayMap(map, false, fetch)
    /** The Java class of a class that may be null (a serializer cache's key). */
    @JvmStatic
    @JvmName("oNullable")
    fun o(kClass: KClass<*>?): Class<*> = kClass!!.java
}
