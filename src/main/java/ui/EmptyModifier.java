package ui;

import androidx.compose.ui.Modifier;

/**
 * The empty modifier (Compose's Modifier companion, the start of every modifier chain) under the
 * name the hand-written composables read it by.
 */
public final class EmptyModifier {
    private EmptyModifier() {
    }

    public static final Modifier INSTANCE = Modifier.Companion;
}
