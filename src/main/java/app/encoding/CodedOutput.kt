package app.encoding

import java.io.OutputStream

/** Writes protobuf wire data: a tag is the field number shifted left by 3, ORed with the wire type, as a varint. */
open class CodedOutput(private val out: OutputStream) {
    fun writeTag(fieldNumber: Int, wireType: Int) {
        writeRawVarint32((fieldNumber shl 3) or wireType)
    }

    fun writeRawVarint32(value: Int) {
        var v = value
        while (v and 0x7F.inv() != 0) {
            out.write((v and 0x7F) or 0x80)
            v = v ushr 7
        }
        out.write(v)
    }

    fun writeRawBytes(bytes: ByteArray) {
        out.write(bytes)
    }
}
