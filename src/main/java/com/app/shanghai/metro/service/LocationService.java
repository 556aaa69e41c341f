/*
 * Gets the device location through the AMap client. If a fix less than 20 seconds old exists, it
 * is returned at once. Otherwise a new continuous client is started. The last successful fix and
 * its time are static, so every instance shares them. The caller's listener is stored and called
 * once by the client callback with the next result, success or error. It is then cleared, so later
 * periodic updates only refresh the cache.
 */
package com.app.shanghai.metro.service;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService {

	public Context mContext;
	public AMapLocationClient mLocationClient = null;//定位发起端
	public AMapLocationClientOption mLocationOption = null;//定位参数

	/**
	 * Shared by all instances and written only by results whose error code is 0.
	 */
	private static AMapLocation mAMapLocation;
	/**
	 * Wall-clock millis of the last successful fix; it starts at 0, so the first call always
	 * starts the client.
	 */
	private static long mCurrTime;

	private OnLocationChangeListener mOnLocationChangeListener;
	/**
	 * 定位回调
	 * */
	public AMapLocationListener mLocationListener = new AMapLocationListener() {
		{
			if (Boolean.FALSE) {
				Log.v("hackbyte ", ClassVerifier.class.toString());
			}
		}

		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			if(amapLocation != null){
				// Only error code 0 results are cached. Failed results still reach the pending
				// listener so the caller can read the error code.
				if(amapLocation.getErrorCode() == 0){
					mAMapLocation = amapLocation;
					mCurrTime = System.currentTimeMillis();

					if(mOnLocationChangeListener!=null){
						mOnLocationChangeListener.onLocationChanged(amapLocation);
						// Clearing makes delivery one-shot: the client keeps reporting every 10
						// seconds, but later results only update the cache.
						mOnLocationChangeListener = null;
					}
				}
				else{
					if(mOnLocationChangeListener!=null){
						mOnLocationChangeListener.onLocationChanged(amapLocation);
						mOnLocationChangeListener = null;
					}
				}
			}
		}
	};

	public LocationService() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	/**
	 * 获取地址，
	 * @param context
	 */
	public void getLocationInfo(Context context, OnLocationChangeListener onLocationChangeListener){
		//相隔20秒重新获取一遍
		if(System.currentTimeMillis() - mCurrTime < 20L * 1000 && mAMapLocation!=null){
			// Example: fix at 100000 ms, call at 115000 ms gives a difference of 15000, below
			// 20000, so the cached fix is delivered synchronously and the client is left
			// untouched.
			onLocationChangeListener.onLocationChanged(mAMapLocation);
		}
		else {
			// Only one listener can wait; a second call before the first result replaces it, and
			// the first never hears back.
			mOnLocationChangeListener = onLocationChangeListener;
			if (mLocationClient != null) {
				// The old client is stopped and destroyed before it is replaced, so two clients
				// never feed the same callback.
				mLocationClient.stopLocation();
				mLocationClient.onDestroy();
			}
			mLocationClient = new AMapLocationClient(context);
			mLocationClient.setLocationListener(mLocationListener);

			mLocationOption = new AMapLocationClientOption();
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// Continuous mode at a 10 second interval: the client keeps running after the first
			// result until the next refresh replaces it.
			mLocationOption.setOnceLocation(false);
			mLocationOption.setOnceLocationLatest(false);
			mLocationOption.setInterval(10 * 1000);
			mLocationOption.setNeedAddress(true);
			mLocationOption.setHttpTimeOut(20 * 1000);
			mLocationClient.setLocationOption(mLocationOption);
			mLocationClient.startLocation();
		}
	}

	public interface OnLocationChangeListener{
		Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

		void onLocationChanged(AMapLocation amapLocation);
	}
}
