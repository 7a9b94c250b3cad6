package com.rensarel.self_service.utils.display;

import android.content.Context;

public class DisplayUtils {
	/**
	 * Height of the status bar at the top of the window, 0 when the system has none.
	 */
	public static int getTopInset(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}
}
