/*
 * Abstract base forwarding its int value directly to the com.bumptech.glide.c_2 constructor.
 */
package app.serial;

public abstract class PoolKeyBaseB extends com.bumptech.glide.c_2 {
    public PoolKeyBaseB(int value) {
        super(value);
    }
}
