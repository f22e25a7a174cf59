/*
 * One-argument callback that hands each received value to a single X_2 holder through its k
 * method, with caseId choosing how the value is converted first. The cases cover null tests,
 * defaults for missing filters or lists, emptiness tests, plain pass-through and two calls to k,
 * the value followed by null. Every call returns Unit.
 */
package tracking;

import java.util.List;
import java.util.Map;

import collections.EmptyList;
import collections.RankingFilterDefaults;

import app.display.EventFilter;
import app.display.EventSettingsData;
import app.display.FavouriteEventsCache;

import functions.Callback;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.RankingFilter;

public final class LiveDataUpdater implements Callback {
    public final int caseId;
    public final androidx.lifecycle.X_2 liveData;

    public LiveDataUpdater(androidx.lifecycle.X_2 liveData, int caseId) {
        this.caseId = caseId;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                // Passes only whether a Long arrived: true for any non-null value including 0,
                // false for null.
                Boolean hasValue = (Long) obj != null;
                this.liveData.k(hasValue);
                break;
            }
            case 1: {
                EventFilter filter = (EventFilter) obj;
                // A null filter becomes a new default EventFilter, so k never receives null in
                // this case.
                EventFilter filterOrDefault = filter == null ? new EventFilter() : filter;
                this.liveData.k(filterOrDefault);
                break;
            }
            case 2: {
                RankingFilter filter = (RankingFilter) obj;
                Map parameters;
                // Falls back to RankingFilterDefaults.DEFAULT when either the filter or its
                // parameter map is null; an empty but non-null map is passed on as it is.
                if (filter == null || (parameters = filter.getParameters()) == null) {
                    parameters = RankingFilterDefaults.DEFAULT;
                }
                this.liveData.k(parameters);
                break;
            }
            case 3: {
                // Cases 3 and 4 pass the value unchanged, null included.
                this.liveData.k(obj);
                break;
            }
            case 4: {
                this.liveData.k(obj);
                break;
            }
            case 5: {
                FavouriteEventsCache cache = (FavouriteEventsCache) obj;
                List events;
                // A null cache and a cache with a null event list both become EmptyList.INSTANCE.
                if (cache == null || (events = cache.getEvents()) == null) {
                    events = EmptyList.INSTANCE;
                }
                this.liveData.k(events);
                break;
            }
            case 6: {
                // Needs a non-null List, because null throws NullPointerException here; an empty
                // list passes true.
                Boolean isEmpty = ((List) obj).isEmpty();
                this.liveData.k(isEmpty);
                break;
            }
            case 7: {
                // Cases 7 and 8 only cast, so a value of another type throws ClassCastException
                // before k is called.
                this.liveData.k((Profile) obj);
                break;
            }
            case 8: {
                this.liveData.k((EventSettingsData) obj);
                break;
            }
            case 9: {
                // Deliver the value once, then clear it again.
                androidx.lifecycle.X_2 liveData = this.liveData;
                liveData.k(obj);
                liveData.k(null);
                break;
            }
            case 10: {
                Boolean value = (Boolean) obj;
                androidx.lifecycle.X_2 liveData = this.liveData;
                // Same two calls as case 9, but the value must be a Boolean or null.
                liveData.k(value);
                liveData.k(null);
                break;
            }
            default:
                // Every caseId outside 0 to 10, negative ones included, lands here and expects a
                // List.
                this.liveData.k((List) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
