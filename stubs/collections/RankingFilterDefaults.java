/* The ranking filter's parameters when none are set (tracking/LiveDataUpdater.java kind 2): DEFAULT = no parameters (an empty map), so the rankings are not narrowed. */
package collections;

import java.util.Collections;
import java.util.Map;

public final class RankingFilterDefaults {
    private RankingFilterDefaults() {}

    public static final Map<String, Object> DEFAULT = Collections.emptyMap();
}
