package auth;

import com.squareup.moshi.Moshi;

/**
 * Immutable wrapper around a single Moshi value.
 */
public final class ResultHolder {
    public final Moshi value;

    public ResultHolder(Moshi value) {
        this.value = value;
    }
}
