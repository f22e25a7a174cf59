/*
 * Measures and draws a painter inside a Compose layout node. The overrides i, b, d, g and j all
 * route through computeConstraints, which rebuilds the incoming constraints from their own values
 * when the painter's size isn't used, and otherwise derives a size from the painter's intrinsic
 * size and contentScale. Drawing fits the painter's size to canvasScope.h() the same way, places
 * it with alignment and shifts the canvas around painter.draw_x_KDEd0. Sizes pack width in the
 * high 32 bits and height in the low 32.
 */
package app.layout;

import X0.m_2;

import androidx.compose.ui.layout.G_2;
import androidx.compose.ui.layout.I_2;
import androidx.compose.ui.layout.S_2;
import androidx.compose.ui.layout.j_2;
import androidx.compose.ui.layout.u;
import androidx.compose.ui.node.E_2;
import androidx.compose.ui.node.J_2;
import androidx.compose.ui.node.n_2;
import androidx.compose.ui.node.v_2;

import d1.s_2;

public final class PainterModifier
	extends m_2
	implements v_2, n_2
{
	public i1.d_2 painter;
	public boolean sizeToIntrinsics;
	public X0.e_2 alignment;
	public j_2 contentScale;
	public float alpha;
	public s_2 colorFilter;

	// 9205357640488583168L packs two NaN floats and marks an unspecified size.
	public static boolean isHeightFinite(long size)
	{
		if (!c1.d_2.a(size, 9205357640488583168L))
		{
			float height = Float.intBitsToFloat((int) (size & 4294967295L));
			// Clearing the sign bit with 2147483647 and requiring less than 2139095040, the bits
			// of positive infinity, accepts only finite floats, so NaN and either infinity return
			// false.
			if ((Float.floatToRawIntBits(height) & 2147483647) < 2139095040) { return true; }
		}

		return false;
	}

	public static boolean isWidthFinite(long size)
	{
		if (!c1.d_2.a(size, 9205357640488583168L))
		{
			float width = Float.intBitsToFloat((int) (size >> 32));
			if ((Float.floatToRawIntBits(width) & 2147483647) < 2139095040) { return true; }
		}

		return false;
	}

	public boolean hasIntrinsicSize()
	{
		// Compares raw bits with the unspecified constant, so a size with only one NaN half still
		// counts as intrinsic.
		return sizeToIntrinsics && painter
			.getIntrinsicSize_NH_jbRc() != 9205357640488583168L;
	}

	public long computeConstraints(long constraints)
	{
		boolean hasBoundedSize = L1.a_2.d(constraints) && L1.a_2.c(constraints);
		boolean hasFixedSize = L1.a_2.f(constraints) && L1.a_2.e(constraints);
		// When this holds, the result is rebuilt from L1.a_2.h and L1.a_2.g of the incoming
		// constraints and the painter's size is never read.
		if ((!hasIntrinsicSize() && hasBoundedSize) || hasFixedSize)
		{
			return L1.a_2.a(
				constraints,
				L1.a_2.h(constraints),
				0,
				L1.a_2.g(constraints),
				0,
				10);
		}

		long intrinsicSize = painter
			.getIntrinsicSize_NH_jbRc();
		int width;
		// A non-finite intrinsic dimension falls back to a value from the constraints; e.g. an
		// intrinsic size of 100.4 by NaN yields width 100 and height L1.a_2.i(constraints).
		if (isWidthFinite(intrinsicSize))
		{
			width = Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32)));
		}
		else
		{ width = L1.a_2.j(constraints); }

		int height;
		if (isHeightFinite(intrinsicSize))
		{
			height = Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)));
		}
		else
		{ height = L1.a_2.i(constraints); }

		width = L1.b_2.g(width, constraints);
		height = L1.b_2.f(height, constraints);
		// The int width and height widen to float here, so both halves hold float bits, matching
		// the painter's size format.
		long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(
			height) & 4294967295L;
		if (hasIntrinsicSize())
		{
			// Each source half is the painter's dimension when finite, else the value just
			// computed, so contentScale only receives finite numbers.
			float srcWidth;
			if (!isWidthFinite(painter
								   .getIntrinsicSize_NH_jbRc()))
			{ srcWidth = Float.intBitsToFloat((int) (size >> 32)); }
			else
			{
				srcWidth = Float.intBitsToFloat((int)
											 (painter
												  .getIntrinsicSize_NH_jbRc() >> 32));
			}

			float srcHeight;
			if (!isHeightFinite(painter
									.getIntrinsicSize_NH_jbRc()))
			{
				srcHeight = Float.intBitsToFloat((int) (size & 4294967295L));
			}
			else
			{
				srcHeight = Float.intBitsToFloat((int) (painter
													 .getIntrinsicSize_NH_jbRc() & 4294967295L));
			}

			long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(
				srcHeight) & 4294967295L;
			// A zero width or height collapses the whole size to 0 instead of passing it to
			// contentScale.
			if (Float.intBitsToFloat((int) (size >> 32)) != 0.0f)
			{
				if (Float.intBitsToFloat((int) (size & 4294967295L)) != 0.0f)
				{ size = u.k(srcSize, contentScale.a(srcSize, size)); }
							 else
				{ size = 0L; }
			}
			else
			{ size = 0L; }
		}

		return L1.a_2.a(
			constraints,
			L1.b_2.g(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints),
			0,
			L1.b_2.f(Math.round(Float.intBitsToFloat((int) (size & 4294967295L))), constraints),
			0,
			10);
	}

	@Override
	public int b(final J_2 scope, final G_2 measurable, int height)
	{
		// Only when hasIntrinsicSize holds is measurable.q's answer raised to at least L1.a_2.j of
		// the computed constraints; otherwise it passes through unchanged.
		if (hasIntrinsicSize())
		{
			long constraints = computeConstraints(L1.b_2.b(0, height, 7));
			int intrinsicWidth = measurable.q(height);
			return Math.max(L1.a_2.j(constraints), intrinsicWidth);
		}

		return measurable.q(height);
	}

	@Override
	public int d(final J_2 scope, final G_2 measurable, int height)
	{
		if (hasIntrinsicSize())
		{
			long constraints = computeConstraints(L1.b_2.b(0, height, 7));
			int intrinsicWidth = measurable.p(height);
			return Math.max(L1.a_2.j(constraints), intrinsicWidth);
		}

		return measurable.p(height);
	}

	@Override
	public void f(final E_2 contentDrawScope)
	{
		f1.b_2 canvasScope = contentDrawScope.a;
		long intrinsicSize = painter
			.getIntrinsicSize_NH_jbRc();
		// Non-finite painter dimensions fall back to the matching half of canvasScope.h(), with no
		// hasIntrinsicSize check and no rounding.
		float width;
		if (isWidthFinite(intrinsicSize))
		{ width = Float.intBitsToFloat((int) (intrinsicSize >> 32)); }
		else
		{
			width = Float.intBitsToFloat((int) (canvasScope
												.h() >> 32));
		}

		float height;
		if (isHeightFinite(intrinsicSize))
		{
			height = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
		}
		else
		{
			height = Float.intBitsToFloat((int) (canvasScope
				.h() & 4294967295L));
		}

		long srcSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(
			height) & 4294967295L;
		long scaledSize;
		// A zero half in canvasScope.h() makes scaledSize 0 rather than calling contentScale.
		if (Float.intBitsToFloat((int) (canvasScope.h() >> 32)) != 0.0f)
		{
			if (Float.intBitsToFloat((int) (canvasScope.h() & 4294967295L)) != 0.0f)
			{
				scaledSize = u.k(srcSize, contentScale.a(srcSize, canvasScope.h()));
			}
			else
			{ scaledSize = 0L; }
		}
		else
		{ scaledSize = 0L; }

		// These halves are rounded ints stored as plain int bits, not float bits like the sizes
		// above.
		long roundedSize = (long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))
			<< 32 | Math.round(
			Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L;
		long canvasSize = (long) Math.round(Float.intBitsToFloat((int) (canvasScope
															  .h() >> 32)))
			<< 32 | Math.round(Float.intBitsToFloat((int) (canvasScope
															  .h() & 4294967295L))) & 4294967295L;
		long offset = alignment.a(roundedSize, canvasSize, contentDrawScope.getLayoutDirection());
		// The int cast sign-extends each 32-bit half, so a negative offset stays negative before
		// widening to float.
		float dx = (int) (offset >> 32);
		float dy = (int) (offset & 4294967295L);
		((c8.f_2) canvasScope.b.b).J(dx, dy);
		// The finally block shifts back by -dx and -dy even if drawing throws, so later drawing
		// isn't left offset.
		try
		{ painter
			.draw_x_KDEd0(contentDrawScope, scaledSize, alpha, colorFilter); }
				  finally
		{ ((c8.f_2) canvasScope.b.b).J(-dx, -dy); }

		contentDrawScope.b();
	}

	@Override
	public int g(final J_2 scope, final G_2 measurable, int width)
	{
		// Mirrors b with the argument as width: the result is the larger of L1.a_2.i of the
		// computed constraints and measurable.J.
		if (hasIntrinsicSize())
		{
			long constraints = computeConstraints(L1.b_2.b(width, 0, 13));
			int intrinsicHeight = measurable.J(width);
			return Math.max(L1.a_2.i(constraints), intrinsicHeight);
		}

		return measurable.J(width);
	}

	@Override
	public I_2 i(final androidx.compose.ui.layout.J_2 scope, final G_2 measurable, long constraints)
	{
		// Measures the wrapped node once under computeConstraints(constraints) and passes
		// placeable.a, placeable.b and a placement block to scope.m0.
		S_2 placeable = measurable.v(computeConstraints(constraints));
		int width = placeable.a;
		int height = placeable.b;
		E0.j_2 placementBlock = new E0.j_2(placeable, 4);
		return scope.m0(width, height, bd.v_2.a, placementBlock);
	}

	@Override
	public int j(final J_2 scope, final G_2 measurable, int width)
	{
		if (hasIntrinsicSize())
		{
			long constraints = computeConstraints(L1.b_2.b(width, 0, 13));
			int intrinsicHeight = measurable.c(width);
			return Math.max(L1.a_2.i(constraints), intrinsicHeight);
		}

		return measurable.c(width);
	}

	@Override
	public boolean t0()
	{
		return false;
	}

	@Override
	public String toString()
	{
		return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + sizeToIntrinsics + ", alignment="
			+ alignment + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ")";
	}
}
