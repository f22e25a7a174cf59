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

    public final List<Sport> sports = ListUtils.toList(Sport.values());

    /**
     * The startup state used when no event can be opened at start (none selected and not exactly
     * one published, or the selected one is gone): the events overview (StartupDone), the
     * navigation graph's own start destination.
     */
    public nu.veldezo.event_core.data.model.StartupState fallbackState() {
        return app.display.StartupDone.instance;
    }
}
