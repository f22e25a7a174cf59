/*
 * Binds the role step layout by checking content, nextButton, subtitle, title and toggleContainer
 * in that order. The first missing view ends the chain, and its id is named in a
 * NullPointerException. subtitle and title are only checked to exist, and the toggle container is
 * bound separately through MultiLayoutBinding.
 */
package app.profile.startnumber

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MultiLayoutBinding
import app.databinding.ProfileSetupRoleBinding
import app.views.ViewLookup
import com.davemorrissey.labs.subscaleview.R
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R as AppR
import nu.veldezo.event_core.components.EventButton

object ProfileSetupRoleBinder : (View) -> ProfileSetupRoleBinding
{
	override fun invoke( view: View ): ProfileSetupRoleBinding
	{
		// id always holds the view being looked up, so the error can name the missing one
		var id = R.id.content
		val content = ViewLookup.findView( R.id.content, view ) as ConstraintLayout?
		if ( content != null )
		{
			id = AppR.id.nextButton
			val nextButton = ViewLookup.findView( AppR.id.nextButton, view ) as EventButton?
			if ( nextButton != null )
			{
				id = AppR.id.subtitle
				if ( ViewLookup.findView( AppR.id.subtitle, view ) as TextView? != null )
				{
					id = R.id.title
					if ( ViewLookup.findView( R.id.title, view ) as TextView? != null )
					{
						id = AppR.id.toggleContainer
						// This view is kept as a plain View, and MultiLayoutBinding.bind turns it
						// into the nested toggle binding stored in the result.
						val toggleContainer = ViewLookup.findView( AppR.id.toggleContainer, view )
						if ( toggleContainer != null )
						{
							val toggle = MultiLayoutBinding.bind( toggleContainer )
							// The root is cast to ScrollView only after every lookup has
							// succeeded.
							return ProfileSetupRoleBinding( view as ScrollView, content, nextButton, toggle )
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName( id )
		throw NullPointerException( "Missing required view with ID: " + resourceName )
	}
}
