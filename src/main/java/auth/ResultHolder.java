package auth;

import Ta.I_2;

/**
 * Immutable wrapper around a single I_2 value.
 */
public final class ResultHolder {
    public final I_2 value;

    public ResultHolder(I_2 value) {
        this.value = value;
    }
}
