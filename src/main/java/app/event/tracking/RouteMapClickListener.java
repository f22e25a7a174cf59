/*
 * Handles a dialog button for RouteMapFragment by running one of three location actions, chosen by
 * the type fixed at construction.
 */
package app.event.tracking;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import nu.veldezo.event_core.feature.route.RouteMapFragment;

public final class RouteMapClickListener implements DialogInterface.OnClickListener {

	/**
	 * 0 asks for location permission, 1 opens this app's settings page, and any other value opens
	 * the system location settings.
	 */
	public final int type;
	public final RouteMapFragment fragment;
	public RouteMapClickListener(RouteMapFragment fragment, int type) {
		super();
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String packageName;
		String str;
		Intent intent;
		RouteMapFragment fragment;
		int type;
		fragment = this.fragment;
		type = this.type;
		switch (type) {
			case 0:
				// The launcher runs only when hasLocationPermission(true) reports no permission,
				// and it asks for fine and coarse location together.
				if (!fragment.hasLocationPermission(true)) {
					fragment.getLocationPermissionLauncher().launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
				}
				break;
			case 1:
				Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent = data;
				str = "package";
				packageName = fragment.requireContext().getPackageName();
				// The URI joins the scheme "package" with the app's own package name, which
				// selects this app's details screen.
				intent.setData(Uri.fromParts(str, packageName, (String)null));
				fragment.startActivity(intent);
				break;
			default:
				fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
		}
	}
}
