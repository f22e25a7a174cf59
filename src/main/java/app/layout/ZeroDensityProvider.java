/*
 * Shared fixed DensityProvider: the static block sets a left-to-right direction and a Density with
 * density and font scale both 1, and the packed size is always the unspecified value.
 */
package app.layout;

import androidx.compose.ui.unit.LayoutDirection;

public final class ZeroDensityProvider
	implements DensityProvider
{
	public static final ZeroDensityProvider instance = new ZeroDensityProvider();
	public static final LayoutDirection layoutDirection;
	public static final androidx.compose.ui.unit.Density density;

	@Override
	public androidx.compose.ui.unit.Density density() { return density; }

	@Override
	public LayoutDirection getLayoutDirection() { return layoutDirection; }

	// Both packed halves are NaN, i.e. an unspecified size.
	@Override
	public long getPackedSize() { return 9205357640488583168L; }

	static
	{
		layoutDirection = LayoutDirection.Ltr;
		density = androidx.compose.ui.unit.DensityKt.Density(1.0f, 1.0f);
	}

}
