/*
 * Mutable packet data holder. Every constructor sets type, data is set only by the second one, and
 * id stays -1 until assigned.
 */
package net.ixvevel;

public final class Packet {
    public int type;
    public Object data;
    public String nsp;
    public int id = -1;
    public int attachmentCount;

    public Packet(int type) {
        this.type = type;
    }

    public Packet(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
