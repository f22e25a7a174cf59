/*
 * The outer composable for a newsletter row. Unless it can skip, it provides the default app theme
 * and passes, as the themed content, a lambda over a NewsletterContent built from the same
 * newsletter and holder.
 */
package app.home;

import androidx.compose.runtime.Composer;

import composelambda.ComposeLambdaFactory;

import app.theme.AppThemeKt2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.ListUpdate;

public final class NewsletterItem implements Function2 {
    public final ListUpdate.Newsletter $newsletter;
    public final NewsletterViewHolder $viewState;

    public NewsletterItem(ListUpdate.Newsletter newsletter, NewsletterViewHolder newsletterViewHolder) {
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
        // A new NewsletterContent is made on each call and handed to ComposeLambdaFactory with a
        // fixed key and the current composer. The null, false, 384 and 3 arguments match the other
        // themed sections.
        AppThemeKt2.ProvideDefaultAppTheme(null, false, ComposeLambdaFactory.create(-353409829, new NewsletterContent(this.$newsletter, this.$viewState), composer), composer, 384, 3);
        return Unit.INSTANCE;
    }
}
