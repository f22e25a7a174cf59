package app.callbacks

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.display.WeatherAlertEntity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * One-argument callbacks of the weather sheets' compose content, picked by [id]: 13 (the forecast
 * sheet) opens the detail sheet of the tapped weather alert, 15 (the alert detail sheet) opens the
 * tapped alert's details page in the browser when it has one.
 */
class FragmentCallback(val id: Int, val fragment: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = fragment as Fragment
        when (id) {
            // The alert sheet's required "date" argument: the forecast sheet's day
            13 -> fragment.findNavController().navigate(R.id.weatherAlertDetailBottomSheet, androidx.core.os.bundleOf("date" to fragment.requireArguments().getString("day")))
            else -> {
                val url = (value as? WeatherAlertEntity)?.detailsUrl
                if (!url.isNullOrBlank()) fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
