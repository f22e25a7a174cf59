/*
 * Abstract base that passes its int value unchanged to the com.bumptech.glide.c_2 constructor.
 */
package app.serial;

public abstract class PoolKeyBaseA extends com.bumptech.glide.c_2 {
    public PoolKeyBaseA(int value) {
        super(value);
    }
}
