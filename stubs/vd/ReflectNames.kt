/* Stand-in names: Kotlin's KClass and KType (kotlin-stdlib) under the short names app.dispatch6.ActionHolder's serializer caches take. */
package vd

typealias d_2 = kotlin.reflect.KClass<Any>
typealias v_2 = kotlin.reflect.KType
