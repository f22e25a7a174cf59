/*
 * Stand-in (short name) for the crash reporter's JSON library configuration type (a class the
 * generated *_DslJsonConverter classes implement), as app/dispatch5/DispatchHolder.kt (kind 1)
 * looks converters up by.
 */
package com.bugsnag.android.repackaged.dslplatform.json

interface e_2 {
    fun configure(json: Any?)
}
