package nu.veldezo.event_core.feature.timeline;

/**
 * Entry point of the TimelineFragment: the component that a Hilt_TimelineFragment gets from its
 * host implements this, and fills the fragment's injected fields (the config bridge).
 */
public interface TimelineFragment_GeneratedInjector {
   void injectTimelineFragment(TimelineFragment fragment);
}
