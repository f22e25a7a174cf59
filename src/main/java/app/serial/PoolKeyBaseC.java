/*
 * Abstract base whose constructor hands its int value straight to com.bumptech.glide.c_2.
 */
package app.serial;

public abstract class PoolKeyBaseC extends com.bumptech.glide.c_2 {
    public PoolKeyBaseC(int value) {
        super(value);
    }
}
