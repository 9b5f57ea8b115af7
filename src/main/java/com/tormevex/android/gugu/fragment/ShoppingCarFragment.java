/*
 * Shows the cart as a list grouped by supplier, with pinned section rows, a select-all checkbox, a
 * running total of the selected items and an order button. onCreateView binds the views, registers
 * for bus events, adds a spacer header and an empty view, and then loads data through populate.
 * Pulling the header re-runs populate. Bus events for quantity changes and selection changes
 * recompute the total. The bus registration made in onCreateView is undone in onDestroyView.
 */
package com.tormevex.android.gugu.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.OrderConfirmActivity;
import com.tormevex.android.gugu.adapter.MyPinnedSectionListAdapter;
import com.tormevex.android.gugu.adapter.ShoppingCarAdapter;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.ItemIndex;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.PinnedSectionListView;
import com.tormevex.android.gugu.widget.PullToRefreshView;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购单商品列表
 */
public class ShoppingCarFragment extends Fragment {

    @Bind(R.id.fg_shoppingcar_list)
    PinnedSectionListView listView;

    @Bind(R.id.fg_shoppingcar_refresh)
    PullToRefreshView refreshView;

    @Bind(R.id.fg_shoppingcar_list_empty)
    TextView emptyTv;

    @Bind(R.id.fg_shoppingcar_sellected_all_checkbox)
    CheckBox selectedAllBox;

    @Bind(R.id.fg_shoppingcar_sum_info)
    TextView sumInfoTv;

    @Bind(R.id.fg_shoppingcar_create_order_btn)
    Button createOrderBtn;

    /**
     * Created empty in onCreateView; populate replaces its rows each time the cart is loaded.
     */
    ShoppingCarAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_shoppingcar, container, false);
        ButterKnife.bind(this, contentView);
        // Registration lets the @Subscribe methods below receive events; it is paired with
        // unregister in onDestroyView, so each view creation registers once.
        BusProvider.getDefault().register(this);

        // The spacer is 22 scaled units tall and white, and it is added before setAdapter because
        // older ListView versions reject headers added after an adapter.
        View headerView = new View(getContext());
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartScale.len(22)));
        headerView.setBackgroundColor(Resources.color(R.color.bg_white));
        listView.addHeaderView(headerView);
        listView.setEmptyView(emptyTv);
        adapter = new ShoppingCarAdapter(getContext(), new ArrayList<>());
        listView.setAdapter(adapter);

        populate();
        setEventListener();
        return contentView;
    }

    @OnClick(R.id.fg_shoppingcar_create_order_btn)
    public void createOrder() {
        // A null or empty selection falls through to the toast, so the confirm screen only opens
        // with at least one item.
        List<ItemIndex> selectedItems = adapter.getSelectedItems();
        if (selectedItems != null && selectedItems.size() > 0) {
            OrderConfirmActivity.start(getContext(), adapter.getSelectedItems(), true);
        } else {
            Toasts.show(getContext(), "请选择商品");
        }
    }

    @OnClick(R.id.fg_shoppingcar_sellected_all_checkbox)
    public void selectedAllBoxClick(View view) {
        // By the time the click arrives, the checkbox has already toggled, so isChecked reports
        // the state the user just chose.
        CheckBox checkBox = (CheckBox) view;
        boolean checked = checkBox.isChecked();
        if (checked) {
            adapter.selectAll();
        } else {
            adapter.removeAllSelected();
        }
        // Re-applies the user's choice after the adapter call, so the box ends in the clicked
        // state even if something changed it in between.
        checkBox.setChecked(checked);
    }


    @Subscribe
    public void carGoodsNumChanged(CarBo.CarGoodsNumChangeEvent event) {
        updateSumInfo(adapter.getSelectedItems());
    }

    @Subscribe
    public void adapterSelectedChanged(ShoppingCarAdapter.SelectedChangeEvent event) {
        // The select-all box mirrors the adapter, so deselecting one row unticks it and selecting
        // the last row ticks it.
        selectedAllBox.setChecked(adapter.isAllSelected());
        updateSumInfo(adapter.getSelectedItems());
    }

    /**
     * Sums prom_price × number over the selected items; for example, 12.5 × 2 plus 3 × 1 gives 28,
     * shown as "28" with a count of 2. The format allows at most two decimals, so 1234.567 shows
     * as "1,234.57" with locale grouping.
     */
    private void updateSumInfo(List<ItemIndex> selectedItems) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        Double price = new Double(0);
        for (ItemIndex selectedItem : selectedItems) {
            price += selectedItem.getProm_price() * selectedItem.getNumber();
        }
        sumInfoTv.setText(String.format(Resources.string(R.string.shopping_car_sum_info), selectedItems.size(), df.format(price)));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before onCreateView has bound the views, and the null
        // check skips that case.
        if (isVisibleToUser && refreshView != null) {
            refreshView.headerRefreshing();
        }
    }

    private void setEventListener() {
        refreshView.setOnHeaderRefreshListener(view -> populate());
    }

    /**
     * Fetches the cart with CarBo on a background thread, then on the main thread groups the items
     * by supplier id, clears the selection and hands both the flat row list and the map to the
     * adapter.
     */
    private void populate() {
        new AsyncTask<Void, Void, List<ItemIndex>>() {
            @Override
            protected void onPostExecute(List<ItemIndex> data) {
                super.onPostExecute(data);
                // Because this is a HashMap, supplier groups come out in hash order rather than
                // fetch order, while items inside a group keep their fetched order.
                Map<Integer, List<ItemIndex>> dic = new HashMap<>();
                // A null result leaves the map empty, so the adapter gets no rows and the empty
                // view shows.
                if (data != null) {
                    for (ItemIndex itemIndex : data) {
                        if (dic.containsKey(itemIndex.getSupplier_id())) {
                            dic.get(itemIndex.getSupplier_id()).add(itemIndex);
                        } else {
                            List<ItemIndex> itemIndices = new ArrayList<>();
                            itemIndices.add(itemIndex);
                            dic.put(itemIndex.getSupplier_id(), itemIndices);
                        }
                    }
                }

                adapter.removeAllSelected();
                adapter.cleanAndAdd(groupOrder(dic), dic);
                // The refresh header is only completed when pulling is already enabled; pulling is
                // then enabled for later loads either way.
                if (refreshView.isEnablePullTorefresh()) {
                    refreshView.onHeaderRefreshComplete();
                }
                refreshView.setEnablePullTorefresh(true);
            }

            @Override
            protected List<ItemIndex> doInBackground(Void... params) {
                return CarBo.getCarGoodesList();
            }
        }.execute();
    }

    /**
     * Flattens the map into rows: each supplier gets one SECTION row carrying its first item,
     * followed by an ITEM row for each of its items. For example, {7: [a, b], 9: [c]} gives (a,
     * SECTION), (a, ITEM), (b, ITEM), (c, SECTION), (c, ITEM). get(0) is safe because populate
     * creates every list with one item.
     */
    private List<Pair<ItemIndex, Integer>> groupOrder(Map<Integer, List<ItemIndex>> dic) {
        List<Pair<ItemIndex, Integer>> result = new ArrayList<>();
        for (Integer key : dic.keySet()) {
            List<ItemIndex> itemIndices = dic.get(key);
            result.add(new Pair<>(itemIndices.get(0), MyPinnedSectionListAdapter.SECTION));
            for (ItemIndex itemIndex : itemIndices) {
                result.add(new Pair<>(itemIndex, MyPinnedSectionListAdapter.ITEM));
            }
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getDefault().unregister(this);
        super.onDestroyView();
    }
}
