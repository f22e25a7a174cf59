/*
 * Composable body whose role is chosen by variant: variant 0 draws the passing info through b_2.a,
 * and any other variant wraps that same content in ProvideDefaultAppTheme. Both roles first check
 * the changed flags and skip when the composer allows it.
 */
package participant.detail;

import app.theme.AppThemeKt;

import composable.ComposeLambdaFactory;

import compose.Composer;
import compose.ComposerImpl;

import functions.Function2;

import kotlin.Unit;

import tracking.ParticipantPassingInfo;

public final class ComposableContent implements Function2 {
    public final int variant;
    public final ParticipantPassingInfo passingInfo;

    public ComposableContent(ParticipantPassingInfo participantPassingInfo, int variant) {
        this.variant = variant;
        this.passingInfo = participantPassingInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // variant is fixed at construction, and only 0 selects the inner content.
        int i = this.variant;
        ParticipantPassingInfo participantPassingInfo = this.passingInfo;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    com.google.common.util.concurrent.b_2.a(participantPassingInfo, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The inner lambda is a new ComposableContent with variant 0. The themed
                    // content therefore draws the passing info instead of wrapping another theme
                    // around itself.
                    AppThemeKt.ProvideDefaultAppTheme(null, false, ComposeLambdaFactory.create(-719142779, new ComposableContent(participantPassingInfo, 0), composer), composer, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
