/*
 * Maps the active network to one of three status texts, stores that text on the application and
 * also returns it.
 */
package com.vellanex.grade9physics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online. The answer is also stored on the application, where the
 * screens read it.
 */
public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		String status = "Not connected to Internet";
		// With no active network, or one that is not connected, the not-connected text stays. Any
		// connected type other than Wi-Fi counts as mobile data.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				status = "Wifi enabled";
			} else {
				status = "Mobile data enabled";
			}
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}
