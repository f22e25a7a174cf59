/*
 * Supplies three Compose content blocks for the explore fragment, chosen by kind. Kind 1 reads the
 * view model's profile state and shows a themed block built from kind 0 only when a profile exists
 * without a newsletter subscription. Kind 0 renders the newsletter item, whose click calls the
 * view model's onSignUpClicked. Any other kind reads the forecast list and forecast state and
 * renders a themed weather card from them. Each kind first checks whether Compose lets it skip.
 */
package app.explore;

import androidx.compose.runtime.Composer;

import S0.d_2;


import app.compare.ScreenContentLambda;

import app.theme.AppThemeKt2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.explore.ExploreFragment;

public final class ExploreContentLambda implements Function2 {

    public final int kind;
    public final ExploreFragment fragment;


    public ExploreContentLambda(ExploreFragment exploreFragment, int i) {

        this.kind = i;
        this.fragment = exploreFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        // The second argument is the Compose changed-flags int, and its low two bits drive the
        // skip check below.
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        ExploreFragment exploreFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Low bits equal to 2 mean the inputs are unchanged. If the composer is also
                // skipping, the group is skipped and nothing is emitted again. For example,
                // intValue 6 gives 6 & 3 = 2.
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                KProperty[] properties = ExploreFragment.viewBindingProperties;
                WeatherViewModel viewModel = exploreFragment.getViewModel();
                composer.startReplaceGroup(5004770);
                boolean changed = composer.changedInstance(viewModel);
                Object remembered = composer.rememberedValue();
                // The method reference is rebuilt only when the view model instance changes or
                // nothing is remembered yet, so recompositions reuse the same callback object.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new lambdas.MethodReference(0, viewModel, WeatherViewModel.class, "onSignUpClicked", "onSignUpClicked()V", 0, 1);
                    composer.updateRememberedValue(remembered);
                }
                KFunction function = (KFunction) remembered;
                composer.endReplaceGroup();
                newsletter.NewsletterItemKt.NewsletterItem(null, (Function0) function, composer, 0, 1);
                return unit;
            case 1:
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                KProperty[] properties2 = ExploreFragment.viewBindingProperties;
                // Collecting the profile as state makes this block recompose when the profile
                // changes; a null profile shows nothing.
                Profile profile = d4.a_2.v(exploreFragment.getViewModel().getProfile(), composer).getValue();
                if (profile != null) {
                    if (!profile.getNewsletter()) {
                        // Nests kind 0 of this class as the themed content.
                        AppThemeKt2.ProvideDefaultAppTheme(null, false, d_2.e(1384584948, new ExploreContentLambda(exploreFragment, 0), composer), composer, 384, 3);
                    }
                }
                return unit;
            default:
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                KProperty[] properties3 = ExploreFragment.viewBindingProperties;
                // Both values are read as Compose state, so a change to either the list or the
                // forecast state recomposes the card.
                List list = (List) com.google.common.reflect.d_2.P(exploreFragment.getViewModel().getForecasts(), composer).getValue();
                ForecastState forecastState = com.google.common.reflect.d_2.P(exploreFragment.getViewModel().getForecastState(), composer).getValue();
                // The weather card's content is a composable class (its invoke takes the composer), handed on as the lambda.
                ScreenContentLambda weatherCard = new ScreenContentLambda(list, forecastState, exploreFragment, 5);
                AppThemeKt2.ProvideDefaultAppTheme(null, false, d_2.e(-1716300652, (Function2<Composer, Integer, Unit>) (cardComposer, cardChanged) -> {
                    weatherCard.invoke(cardComposer, cardChanged);
                    return Unit.INSTANCE;
                }, composer), composer, 384, 3);
                return unit;
        }
    }
}
