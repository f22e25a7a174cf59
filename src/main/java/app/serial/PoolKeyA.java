/*
 * Holds two shared PoolKeyA instances, each created with the value 10.
 */
package app.serial;

public final class PoolKeyA extends PoolKeyBaseA {

    public static final PoolKeyA SLOT_ONE = new PoolKeyA(10);
    public static final PoolKeyA SLOT_TWO = new PoolKeyA(10);

    public PoolKeyA(int value) {
        super(value);
    }
}
