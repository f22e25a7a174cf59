/*
 * Supplies a density, a layout direction and a size packed into a long.
 */
package app.layout;

import androidx.compose.ui.unit.LayoutDirection;

public interface DensityProvider
{
	androidx.compose.ui.unit.Density density();

	LayoutDirection getLayoutDirection();

	long getPackedSize();
}
