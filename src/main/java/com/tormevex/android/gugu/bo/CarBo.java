/*
 * Keeps the shopping cart as a JSON array of ItemIndex entries in shared preferences under one
 * key. Each operation reads and parses the whole list, changes that parsed copy, and writes the
 * whole list back, so nothing is held in memory between calls. addCarGoods and deleteCarGoods post
 * CarGoodsChangeEvent on the shared bus, while addNum and subNum post CarGoodsNumChangeEvent.
 */
package com.tormevex.android.gugu.bo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.SharedPreferencesUtils;
import com.tormevex.android.gugu.utils.Toasts;
import com.fennemex.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;

public class CarBo {
	/**
	 * Preference entry that holds the serialized cart; renaming it makes previously saved carts
	 * unreachable.
	 */
	private static final String carGoodesKey = "carGoodesKey";

	public static class CarGoodsChangeEvent {
	}

	public static class CarGoodsNumChangeEvent {
	}

	/**
	 * Counts distinct entries, not summed quantities: two entries with numbers 3 and 4 give 2.
	 */
	public static int getCarGoodsCount() {
		List<ItemIndex> carGoodesList = getCarGoodesList();
		return carGoodesList == null ? 0 : carGoodesList.size();
	}

	/**
	 * The 50 limit counts distinct entries and is checked before merging, so with 50 entries even
	 * adding more of an item already in the cart is refused. When the item's id is already
	 * present, the quantities merge: a stored 2 plus an added 3 gives 5. When nothing is stored
	 * yet, a new one-item list is saved without the limit check.
	 */
	public static boolean addCarGoods(Context context, ItemIndex bo) {
		List<ItemIndex> list = getCarGoodesList();
		if (list != null) {
			if (list.size() >= 50) {
				Toasts.show(context, "购物车最多添加50件商品");
				return false;
			}
			ItemIndex temp = FluentIterable.from(list)
					.firstMatch((ItemIndex item) -> item.getId().equals(bo.getId())).orNull();
			if (temp != null) {
				temp.setNumber(temp.getNumber() + bo.getNumber());
			} else {
				list.add(bo);
			}
		} else {
			list = new ArrayList<>();
			list.add(bo);
		}
		SharedPreferencesUtils.savePreference(carGoodesKey, JSON.toJSONString(list));
		BusProvider.getDefault().post(new CarGoodsChangeEvent());
		return true;
	}

	/**
	 * Works like the ItemIndex overload, but first converts the order item with
	 * createBaseItemIndexByOrderItem; the merge then uses the converted item's number.
	 */
	public static boolean addCarGoods(Context context, OrderItem item) {
		ItemIndex bo = ItemIndex.createBaseItemIndexByOrderItem(item);
		List<ItemIndex> list = getCarGoodesList();
		if (list != null) {
			if (list.size() >= 50) {
				Toasts.show(context, "购物车最多添加50件商品");
				return false;
			}
			ItemIndex temp = FluentIterable.from(list).firstMatch((ItemIndex i) -> i.getId().equals(bo.getId()))
					.orNull();
			if (temp != null) {
				temp.setNumber(temp.getNumber() + bo.getNumber());
			} else {
				list.add(bo);
			}
		} else {
			list = new ArrayList<>();
			list.add(bo);
		}
		SharedPreferencesUtils.savePreference(carGoodesKey, JSON.toJSONString(list));
		BusProvider.getDefault().post(new CarGoodsChangeEvent());
		return true;
	}

	/**
	 * Builds a one-item list with number 10 and prints its fastjson serialization to standard
	 * output; nothing else in this class calls it.
	 */
	public static void main(String[] args) {
		ItemIndex bo = new ItemIndex();
		bo.setNumber(10);
		List<ItemIndex> list = new ArrayList<>();
		list.add(bo);
		System.out.println("---------------" + JSON.toJSONString(list));
	}

	/**
	 * Removes only the first entry whose id matches. When nothing is stored or no entry matches,
	 * nothing is saved and no event is posted.
	 */
	public static void deleteCarGoods(ItemIndex bo) {
		List<ItemIndex> list = getCarGoodesList();
		ItemIndex target = null;
		if (list != null) {
			target = FluentIterable.from(list).firstMatch((ItemIndex s) -> s.getId().equals(bo.getId())).orNull();
		}
		if (target != null) {
			list.remove(target);
			SharedPreferencesUtils.savePreference(carGoodesKey, JSON.toJSON(list).toString());
			BusProvider.getDefault().post(new CarGoodsChangeEvent());
		}
	}

	/**
	 * Unlike the other writers, this posts no event, so bus listeners are not told the cart was
	 * emptied.
	 */
	public static void deleteAll() {
		SharedPreferencesUtils.savePreference(carGoodesKey, "");
	}

	/**
	 * Returns null, not an empty list, when nothing is stored, so callers must check for it. Each
	 * call parses a new list, and changes to it persist only if they are saved back under the same
	 * key.
	 */
	public static List<ItemIndex> getCarGoodesList() {
		String json = SharedPreferencesUtils.getPreference(carGoodesKey, "");
		if (!AlgorithmicUtils.isEmpty(json)) {
			return JSON.parseArray(json, ItemIndex.class);
		}
		return null;
	}

	/**
	 * Saves the list and posts the event even when no entry has the given id.
	 */
	public static void addNum(String carGoodsId) {
		List<ItemIndex> list = getCarGoodesList();
		ItemIndex temp = FluentIterable.from(list).firstMatch((ItemIndex bo) -> bo.getId().equals(carGoodsId)).orNull();
		if (temp != null) {
			temp.setNumber(temp.getNumber() + 1);
		}
		SharedPreferencesUtils.savePreference(carGoodesKey, JSON.toJSON(list).toString());
		BusProvider.getDefault().post(new CarGoodsNumChangeEvent());
	}

	public static void subNum(String carGoodsId) {
		List<ItemIndex> list = getCarGoodesList();
		ItemIndex temp = FluentIterable.from(list).firstMatch((ItemIndex bo) -> bo.getId().equals(carGoodsId)).orNull();
		if (temp != null) {
			// Keeps the quantity at least 1: 3 becomes 2, but 1 stays 1. Taking an item out of the
			// cart goes through deleteCarGoods.
			if (temp.getNumber() > 1) {
				temp.setNumber(temp.getNumber() - 1);
			}
		}
		SharedPreferencesUtils.savePreference(carGoodesKey, JSON.toJSON(list).toString());
		BusProvider.getDefault().post(new CarGoodsNumChangeEvent());
	}
}
