package app.timetable;

/**
 * Entry point of the TimetableFragment: the component that a Hilt_TimetableFragment gets from its
 * host implements this.
 */
public interface TimetableFragmentInjector {
}
