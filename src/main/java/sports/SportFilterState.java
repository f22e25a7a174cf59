package sports;

import lists.ListUtils;

import java.util.List;

import nu.veldezo.event_core.data.model.Sport;

/**
 * Fixed filter state whose sports list holds every Sport constant.
 */
public final class SportFilterState {

    /**
     * The text "null" is a literal string, not a null reference.
     */
    public final String label = "null";

    public final String description = "null";

    public final List sports = ListUtils.toList(Sport.values());
}
