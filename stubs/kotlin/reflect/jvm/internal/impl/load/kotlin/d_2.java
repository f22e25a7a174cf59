/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). d_2 = the binary-class annotation and constant loader DispatchHolder kind 24 reads members for.
 */
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public class d_2 {
}
