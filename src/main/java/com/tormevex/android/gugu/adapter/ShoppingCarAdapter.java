/*
 * Drives a pinned-section shopping cart list whose rows are pairs of an ItemIndex and a type, 0
 * for supplier headers that stay pinned and 1 for goods. Selection is kept in two lists, selected
 * items and selected supplier ids, which the header and item checkboxes update together, so
 * ticking a header selects its goods and selecting every good ticks its header. A long press on a
 * good asks for confirmation, deletes it through CarBo and prunes the rows, the supplier map and
 * the selection. Each notifyDataSetChanged redraws the rows and posts a SelectedChangeEvent on the
 * bus.
 */
package com.tormevex.android.gugu.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GoodsDetailActivity;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.widget.PinnedSectionListView;
import com.tormevex.android.gugu.widget.ViewOrderItem;
import com.fennemex.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingCarAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	/**
	 * The second half of each row pair holds one of these two values, and getItemViewType returns
	 * it as is, so rows must use only 0 or 1 to stay within getViewTypeCount.
	 */
	public static final Integer SECTION = 0;
	public static final Integer ITEM = 1;
	private Context context;
	private List<Pair<ItemIndex, Integer>> list;
	/**
	 * Kept apart from the selected supplier ids: the click handlers add a supplier id when all of
	 * its items become selected and drop it when any of them is unselected.
	 */
	private List<ItemIndex> selectedItems = new ArrayList<>();
	private List<Integer> selectedGroupItems = new ArrayList<>();

	/**
	 * Maps a supplier id to that supplier's items; it stays null until cleanAndAdd sets it, and
	 * selectAll, isAllSelected's loop and the checkbox and delete handlers all read it.
	 */
	private Map<Integer, List<ItemIndex>> itemListMap;

	public ShoppingCarAdapter(Context context, List<Pair<ItemIndex, Integer>> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * A null list leaves both the rows and the map unchanged; selections are never cleared here,
	 * so items missing from the new list can stay selected.
	 */
	public void cleanAndAdd(List<Pair<ItemIndex, Integer>> list, Map<Integer, List<ItemIndex>> itemListMap) {
		if (list == null) {
			return;
		}
		this.list = list;
		this.itemListMap = itemListMap;
		notifyDataSetChanged();
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == SECTION;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Pair<ItemIndex, Integer> getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).second;
	}

	public List<ItemIndex> getSelectedItems() {
		return selectedItems;
	}

	public void selectAll() {
		// Clears the selection first, so items already selected are not added again.
		selectedItems.clear();
		selectedGroupItems.clear();
		// Only rows marked ITEM are gathered, so header rows never enter selectedItems, while
		// every supplier key in the map becomes a selected group.
		selectedItems.addAll(FluentIterable.from(FluentIterable.from(list).filter(pair -> pair.second == ITEM).toList()).transform(pair -> pair.first).toList());
		selectedGroupItems.addAll(itemListMap.keySet());
		notifyDataSetChanged();
	}

	public void removeAllSelected() {
		selectedItems.clear();
		selectedGroupItems.clear();
		notifyDataSetChanged();
	}

	/**
	 * Every data change also posts a SelectedChangeEvent on the default bus, so subscribers hear
	 * of each selection or list change, including those made by the row click handlers.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		BusProvider.getDefault().post(new SelectedChangeEvent());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// With two view types taken from the row itself, the ListView recycler passes back only a
		// convertView of the same type, so the tag cast matches the inflated layout.
		int type = getItemViewType(position);

		if (type == SECTION) {
			GroupItemViewWrapper wrapper;
			if (convertView == null) {
				convertView = View.inflate(parent.getContext(), R.layout.adapter_car_title, null);
				wrapper = new GroupItemViewWrapper(convertView);
				convertView.setTag(wrapper);
			}
			else {
				wrapper = (GroupItemViewWrapper) convertView.getTag();
			}
			wrapper.populate(position);
		}
		else {
			final ChildItemViewWrapper wrapper;
			if (convertView == null) {
				convertView = View.inflate(parent.getContext(), R.layout.adapter_car_child, null);
				wrapper = new ChildItemViewWrapper(convertView);
				convertView.setTag(wrapper);
			}
			else {
				wrapper = (ChildItemViewWrapper) convertView.getTag();
			}
			wrapper.populate(position);
		}

		return convertView;
	}

	/* check box groupCheck */
	private boolean isContainSelected(final ItemIndex itemIndex) {
		// Matches by equal getId values, so a different ItemIndex object carrying the same id
		// counts as selected.
		return FluentIterable.from(selectedItems).anyMatch(itemIndex1 -> itemIndex1.getId().equals(itemIndex.getId()));
	}

	private boolean groupIsSelected(final ItemIndex itemIndex) {
		return FluentIterable.from(selectedGroupItems).anyMatch(selectedSupplierId -> selectedSupplierId.equals(itemIndex.getSupplier_id()));
	}

	private boolean allSiblingSelected(ItemIndex itemIndex) {
		// True when every item the map holds for this item's supplier is found among the selected
		// items by id.
		return FluentIterable.from(itemListMap.get(itemIndex.getSupplier_id())).allMatch(item1 -> isContainSelected(item1));
	}

	/**
	 * Judges by selected supplier ids alone: true only when each supplier key in the map appears
	 * in selectedGroupItems, whatever the item list holds.
	 */
	public boolean isAllSelected() {
		if (AlgorithmicUtils.isEmpty(itemListMap)) {
			return false;
		}
		for (Integer supplierId : itemListMap.keySet()) {
			if (!FluentIterable.from(selectedGroupItems).anyMatch(selectedSupplierId -> selectedSupplierId.equals(supplierId))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public static class SelectedChangeEvent {
	}

	/* group item */
	class GroupItemViewWrapper {
		@Bind(R.id.adapter_car_title_checkbox) CheckBox groupBox;
		@Bind(R.id.adapter_car_title_supply) TextView groupSupply;

		private GroupItemViewWrapper(View view) {
			ButterKnife.bind(this, view);
			groupBox.setWillNotDraw(true);
		}

		/**
		 * Runs on every bind of a recycled row, so the click listener is replaced each time and
		 * captures the current position.
		 */
		public void populate(int position) {
			groupSupply.setText(getItem(position).first.getSupplier());

			groupBox.setChecked(groupIsSelected(getItem(position).first));
			groupBox.setTag(position);
			groupBox.setOnClickListener(v -> {
				// 同父节点的全部选择或取消
				if (((CheckBox) v).isChecked()) {
					selectedItems.addAll(FluentIterable.from(itemListMap.get(getItem(position).first.getSupplier_id())).filter(item1 -> !isContainSelected(item1)).toList());
					selectedGroupItems.add(getItem(position).first.getSupplier_id());
				}
				else {
					selectedItems.removeAll(FluentIterable.from(selectedItems).filter(itemIndex -> itemIndex.getSupplier_id().equals(getItem(position).first.getSupplier_id())).toList());
					selectedGroupItems.removeAll(FluentIterable.from(selectedGroupItems).filter(selectedSupplierId -> selectedSupplierId.equals(getItem(position).first.getSupplier_id())).toList());
				}
				notifyDataSetChanged();
			});
		}
	}

	/* child item */
	class ChildItemViewWrapper {
		@Bind(R.id.adapter_car_child_checkbox) CheckBox childBox;
		@Bind(R.id.adapter_car_child_goods) ViewOrderItem childGoods;
		@Bind(R.id.adapter_car_child_bottom_divider) View bottomDivider;

		private ChildItemViewWrapper(View view) {
			ButterKnife.bind(this, view);
		}

		public void populate(int position) {
			// The divider shows only under the last item of a supplier block, where the next row
			// is a header. Example: rows header, item, item, header, item give VISIBLE at position
			// 2 and GONE at 1 and at 4, the final row.
			if (position < getCount() - 1 && getItem(position + 1).second == SECTION) {
				bottomDivider.setVisibility(View.VISIBLE);
			}
			else {
				bottomDivider.setVisibility(View.GONE);
			}

			final ItemIndex itemIndex = getItem(position).first;
			childGoods.initCarGoods(itemIndex);
			childBox.setChecked(isContainSelected(itemIndex));
			childBox.setTag(position);
			childBox.setOnClickListener(v -> {
				// Checking adds the item and adds its supplier id once all siblings are selected
				// and the id is not there yet; unchecking removes every selected copy by id and
				// drops the supplier id, since the group is no longer fully selected.
				if (((CheckBox) v).isChecked()) {
					selectedItems.add(itemIndex);
					// 判断自身是否为最后选中项，如是则添加父选中
					if (allSiblingSelected(itemIndex) && !groupIsSelected(itemIndex)) {
						selectedGroupItems.add(itemIndex.getSupplier_id());
					}
				}
				else {
					selectedItems.removeAll(FluentIterable.from(selectedItems).filter(itemIndex1 -> itemIndex1.getId().equals(itemIndex.getId())).toList());
					if (groupIsSelected(itemIndex)) {
						selectedGroupItems.removeAll(FluentIterable.from(selectedGroupItems).filter(selectedSupplierId -> selectedSupplierId.equals(itemIndex.getSupplier_id())).toList());
					}
				}
				notifyDataSetChanged();
			});
			// The item id is parsed as a long, so a non-numeric id throws NumberFormatException on
			// click.
			childGoods.setOnClickListener(v -> GoodsDetailActivity.start(context, Long.parseLong(itemIndex.getId())));
			childGoods.setOnLongClickListener(v -> {
				new ConfirmDialog.Builder(context).message("从购物车移除该商品").onPositiveClick((dialog1, which) -> {
					// Runs only on the positive button: the goods are deleted through CarBo, then
					// removed by id from the selection, from the supplier's list in the map and
					// from the rows.
					CarBo.deleteCarGoods(itemIndex);
					// 若已选择 从选中列表移除
					selectedItems.removeAll(FluentIterable.from(selectedItems).filter(item1 -> item1.getId().equals(itemIndex.getId())).toList());
					// 在选项列表移除
					itemListMap.get(itemIndex.getSupplier_id()).removeAll(FluentIterable.from(itemListMap.get(itemIndex.getSupplier_id())).filter(item1 -> item1.getId().equals(itemIndex.getId())).toList());
					// 判断是否为本供应商最后一项, 若是则移除父节点
					List<Pair<ItemIndex, Integer>> sameSupplyItem = FluentIterable.from(list).filter(item1 -> item1.first.getSupplier_id().equals(itemIndex.getSupplier_id())).toList();
					// The filter also catches the supplier's header row, so a count of 2 means the
					// header plus this last item, and both rows and the map entry go. Example: a
					// header with three items gives 4, so only this row is removed.
					if (sameSupplyItem.size() == 2) {
						list.removeAll(sameSupplyItem);
						itemListMap.remove(itemIndex.getSupplier_id());
						selectedGroupItems.removeAll(FluentIterable.from(selectedGroupItems).filter(selectedSupplierId -> selectedSupplierId.equals(itemIndex.getSupplier_id())).toList());
					}
					else {
						list.remove(getItem(position));
					}
					notifyDataSetChanged();
				}).show();
				// Returning true consumes the long press, so lifting the finger does not also fire
				// the click that opens the detail page.
				return true;
			});
		}
	}
}
