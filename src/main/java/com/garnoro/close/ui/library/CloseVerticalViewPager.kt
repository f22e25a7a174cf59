/*
 * Wraps a vertical pager so that an IllegalArgumentException thrown while deciding whether to
 * intercept a touch is caught instead of crashing the view.
 */
package com.garnoro.close.ui.library

import app.pager.VerticalViewPager
import app.ui.TestLabDetector
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class CloseVerticalViewPager(ctx: Context, attrs: AttributeSet) : VerticalViewPager(ctx, attrs)
{
	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
	{
		try
		{
			return super.onInterceptTouchEvent(ev)
		}
		catch (e: IllegalArgumentException)
		{
			// Invalid touch events from the base pager are ignored.
			TestLabDetector.detectionState
		}
		// Reached only after that exception, so the touch is not intercepted and the children keep
		// the gesture.
		return false
	}
}
