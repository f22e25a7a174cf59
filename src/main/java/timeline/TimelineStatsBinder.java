/*
 * Writes four numbers as decimal text into views of a TimelineHolder's PlaybackControlsBinding
 * each time it is called.
 */
package timeline;

import app.databinding.PlaybackControlsBinding;

import android.widget.TextView;

import java.io.Serializable;

import kotlin.y_2;

import kotlin.jvm.functions.Function4;

public final class TimelineStatsBinder implements Function4 {
    public final TimelineHolder holder;

    public TimelineStatsBinder(TimelineHolder timelineHolder) {
        this.holder = timelineHolder;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        long longValue = ((Long) obj).longValue();
        int intValue = ((Integer) obj2).intValue();
        int intValue2 = ((Integer) obj3).intValue();
        int intValue3 = ((Integer) obj4).intValue();
        ((Integer) serializable).intValue();
        PlaybackControlsBinding playbackControlsBinding = this.holder.binding;
        // The long goes to seekbarMax, then the three ints in order to fastButton, playPauseButton
        // and seekbar, each cast to TextView.
        playbackControlsBinding.seekbarMax.setText(String.valueOf(longValue));
        ((TextView) playbackControlsBinding.fastButton).setText(String.valueOf(intValue));
        ((TextView) playbackControlsBinding.playPauseButton).setText(String.valueOf(intValue2));
        ((TextView) playbackControlsBinding.seekbar).setText(String.valueOf(intValue3));
        return y_2.a;
    }
}
