/* Stand-in name: Guava's Function under the short name com.google.common.base.n_2 with its renamed apply (apply_2), as app/lambda/ListenerAdapter implements it. */
package com.google.common.base

interface n_2 {
    fun apply_2(o: Any?): Any?
}
