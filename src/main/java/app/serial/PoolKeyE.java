/*
 * Declares four shared PoolKeyE instances on PoolKeyBaseC, each created with 10; the public
 * constructor allows others with any value.
 */
package app.serial;

public final class PoolKeyE extends PoolKeyBaseC {

    public static final PoolKeyE SLOT_ONE = new PoolKeyE(10);
    public static final PoolKeyE SLOT_TWO = new PoolKeyE(10);
    public static final PoolKeyE SLOT_THREE = new PoolKeyE(10);
    public static final PoolKeyE SLOT_FOUR = new PoolKeyE(10);

    public PoolKeyE(int value) {
        super(value);
    }
}
