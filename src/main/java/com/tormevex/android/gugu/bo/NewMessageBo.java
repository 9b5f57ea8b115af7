/*
 * Tracks the need ids that have an unread new message, stored as a JSON array in shared
 * preferences. Adding an id posts a NewMessageEvent once and saves it; adding an id already
 * present does nothing; removing an id saves the shortened list.
 */
package com.tormevex.android.gugu.bo;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.SharedPreferencesUtils;
import com.fennemex.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;

/**
 * The logic of NewMessage handler.
 *
 */
public class NewMessageBo {
	public static final String newMessageKey = "newMessageKey";

	/**
	 * Carries the id that was just added, so subscribers know which need got a new message.
	 */
	public static class NewMessageEvent {
		public Long needId;

		public NewMessageEvent(Long needId) {
			this.needId = needId;
		}

	}

	public static void addNewMessage(Long needId) {
		List<Long> needIds = getNewMessageNeedIds();
		if (needIds == null) {
			needIds = new ArrayList<Long>();
		}
		// Compares with longValue because == on two Long objects compares references, and boxed
		// values such as 1000L are not guaranteed to be the same object.
		Long temp = FluentIterable.from(needIds).firstMatch((Long item) -> item.longValue() == needId.longValue())
				.orNull();
		// A duplicate id returns before the event is posted, so each id raises at most one event
		// until it is removed.
		if (temp != null) {
			return;
		}
		BusProvider.getDefault().post(new NewMessageEvent(needId));
		needIds.add(needId);
		SharedPreferencesUtils.savePreference(newMessageKey, JSON.toJSONString(needIds));
	}

	/**
	 * Returns null when nothing is stored; addNewMessage replaces that null with an empty list,
	 * and removeNewMessage returns early on it.
	 */
	public static List<Long> getNewMessageNeedIds() {
		String json = SharedPreferencesUtils.getPreference(newMessageKey, "");
		if (!AlgorithmicUtils.isEmpty(json)) {
			return JSON.parseArray(json, Long.class);
		}
		return null;
	}

	public static void removeNewMessage(Long needId) {
		List<Long> needIds = getNewMessageNeedIds();
		if (needIds == null) {
			return;
		}
		Long temp = FluentIterable.from(needIds).firstMatch((Long item) -> item.longValue() == needId.longValue())
				.orNull();
		if (temp != null) {
			needIds.remove(temp);
			SharedPreferencesUtils.savePreference(newMessageKey, JSON.toJSONString(needIds));
		}
	}
}
