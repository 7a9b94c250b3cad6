/*
 * Decides whether the app may proceed by checking the server's maintenance window and Android
 * version range. checkServiceRequirements fetches requirements on the io scheduler, caches the
 * maintenance info in PrefsStore, and fails with ServiceDownForMaintenanceException or
 * ApplicationUpdateRequiredException. checkMaintenance checks only the cached maintenance info,
 * without a network call. Outcomes are reported as Completable errors.
 */
package com.rensarel.self_service.misc;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;
import com.rensarel.self_service.ws.billing.ServiceStatus;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class ServiceRequirementsManager {
	private final PrefsStore preferences;
	private final CbbAuthenticationServiceApi api;

	ServiceRequirementsManager(CbbAuthenticationServiceApi api, PrefsStore preferences) {
		this.api = api;
		this.preferences = preferences;
	}

	public Completable checkServiceRequirements(String versionName) {
		return api
			.getServiceRequirements()
			.flatMapCompletable(requirements -> evaluateRequirements(versionName, requirements))
			.subscribeOn(Schedulers.io());
	}

	public Completable checkMaintenance() {
		ServiceStatus.Maintenance maintenance = preferences.getLocalMaintenance();
		if (isInMaintenanceWindow(maintenance))
			return Completable.error(new ServiceDownForMaintenanceException(pickLocalizedMessage(maintenance.localizedMessage)));
		else
			return Completable.complete();
	}

	private CompletableSource evaluateRequirements(String versionName, ServiceStatus requirements) throws Exception {
		// Saved before any check, so later checkMaintenance calls see the latest server value.
		preferences.setLocalMaintenance(requirements.maintenance);
		if (isInMaintenanceWindow(requirements.maintenance))
			return Completable.error(new ServiceDownForMaintenanceException(pickLocalizedMessage(requirements.maintenance.localizedMessage)));

		ServiceStatus.PlatformVersions platformVersions = requirements.platformsVersions;
		if (platformVersions == null) return Completable.complete();

		ServiceStatus.VersionRange androidVersion = platformVersions.android;
		if (androidVersion == null) return Completable.complete();

		String minimum = androidVersion.minimum;
		String recommended = androidVersion.recommended;

		// The minimum is tested first. For example, with version "2.3", minimum "2.4" and
		// recommended "2.5", the update is mandatory; with "2.4.1", it is optional.
		if (compareVersions(versionName, minimum) < 0)
			return Completable.error(new ApplicationUpdateRequiredException(true));
		if (compareVersions(versionName, recommended) < 0)
			return Completable.error(new ApplicationUpdateRequiredException(false));

		return Completable.complete();
	}

	private boolean isInMaintenanceWindow(ServiceStatus.Maintenance maintenance) {
		org.threeten.bp.Instant now = org.threeten.bp.Instant.now();
		// Both bounds are exclusive: exactly at startDate or endDate counts as outside the window,
		// and a null maintenance is never in it.
		return maintenance != null && now.isAfter(maintenance.startDate) && now.isBefore(maintenance.endDate);
	}

	/**
	 * Only the language is compared, so any Danish default such as "da" or "da_DK" picks Danish.
	 */
	private String pickLocalizedMessage(ServiceStatus.Maintenance.LocalizedText localizedMessage) {
		if (Locale.getDefault().getLanguage().equals(new Locale("da").getLanguage()))
			return localizedMessage.da;
		else
			return localizedMessage.en;
	}

	/**
	 * Returns the difference of the first unequal numeric field, not just its sign. For example,
	 * "1.10.0-beta" against "1.9" gives fields [1,10,0] and [1,9], and the result is 10-9=1. When
	 * the common fields are equal, the longer version counts as newer, so "1.2.0" against "1.2"
	 * gives 1. A non-numeric field throws NumberFormatException.
	 */
	int compareVersions(String v1, String v2) {
		String[] v1_fields = stripSuffix(v1).split("\\.");
		String[] v2_fields = stripSuffix(v2).split("\\.");

		int length = Math.min(v1_fields.length, v2_fields.length);
		for (int i=0 ; i<length; i++) {
			int v1_f = Integer.parseInt(v1_fields[i]);
			int v2_f = Integer.parseInt(v2_fields[i]);

			int dif = v1_f - v2_f;
			if (dif != 0) return dif;
		}

		return v1_fields.length - v2_fields.length;
	}

	private String stripSuffix(String v) {
		// Everything from the first hyphen on is dropped, so "3.1-rc2" compares as "3.1".
		return v.contains("-") ? v.substring(0, v.indexOf('-')) : v;
	}

	public static class ServiceDownForMaintenanceException extends RuntimeException {
		private ServiceDownForMaintenanceException(String message) {
			super(message);
		}
	}

	public static class ApplicationUpdateRequiredException extends RuntimeException {
		/**
		 * True when the version is below the minimum; false when it is only below the recommended
		 * version.
		 */
		public final boolean mandatory;

		private ApplicationUpdateRequiredException(boolean mandatory) {
			this.mandatory = mandatory;
		}
	}
}
