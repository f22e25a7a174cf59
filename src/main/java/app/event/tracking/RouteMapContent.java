/*
 * Renders one of two pieces of Compose content for RouteMapFragment, chosen by type: 0 shows
 * content built from the map state, and any other value shows a weather card. Each call gets a
 * Composer and an Integer of changed flags. It reads view-model state through that Composer and
 * wraps its content in ProvideDefaultAppTheme.
 */
package app.event.tracking;

import app.compare.ScreenContentLambda;
import app.display.ChartMarker;
import app.display.CurrentWeatherEntity;
import app.theme.AppThemeKt2;
import app.ui.content.ContentRenderer;

import S0.d_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import nu.veldezo.event_core.feature.route.RouteMapFragment;

public final class RouteMapContent implements Function2 {

	public final int type;
	public final RouteMapFragment fragment;
	public RouteMapContent(RouteMapFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(final Object o, final Object integer) {
		final int type = this.type;
		final Unit unit = Unit.INSTANCE;
		final RouteMapFragment fragment = this.fragment;
		switch (type) {
			case 0: {
				final Composer composer = (Composer) o;
				// When the low two bits equal 2, no input changed. If the composer is also
				// skipping, the whole group is skipped, so no state is read and nothing is drawn.
				if ((((Number) integer).intValue() & 3) == 2) {
					if (composer.getSkipping()) {
						composer.skipToGroupEnd();
						return unit;
					}
				}
				// Type 0 draws the route's ticker (mapState: a race or a highlight) inside the default app theme.
				final ChartMarker value = com.google.common.reflect.d_2.P(fragment.getViewModel().getMapState(), composer).getValue();
				// The ContentRenderer with kind 9 receives the current map-state value and the
				// fragment.
				AppThemeKt2.ProvideDefaultAppTheme(null, false, d_2.e(927403714, new ContentRenderer(9, value, fragment), composer), composer, 384, 3);
				return unit;
			}
			default: {
				final Composer composer = (Composer) o;
				if ((((Number) integer).intValue() & 3) == 2) {
					if (composer.getSkipping()) {
						composer.skipToGroupEnd();
						return unit;
					}
				}
				final CompositionLocal contextKey = AndroidCompositionLocals_androidKt.getLocalContext();
				// The Android Context is read from the composition's LocalContext rather than
				// taken from the fragment.
				final Context context = (Context) composer.consume(contextKey);
				final CurrentWeatherEntity value = com.google.common.reflect.d_2.P(fragment.getViewModel().getMapDetails(), composer).getValue();
				// The card is drawn only when map details exist and showDetails is true. A null
				// showDetails counts as false, so in that case nothing is drawn.
				if (value != null) {
					final Boolean value2 = com.google.common.reflect.d_2.P(fragment.getViewModel().getShowDetails(), composer).getValue();
					if (value2 != null ? value2.booleanValue() : false) {
						// The weather card is a composable class (its invoke takes the composer), handed on as the lambda.
						final ScreenContentLambda weatherCard = new ScreenContentLambda(value, context, fragment, 6);
						AppThemeKt2.ProvideDefaultAppTheme(null, false, d_2.e(1375916463, (Function2<Composer, Integer, Unit>) (cardComposer, cardChanged) -> {
							weatherCard.invoke(cardComposer, cardChanged);
							return Unit.INSTANCE;
						}, composer), composer, 384, 3);
					}
				}
				return unit;
			}
		}
	}
}
