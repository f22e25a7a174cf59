/*
 * Stand-in names: a Ktor client plugin's config and handlers (served ktor-client 3, minified here)
 * under the short names app.callbacks.DispatchLambda (kinds 20, 21) uses: a_2 = a value holder (a),
 * b_2 = a config (a = the install block, b = the configure block), d_2 / e_2 = its two hook handlers.
 */
package nc

import kotlin.coroutines.Continuation

class a_2(@JvmField val a: Any?)

class b_2(@JvmField var a: Any? = null, @JvmField var b: Any? = null)

class d_2(@JvmField val continuation: Continuation<*>?, @JvmField val configure: Any?, @JvmField val install: Any?, @JvmField val builder: Any?)

class e_2(@JvmField val continuation: Continuation<*>?, @JvmField val configure: Any?, @JvmField val install: Any?, @JvmField val builder: Any?)
