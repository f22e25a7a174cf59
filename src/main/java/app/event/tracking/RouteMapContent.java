package app.event.tracking;

import app.compare.ScreenContentLambda;
import app.display.DisplayContentLambda;

import compose.Composer;
import compose.Composer2;
import compose.CompositionLocalKey;

import composelambda.ComposableLambdas;

import flowstate.FlowStates;

import functions.Function2;

import mapstate.MapDetails;
import mapstate.MapState;

import theme.AppThemeKt;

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
		final kotlin.y_2 unit = kotlin.y_2.a;
		final RouteMapFragment fragment = this.fragment;
		switch (type) {
			case 0: {
				final Composer composer = (Composer) o;
				// Compose passes change flags in the int. With the low bits equal to 2 and the
				// composer skipping, the whole group is skipped and Unit is returned.
				if ((((Number) integer).intValue() & 3) == 2) {
					final Composer2 composer2 = (Composer2) composer;
					if (composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						return unit;
					}
				}
				// Type 0 draws the map from the current mapState inside the default app theme.
				final MapState value = (MapState) com.google.common.reflect.d_2.P(fragment.getViewModel().mapState, composer).getValue();
				AppThemeKt.ProvideDefaultAppTheme(null, false, ComposableLambdas.remember(927403714, new DisplayContentLambda(9, value, fragment), composer), composer, 384, 3);
				return unit;
			}
			default: {
				final Composer composer = (Composer) o;
				if ((((Number) integer).intValue() & 3) == 2) {
					final Composer2 composer2 = (Composer2) composer;
					if (composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						return unit;
					}
				}
				// The Context is read from the composition locals on every recomposition that is
				// not skipped.
				final CompositionLocalKey contextKey = AndroidCompositionLocals_androidKt.b;
				final Composer2 composer2 = (Composer2) composer;
				final Context context = (Context) composer2.consume(contextKey);
				final MapDetails value = (MapDetails) com.google.common.reflect.d_2.P(fragment.getViewModel().mapDetails, composer2).getValue();
				// Details are drawn only when mapDetails is non-null and showDetails is true. A
				// null showDetails counts as false.
				if (value != null) {
					final Boolean value2 = (Boolean) FlowStates.collectAsState(fragment.getViewModel().showDetails, composer2).getValue();
					if (value2 != null ? value2.booleanValue() : false) {
						AppThemeKt.ProvideDefaultAppTheme(null, false, ComposableLambdas.remember(1375916463, new ScreenContentLambda(value, context, fragment, 6), composer2), composer2, 384, 3);
					}
				}
				return unit;
			}
		}
	}
}
