/*
 * Stand-in for kotlin-reflect's protobuf runtime under the short names app/dispatch5/DispatchHolder.kt
 * calls (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not
 * declare kotlin.* packages). a_2 = a message (MessageLite): e(output) writes its fields.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

public abstract class a_2 {
    public abstract void e(app.encoding.CodedOutput output);
}
