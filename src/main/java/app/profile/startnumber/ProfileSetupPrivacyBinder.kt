/*
 * Binds the privacy step layout by looking up content, description, image, privateButton,
 * publicButton and title in that order. It stops at the first missing view and names its id in a
 * NullPointerException. description, image and title are only checked to exist. content and the
 * two buttons are kept, and the ScrollView root fills both the first and the last binding field.
 */
package app.profile.startnumber

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PrivacyBinding
import app.views.ViewLookup
import com.davemorrissey.labs.subscaleview.R
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R as AppR
import nu.veldezo.event_core.components.EventButton

object ProfileSetupPrivacyBinder : (View) -> PrivacyBinding
{
	override fun invoke( view: View ): PrivacyBinding
	{
		// id always holds the view being looked up, so the error can name the missing one
		var id = R.id.content
		val content = ViewLookup.findView( R.id.content, view ) as ConstraintLayout?
		if ( content != null )
		{
			id = AppR.id.description
			if ( ViewLookup.findView( AppR.id.description, view ) as TextView? != null )
			{
				id = R.id.image
				if ( ViewLookup.findView( R.id.image, view ) as ImageView? != null )
				{
					id = AppR.id.privateButton
					val privateButton = ViewLookup.findView( AppR.id.privateButton, view ) as EventButton?
					if ( privateButton != null )
					{
						id = AppR.id.publicButton
						val publicButton = ViewLookup.findView( AppR.id.publicButton, view ) as EventButton?
						if ( publicButton != null )
						{
							// The root is cast before title is looked up, so a root that is not a
							// ScrollView throws ClassCastException even when title is missing.
							val root = view as ScrollView
							id = R.id.title
							if ( ViewLookup.findView( R.id.title, view ) as TextView? != null )
							{
								return PrivacyBinding( root, content, privateButton, publicButton, root )
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName( id )
		throw NullPointerException( "Missing required view with ID: " + resourceName )
	}
}
