package com.selroNex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.SdkUtils;

public class SdkApplication extends Application {
	private final String TAG = Constants.LOG_TAG;
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	private void initDefaults(){

	}
	
	private void initAdjust(){
		String yourAppToken = SdkUtils.getMetaData(appContext, StringDecoder.decode(""));
		String environment = SdkUtils.getMetaData(appContext, StringDecoder.decode(""));
		if(environment.equals(StringDecoder.decode(""))){
			environment = StringDecoder.decode("");
		}else{
			environment = StringDecoder.decode("");
		}
		AdjustConfig config = new AdjustConfig(appContext, yourAppToken, environment);
		config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
			@Override
			public void onAttributionChanged(AdjustAttribution attribution) {
				String trackerToken = attribution.trackerToken;	// the tracker token of the current attribution.
				String trackerName = attribution.trackerName;	// the tracker name of the current attribution.
				String network = attribution.network;	// the network grouping level of the current attribution.
				String campaign = attribution.campaign;	// the campaign grouping level of the current attribution.
				String adgroup = attribution.adgroup;	// the ad group grouping level of the current attribution.
				String creative = attribution.creative;	// the creative grouping level of the current attribution.
				String clickLabel = attribution.clickLabel;	// the click label of the current attribution.
				String adid = attribution.adid;	// the unique Adjust device identifier.
			}
		});
		config.setLogLevel(LogLevel.VERBOSE);	

	    Adjust.onCreate(config);
		Adjust.setEnabled(true);
	    registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
	}

	private static final class AppLifecycleCallbacks implements ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
			Adjust.onPause();
		}

		@Override
		public void onActivityResumed(Activity activity) {
			Adjust.onResume();
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
			SdkUtils.logDebug(Constants.LOG_TAG, StringDecoder.decode("") + activity);
		}
	}
	

}
