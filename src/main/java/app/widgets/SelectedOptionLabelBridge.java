package app.widgets;

import androidx.compose.runtime.Composer;

import app.replay.ReplayGraphComposablesKt;

/** Calls the label composable with an explicit composer for [SelectedOptionLabel]. */
final class SelectedOptionLabelBridge {
    private SelectedOptionLabelBridge() {
    }

    static void label(String text, Composer composer) {
        ReplayGraphComposablesKt.ReplayOptionLabel(text, composer, 0);
    }
}
