/*
 * Sets up process-wide state when the app starts: it publishes the application context in a static
 * field, registers an HTTP error listener with GysHttpUtils, and caches the shared OSAppManager.
 */
package com.tormevex.android.gugu.application;

import android.app.Application;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.context.OSAppManager;
import com.tormevex.android.gugu.gyshttp.utils.GysHttpUtils;

public class BaseApplication extends Application {
	private OSAppManager mAppManager;
	private Response.ErrorListener httpErrorObserver = null;

	@Override
	public void onCreate() {
		super.onCreate();
		doOnCreate();
		getAppManager();
	}

	private void doOnCreate() {
		// Uses the application-level context, not an activity context, because it is stored in a
		// static field that lasts for the whole process.
		AppContext.appContext = getApplicationContext();
		// The listener's body is empty, so registering it has no visible effect on HTTP errors.
		httpErrorObserver = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		};
		GysHttpUtils.registerObserver(httpErrorObserver);
	}

	/**
	 * Lazily caches the singleton from OSAppManager; onCreate calls this once so later callers get
	 * the cached instance.
	 */
	public OSAppManager getAppManager() {
		if (mAppManager == null) {
			mAppManager = OSAppManager.getAppManager();
		}
		return mAppManager;
	}

}
