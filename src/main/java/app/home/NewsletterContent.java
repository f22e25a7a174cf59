/*
 * Draws the themed body of a newsletter row. Unless the group is skipped, it renders a
 * NewsletterCard with the captured newsletter's title and description and the view holder's
 * onClick. NewsletterItem creates it as the child of the app theme.
 */
package app.home;

import androidx.compose.runtime.Composer;

import ui.EmptyModifier;
import androidx.compose.ui.Modifier;

import newsletter.NewsletterCardKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.ListUpdate;

public final class NewsletterContent implements Function2 {
    public final ListUpdate.Newsletter $newsletter;
    public final NewsletterViewHolder $viewState;

    public NewsletterContent(ListUpdate.Newsletter newsletter, NewsletterViewHolder newsletterViewHolder) {
        this.$newsletter = newsletter;
        this.$viewState = newsletterViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Passes 16 and 8 to the same layout helper the other home cards apply to an empty
        // modifier.
        Modifier modifier = androidx.compose.foundation.layout.a_2.j(EmptyModifier.INSTANCE, 16, 8);
        ListUpdate.Newsletter newsletter = this.$newsletter;
        // Title and description are read on each recomposition, not at construction. The flags 6
        // and 0 are fixed.
        NewsletterCardKt.NewsletterCard(modifier, newsletter.getTitle(), newsletter.getDescription(), this.$viewState.onClick, composer, 6, 0);
        return Unit.INSTANCE;
    }
}
