/*
 * Binds the profile setup layout by looking up back, pager, pagerIndicator, startNumberInfo and
 * toolbar in that order. Each lookup runs only after the one before it found its view, and all
 * five go into a ProfileSetupBinding with the root. The first missing view ends the chain, and its
 * id names it in the thrown NullPointerException.
 */
package app.profile.startnumber

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ProfileSetupBinding
import app.views.ViewLookup
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.rd.PageIndicatorView
import nu.veldezo.event_core.components.EventActionButton

object ProfileSetupBinder : (View) -> ProfileSetupBinding
{
	override fun invoke( view: View ): ProfileSetupBinding
	{
		// id always holds the view being looked up, so the error can name the missing one
		var id = R.id.back
		val back = ViewLookup.findView( R.id.back, view ) as EventActionButton?
		if ( back != null )
		{
			id = R.id.pager
			val pager = ViewLookup.findView( R.id.pager, view ) as ViewPager2?
			if ( pager != null )
			{
				id = R.id.pagerIndicator
				val pagerIndicator = ViewLookup.findView( R.id.pagerIndicator, view ) as PageIndicatorView?
				if ( pagerIndicator != null )
				{
					id = R.id.startNumberInfo
					val startNumberInfo = ViewLookup.findView( R.id.startNumberInfo, view ) as EventActionButton?
					if ( startNumberInfo != null )
					{
						id = R.id.toolbar
						val toolbar = ViewLookup.findView( R.id.toolbar, view ) as FrameLayout?
						if ( toolbar != null )
						{
							// The root must be a ConstraintLayout, so any other root type throws
							// ClassCastException here even when every child was found.
							return ProfileSetupBinding( view as ConstraintLayout, back, pager, pagerIndicator, startNumberInfo, toolbar )
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; for example, a missing pager gives a message
		// naming R.id.pager's resource.
		val resourceName = view.resources.getResourceName( id )
		throw NullPointerException( "Missing required view with ID: " + resourceName )
	}
}
