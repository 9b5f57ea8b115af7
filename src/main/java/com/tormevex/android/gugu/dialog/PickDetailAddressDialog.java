/*
 * Shows a dialog at the bottom of the screen with a four-tab AddressSelector that steps through
 * province, city, region and a fourth level, then reports the chosen names and the id of the
 * deepest chosen level. Provinces, cities and regions come from the local address table, split by
 * type 1, 2 and 3 and linked by parent id. Fourth-level entries come from ServerProxy.getRegion4
 * for the chosen region. Clicking an item records the choice in the current* fields and moves down
 * one level, and switching tabs rebuilds that level's list from those fields.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrinex.AddressSelector;
import com.lorrinex.CityInterface;
import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.fennemex.collect.FluentIterable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action2;

/**
 * 级联的地址选择器
 *
 */
public class PickDetailAddressDialog extends Dialog {

    public static final String TAG = "com.tormevex.android.gugu.dialog.PickDetailAddressDialog";

    @Bind(R.id.dialog_address_cancel)TextView mCancel;
    @Bind(R.id.dialog_address_ok)TextView mOk;
    @Bind(R.id.dialog_address_picker_selector)AddressSelector addressSelector;
    /**
     * Receives the comma-joined names and the deepest selected id; it is called from ok and from a
     * fourth-level pick, and both paths dismiss afterwards.
     */
    private final Action2<String, Integer> mResultReceiver;
    private List<DBAddress> mAddressList;
    private List<DBAddress> provinceList;
    private List<DBAddress> cityList;
    private List<DBAddress> regionList;
    /**
     * The choice at each level, null until one is made; getResult, getRegionId and the tab-switch
     * lists all read these fields.
     */
    private CityInterface currentProvince;
    private CityInterface currentCity;
    private CityInterface currentRegion;
    private CityInterface currentOrg;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_address_selector);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0f;
        params.horizontalWeight = 0f;
        getWindow().setAttributes(params);
        ButterKnife.bind(this);
        initAddress();
    }

    /**
     * If the constructor's load has not finished by onCreate, a second load runs and formatViews
     * waits for its result; otherwise the stored list is used at once. In both cases formatViews
     * runs only after mAddressList is set.
     */
    private void initAddress() {
        if(mAddressList == null) {
            new AsyncTask<Void, Void, List<DBAddress>>() {
                @Override
                protected List<DBAddress> doInBackground(Void... params) {
                    return new AddressDao(getContext()).getAddresses();
                }

                @Override
                protected void onPostExecute(List<DBAddress> ad) {
                    super.onPostExecute(ad);
                    mAddressList = ad;
                    formatViews();
                }
            }.execute();
        } else {
            formatViews();
        }
    }

    private void formatViews() {
        addressSelector.setListTextSize(SmartScale.len(13));
        //取消
        mCancel.setOnClickListener(v -> {
            dismiss();
        });
        //确定
        mOk.setOnClickListener(v -> {
            mResultReceiver.call(getResult(), getRegionId());
            dismiss();
        });

        // The list is split by type once here, so the selector handlers only need to filter by
        // parent id.
        provinceList = FluentIterable.from(mAddressList)
                .filter(dbAddress -> dbAddress.getType() == 1)
                .toList();
        cityList = FluentIterable.from(mAddressList)
                .filter(dbAddress -> dbAddress.getType() == 2)
                .toList();
        regionList = FluentIterable.from(mAddressList)
                .filter(dbAddress -> dbAddress.getType() == 3)
                .toList();
        initAddressSelector();
    }

    private String getResult() {
        String province = currentProvince == null ? "" : currentProvince.getCityName();
        String city = "";
        if(currentCity == null) {
            city = "";
        } else {
            city = currentCity.getCityName();
        }
        String region = "";
        if(currentRegion == null) {
            region = "";
        } else {
            region = currentRegion.getCityName();
        }
        String org = "";
        if(currentOrg == null) {
            org = "";
        } else {
            org = currentOrg.getCityName();
        }
        // Joins the names from province down to the fourth level with commas; any part that
        // AlgorithmicUtils.isEmpty reports as empty is left out along with its comma.
        String result = province + (AlgorithmicUtils.isEmpty(city) ? "" : ("," + city)) + (AlgorithmicUtils.isEmpty(region) ? "" : ("," + region)) + (AlgorithmicUtils.isEmpty(org) ? "" : ("," + org));
        return result;
    }

    /**
     * Returns the id of the deepest chosen level, checking the fourth level first. For example,
     * with a region picked but no fourth-level entry, it returns the region's id; with nothing
     * picked, it returns 0.
     */
    private Integer getRegionId() {
        if(currentOrg != null) {
            return currentOrg.getId();
        } else if(currentRegion != null) {
            return currentRegion.getId();
        } else if(currentCity != null) {
            return currentCity.getId();
        } else if(currentProvince != null) {
            return currentProvince.getId();
        }
        return 0;
    }

    public PickDetailAddressDialog(Context context, @NonNull Action2<String, Integer> resultReceiver) {
        super(context, R.style.PickAddressDialog);
        this.mResultReceiver = resultReceiver;
        getAddressList();
    }


    private void initAddressSelector() {
        // There is one tab per level, and both the click position and the tab index give that
        // level: 0 for province through 3 for the fourth level.
        addressSelector.setTabAmount(4);
        addressSelector.setCities(provinceList);
        addressSelector.setOnItemClickListener((selector, city, position) -> {
            switch (position) {
                case 0:
                    // Picking a province clears the city and region choices and lists that
                    // province's cities.
                    currentProvince = city;
                    currentCity = null;
                    currentRegion = null;
                    addressSelector.setCities(FluentIterable.from(cityList)
                            .filter(dbAddress -> dbAddress.getParentId().equals(city.getId()))
                            .toList());
                    break;
                case 1:
                    currentCity = city;
                    currentRegion = null;
                    addressSelector.setCities(FluentIterable.from(regionList)
                            .filter(dbAddress -> dbAddress.getParentId().equals(city.getId()))
                            .toList());
                    break;
                case 2:
                    // The fourth level is not in the local table, so it is fetched for this
                    // region's id. The callback shows the list, or shows a toast when the code is
                    // not Success or the request fails.
                    currentRegion = city;
                    ServerProxy.getRegion4(currentRegion.getId(), response -> {
                        if(response.getCode() == ResultCode.Success) {
                            List<DBAddress> addresses = parseAddress(response.getData());
                            addressSelector.setCities(addresses);
                        } else {
                            Toasts.show(getContext(), "获取机构信息失败");
                        }
                    }, error -> {
                        Toasts.show(getContext(), "获取机构信息失败");
                    });
                    break;
                case 3:
                    // Picking a fourth-level entry delivers the result and closes the dialog at
                    // once, without the ok button.
                    currentOrg = city;
                    mResultReceiver.call(getResult(), getRegionId());
                    dismiss();
                    break;

            }
        });

        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Rebuilds the tab's list from the recorded choices. Tabs 1, 2 and 3 read
                // currentProvince, currentCity and currentRegion, so the level above must already
                // be picked.
                int pos = tab.getIndex();
                switch (pos) {
                    case 0:
                        selector.setCities(provinceList);
                        break;
                    case 1:
                        selector.setCities(FluentIterable.from(cityList)
                                .filter(dbAddress -> dbAddress.getParentId().equals(currentProvince.getId()))
                                .toList());
                        break;
                    case 2:
                        selector.setCities(FluentIterable.from(regionList)
                                .filter(dbAddress -> dbAddress.getParentId().equals(currentCity.getId()))
                                .toList());
                        break;
                    case 3:

                        // Fourth-level entries are not kept, so they are fetched again each time
                        // this tab is opened.
                        ServerProxy.getRegion4(currentRegion.getId(), response -> {
                            if(response.getCode() == ResultCode.Success) {
                                List<DBAddress> addresses = parseAddress(response.getData());
                                selector.setCities(addresses);
                            } else {
                                Toasts.show(getContext(), "获取机构信息失败");
                            }
                        }, error -> {
                            Toasts.show(getContext(), "获取机构信息失败");
                        });

                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });

    }

    /**
     * Maps the response's "rows" array into DBAddress objects with fastjson; returns null when
     * "rows" is missing or getJSONArray throws.
     */
    private List<DBAddress> parseAddress(JSONObject object) {
        if(object.has("rows")) {
            try {
                return JSON.parseArray(object.getJSONArray("rows").toString(), DBAddress.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only stores the list; the views are drawn later by formatViews, which initAddress calls.
     */
    private void getAddressList() {
        new AsyncTask<Void, Void, List<DBAddress>>(){
            @Override protected List<DBAddress> doInBackground(Void... params) {
                return new AddressDao(getContext()).getAddresses();
            }
            @Override protected void onPostExecute(List<DBAddress> ad) {
                super.onPostExecute(ad);
                mAddressList = ad;
            }
        }.execute();
    }
}
