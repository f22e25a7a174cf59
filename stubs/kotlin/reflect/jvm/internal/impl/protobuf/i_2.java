/*
 * Stand-in for kotlin-reflect's protobuf runtime under the short names app/dispatch5/DispatchHolder.kt
 * calls (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not
 * declare kotlin.* packages). i_2 = FieldSet: k(output, type, value) writes one value of a field without its tag.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.nio.charset.StandardCharsets;

public final class i_2 {
    private i_2() {
    }

    public static void k(app.encoding.CodedOutput output, WireFormat.FieldType type, Object value) {
        switch (type) {
            case BOOL:
                output.writeRawVarint32(((Boolean) value) ? 1 : 0);
                break;
            case INT32:
            case UINT32:
            case ENUM:
                output.writeRawVarint32(((Number) value).intValue());
                break;
            case SINT32: {
                int n = ((Number) value).intValue();
                output.writeRawVarint32((n << 1) ^ (n >> 31));
                break;
            }
            case STRING: {
                byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                output.writeRawVarint32(bytes.length);
                output.writeRawBytes(bytes);
                break;
            }
            case BYTES: {
                byte[] bytes = (byte[]) value;
                output.writeRawVarint32(bytes.length);
                output.writeRawBytes(bytes);
                break;
            }
            case MESSAGE:
            case GROUP: {
                java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                ((a_2) value).e(new app.encoding.CodedOutput(buffer));
                byte[] bytes = buffer.toByteArray();
                if (type == WireFormat.FieldType.MESSAGE) output.writeRawVarint32(bytes.length);
                output.writeRawBytes(bytes);
                break;
            }
            default:
                throw new UnsupportedOperationException("Field type " + type + " is not written here");
        }
    }
}
