/*
 * Two shared instances that extend com.bumptech.glide.c_2 directly, both created with the value
 * 10.
 */
package app.serial;

public final class PoolKeyC extends com.bumptech.glide.c_2 {

    public static final PoolKeyC SLOT_ONE = new PoolKeyC(10);
    public static final PoolKeyC SLOT_TWO = new PoolKeyC(10);

    public PoolKeyC(int value) {
        super(value);
    }
}
