/*
 * Stand-in names: the Kotlin metadata's string and qualified-name tables (kotlin-reflect's
 * ProtoBuf.StringTable / QualifiedNameTable, served but generated protobuf internals) under the
 * short names app.dispatch6.ActionHolder's name resolver reads: I_2.b = the strings, H_2.b = the
 * qualified names, G_2 = one name (c = its parent's index or -1, d = its short name's string
 * index, e = its kind). q_2 / r_2 are kind-numbered holders the billing pieces pass on unread.
 */
package Zd

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class I_2(@JvmField val b: List<String>)

class H_2(@JvmField val b: List<G_2>)

class G_2(
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: ProtoBuf.QualifiedNameTable.QualifiedName.Kind?,
)

class q_2(@JvmField val kind: Int)

class r_2(@JvmField val kind: Int)
