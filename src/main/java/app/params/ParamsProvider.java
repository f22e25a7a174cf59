/*
 * Exposes a map of named parameters whose value types are left open.
 */
package app.params;

import java.util.Map;

public interface ParamsProvider {
    Map<String, ?> getParams();
}
