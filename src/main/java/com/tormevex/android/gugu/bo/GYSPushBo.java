/*
 * Builds one instance as soon as the class loads, and its constructor registers it on the shared
 * Otto bus, so its @Subscribe methods receive login and logout events. init has an empty body, so
 * calling it only makes sure that loading and registration have happened.
 */
package com.tormevex.android.gugu.bo;

import com.tormevex.android.gugu.utils.BusProvider;
import com.squareup.otto.Subscribe;

public class GYSPushBo {

	private GYSPushBo() {
		BusProvider.getDefault().register(this);
	}

	public static GYSPushBo Instance = new GYSPushBo();


	public void init() {
	}
	@Subscribe
	public void bingPush(UserInfoBo.UserLoginSuccessEvent event) {
		if (UserInfoBo.getUserInfo() == null) {
			return;
		}

	}


	@Subscribe
	public void setSellerTag(UserInfoBo.UserLoginSuccessEvent event) {
		boolean isSeller = UserInfoBo.getInstance().hasSellerRole;
	}

	@Subscribe
	public void UnbindPush(UserInfoBo.UserLogoutEvent event) {
	}

	@Subscribe
	public void delSellerTag(UserInfoBo.UserLogoutEvent event) {
	}

}
