/*
 * Pauses the replay while the user drags the slider, and resumes it afterwards only if it was
 * playing when the drag began.
 */
package app.replay;

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment;

public final class RaceReplaySliderListener implements com.google.android.material.slider.Slider.OnSliderTouchListener {

    public final RaceReplayFragment fragment;

    /**
     * Playing state captured at touch start. It stays false until the first drag.
     */
    public boolean wasPlaying;

    public RaceReplaySliderListener(RaceReplayFragment raceReplayFragment) {
        this.fragment = raceReplayFragment;
    }

    @Override
    public final void onStartTrackingTouch(com.google.android.material.slider.Slider slider) {
        RaceReplayFragment raceReplayFragment = this.fragment;
        Boolean isPlaying = raceReplayFragment.getViewModel().isPlayingFlow().getValue();
        // A null flow value is treated as not playing.
        if (isPlaying == null) {
            isPlaying = Boolean.FALSE;
        }
        this.wasPlaying = isPlaying.booleanValue();
        raceReplayFragment.getViewModel().pause();
    }

    @Override
    public final void onStopTrackingTouch(com.google.android.material.slider.Slider slider) {
        // If playback was paused when the touch began, it stays paused after release.
        if (this.wasPlaying) {
            this.wasPlaying = true;
            this.fragment.getViewModel().play();
        }
    }
}
