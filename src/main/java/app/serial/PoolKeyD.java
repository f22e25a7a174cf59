/*
 * Declares nine shared PoolKeyD instances on top of PoolKeyBaseB, all built with the value 10.
 */
package app.serial;

public final class PoolKeyD extends PoolKeyBaseB {

    public static final PoolKeyD SLOT_ONE = new PoolKeyD(10);
    public static final PoolKeyD SLOT_TWO = new PoolKeyD(10);
    public static final PoolKeyD SLOT_THREE = new PoolKeyD(10);
    public static final PoolKeyD SLOT_FOUR = new PoolKeyD(10);
    public static final PoolKeyD SLOT_FIVE = new PoolKeyD(10);
    public static final PoolKeyD SLOT_SIX = new PoolKeyD(10);
    public static final PoolKeyD SLOT_SEVEN = new PoolKeyD(10);
    public static final PoolKeyD SLOT_EIGHT = new PoolKeyD(10);
    public static final PoolKeyD SLOT_NINE = new PoolKeyD(10);

    /**
     * The constructor is public, so further instances with any value can be made beside the nine
     * static ones.
     */
    public PoolKeyD(int value) {
        super(value);
    }
}
