/*
 * Stand-in for kotlin-reflect's protobuf runtime under the short names app/dispatch5/DispatchHolder.kt
 * calls (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not
 * declare kotlin.* packages). n_2 = ExtensionDescriptor: a its field number, b its field type, c whether it is repeated.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

public final class n_2 {
    public final int a;
    public final WireFormat.FieldType b;
    public final boolean c;

    public n_2(int number, WireFormat.FieldType type, boolean repeated) {
        this.a = number;
        this.b = type;
        this.c = repeated;
    }
}
