/*
 * Obtains a network-provider location for a callback, trying a cached fix first, then a last-known
 * fix under half an hour old. Otherwise it registers for updates and polls for a result on a
 * background thread. The polling budget is set by refreshLocation, which clears the cached fix
 * before asking; calling requestLocationInfo directly reuses any fix already cached. Fixes from
 * the listener land in a shared volatile field read by the poller. Results on the polling path are
 * delivered through a Handler bound to the thread that first created the singleton.
 */
package com.qihoo360.replugin.sdk.device;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

public class LocationUtil {
	private static final long HALF_HOUR = 30 * 60 * 1000;

	private static final String TAG = LocationUtil.class.getSimpleName();

	private int maxTime = 5;
	/**
	 * Per-poll sleep in milliseconds, derived in refreshLocation as the total timeout divided by
	 * maxTime.
	 */
	private int timeout = 1000;

	private static volatile LocationUtil instance;
	private volatile Location currentLocation;

	private Handler mHandler;
	private LocationManager locationManager;

	/**
	 * Double-checked lazy init on a volatile field.
	 */
	public static LocationUtil getInstance(Context context) {
		if (instance == null) {
			synchronized (LocationUtil.class) {
				if (instance == null) {
					instance = new LocationUtil(context);
				}
			}
		}
		return instance;
	}

	private LocationUtil(Context context) {
		locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		// new Handler() binds to the calling thread's Looper, so the first getInstance call must
		// come from a thread that has one, such as the main thread.
		mHandler = new Handler();
	}

	public Location getCurrentLocation() {
		return currentLocation;
	}

	public void refreshLocation(LocationCallback callback) {
		refreshLocation(10000, callback);
	}

	public void refreshLocation(int timeout, LocationCallback callback) {
		refreshLocation(timeout, 10, callback);
	}

	public void refreshLocation(int timeout, int maxTime, LocationCallback callback) {
		this.maxTime = maxTime <= 0 ? 10 : maxTime;
		// Splits the total wait into maxTime equal sleeps: the defaults give 10000 / 10 = 1000 ms
		// per poll, and refreshLocation(5000, 0, cb) gives maxTime 10 and 500 ms; integer division
		// means a total below maxTime yields zero-length sleeps.
		this.timeout = timeout <= 0 ? 10000 / this.maxTime : timeout / this.maxTime;
		currentLocation = null;
		requestLocationInfo(callback);
	}

	@SuppressWarnings("ResourceType")
    public void requestLocationInfo(LocationCallback callback) {
		// A fix cached by an earlier call is returned at once, on the caller's thread, without
		// consulting the provider.
		if (currentLocation != null) {
			callback.locationChanged(currentLocation, this);
			return;
		}

		try {
			if (locationManager == null) {
				callback.locationChanged(null, this);
                return;
			}
			boolean isNetEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			Log.d(TAG, "isProviderEnabled=" + isNetEnable);

			Location lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (lastLocation == null) {
				findNewLocation(callback);
			} else {
				long locationTime = lastLocation.getTime();
				long pastTime = System.currentTimeMillis() - locationTime;
				Log.d(TAG, "locTime = " + locationTime + "pastTime = " + pastTime);
				// A last fix is accepted only if its timestamp is positive and its age lies
				// strictly between 0 and 30 minutes; a fix 10 minutes old is used, while one 40
				// minutes old or stamped in the future triggers a fresh request.
				if (locationTime > 0 && pastTime > 0 && pastTime < HALF_HOUR) {
					currentLocation = lastLocation;
					callback.locationChanged(lastLocation, this);
				} else {
					findNewLocation(callback);
				}
			}
		} catch (Exception e) {
			// Failures from the location manager, for example a missing location permission, end
			// with a null location delivered synchronously.
			callback.locationChanged(null, this);
		}
	}

	private void findNewLocation(final LocationCallback callback) {
		currentLocation = null;

		final LocationListener locListener = new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				Log.d(TAG, "onStatusChanged");
			}

			@Override
			public void onProviderEnabled(String provider) {
				Log.d(TAG, "onProviderEnabled");
			}

			@Override
			public void onProviderDisabled(String provider) {
				Log.d(TAG, "onProviderDisabled");
			}

			@Override
			public void onLocationChanged(Location location) {
				Log.d(TAG, "location=" + location);
				if (location != null) {
					Log.d(TAG, "onLocationChanged=" + location.toString());
					currentLocation = location;
					locationManager.removeUpdates(this);
				}
			}
		};
		// Updates arrive on the main looper whatever thread calls this, with no minimum time or
		// distance, so the first fix reported is taken.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locListener, Looper.getMainLooper());

		// Snapshots the budget so that a later refreshLocation changing the fields does not alter
		// this poll loop.
		final int maxTime = this.maxTime;
		final int timeout = this.timeout;
		new Thread() {
			@SuppressWarnings("static-access")
			public void run() {
				// The shared field is checked before each sleep, so a fix is noticed within one
				// timeout interval of arriving; on success the listener has already removed
				// itself.
				for (int i = 0; i < maxTime; i++) {
					Log.d(TAG, "count=" + i);
					final Location found = currentLocation;
					if (found != null) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callback.locationChanged(found, LocationUtil.this);
							}
						});
						return;
					}
					try {
						this.sleep(timeout);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// On giving up, the listener is removed here and the callback receives the fix that
				// arrived during the last sleep, if any, else null.
				locationManager.removeUpdates(locListener);
				final Location last = currentLocation;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.locationChanged(last, LocationUtil.this);
					}
				});
			}
		}.start();
	}

	public interface LocationCallback {
		void locationChanged(Location location, LocationUtil locationUtil);
	}

	public Address getAddress(Context context, double lat, double lon) {
		Address address = null;
		Geocoder gc = new Geocoder(context, Locale.getDefault());
		try {
			// Only the first geocoder result is used; an empty result list, a missing geocoder
			// backend or an I/O error all leave the method returning null.
			address = gc.getFromLocation(lat, lon, 1).get(0);
		} catch (Throwable e) {
		}
		return address;
	}
}
