/*
 * Shows a dialog at the bottom of the screen with three cascading number pickers for province,
 * city and region, and hands the chosen names to the caller as one comma-joined string. The data
 * comes from the address table that AddressDao returns, split by type (1, 2 and 3) and linked
 * through parent id. The constructor starts a background load and onCreate binds the views, and
 * whichever of the two finishes second calls setupAddressPickers. Changing the province rebuilds
 * the city and region pickers, and changing the city rebuilds the region picker.
 */
package com.tormevex.android.gugu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.dbhelper.AddressDao;
import com.fennemex.collect.FluentIterable;

import java.util.List;

import rx.functions.Action1;

public class PickAddressDialog extends Dialog {

    public static final String TAG = "com.tormevex.android.gugu.dialog.PickAddressDialog";

    @Bind(R.id.dialog_address_cancel)TextView mCancel;
    @Bind(R.id.dialog_address_confirm)TextView mConfirm;
    @Bind(R.id.dialog_address_province_picker)NumberPicker mProvincePicker;
    @Bind(R.id.dialog_address_city_picker)NumberPicker mCityPicker;
    @Bind(R.id.dialog_address_region_picker)NumberPicker mRegionPicker;
    /**
     * Receives the comma-joined result when confirm is tapped; cancel dismisses without calling
     * it.
     */
    private final Action1<String> mResultReceiver;
    /**
     * Type-1 entries in the same order as the province picker, so a picker value indexes straight
     * into this list.
     */
    private List<DBAddress> provinceList;
    /**
     * Cities of the selected province in city-picker order; the city listener and getResult index
     * it by the city picker's value.
     */
    private List<DBAddress> currentCities;
    /**
     * The full address table, null until the background load in getAddressList completes.
     */
    private List<DBAddress> mAddressList;
    private List<DBAddress> currentRegions;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_selector);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0f;
        params.horizontalWeight = 0f;
        getWindow().setAttributes(params);
        ButterKnife.bind(this);

        //省的变化影响市级和区级的变化
        setPickerValueChangeListener();

        //取消
        mCancel.setOnClickListener(v -> {
            dismiss();
        });
        //确定
        mConfirm.setOnClickListener(v -> {
            mResultReceiver.call(getResult());
            dismiss();
        });

        // The list is still null if the load has not finished yet; in that case onPostExecute does
        // the setup instead.
        if (mAddressList != null) {
            setupAddressPickers();
        }
    }

    /**
     * Fills all three pickers for the starting position: the first province, its cities, and the
     * regions of its first city. Because it reads get(0) on both lists, it needs at least one
     * province and at least one city under the first province.
     */
    private void setupAddressPickers() {
        provinceList = FluentIterable.from(mAddressList)
                .filter(dbAddress -> dbAddress.getType() == 1)
                .toList();
        setupProvincePicker(provinceList);
        currentCities = FluentIterable.from(mAddressList)
                .filter(dbAddress -> dbAddress.getType() == 2 && dbAddress.getParentId().equals(provinceList.get(0).getId()))
                .toList();
        setupCityPicker(currentCities);
        setupRegionPicker(FluentIterable.from(mAddressList)
                .filter(dbAddress -> dbAddress.getType() == 3 && dbAddress.getParentId().equals(currentCities.get(0).getId()))
                .toList());
    }

    public PickAddressDialog(Context context, @NonNull Action1<String> resultReceiver) {
        super(context, R.style.PickAddressDialog);
        this.mResultReceiver = resultReceiver;
        getAddressList();
    }

    private void getAddressList() {
        new AsyncTask<Void, Void, List<DBAddress>>(){
            @Override protected List<DBAddress> doInBackground(Void... params) {
                return new AddressDao(getContext()).getAddresses();
            }
            @Override protected void onPostExecute(List<DBAddress> ad) {
                super.onPostExecute(ad);
                mAddressList = ad;
                // A null picker means onCreate has not bound the views yet; onCreate sets up the
                // pickers itself once it sees the list.
                if (mProvincePicker != null) {
                    setupAddressPickers();
                }
            }
        }.execute();
    }

    /**
     * Reads each name from the picker's displayed values at the current position. City and region
     * are read only when their backing lists are non-empty, so the blank placeholder row never
     * becomes part of the result.
     */
    private String getResult() {
        String province = mProvincePicker.getDisplayedValues()[mProvincePicker.getValue()];
        String city = "";
        if(currentCities == null || currentCities.size() == 0) {
            city = "";
        } else {
            city = mCityPicker.getDisplayedValues()[mCityPicker.getValue()];
        }
        String region = "";
        if(currentRegions == null || currentRegions.size() == 0) {
            region = "";
        } else {
            region = mRegionPicker.getDisplayedValues()[mRegionPicker.getValue()];
        }
        // Any part that AlgorithmicUtils.isEmpty reports as empty is dropped along with its
        // leading comma.
        String result = province + (AlgorithmicUtils.isEmpty(city) ? "" : ("," + city)) + (AlgorithmicUtils.isEmpty(region) ? "" : ("," + region));
        return result;
    }

    /**
     * Returns 0 when the selected city has no regions; otherwise returns the id of the region at
     * the region picker's position.
     */
    public Integer getRegionId() {
        if(currentRegions == null || currentRegions.size() == 0) {
            return 0;
        }else{
            return currentRegions.get(mRegionPicker.getValue()).getId();
        }
    }


    private void setPickerValueChangeListener() {
        // newVal indexes provinceList because the province picker shows that list in the same
        // order.
        mProvincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            currentCities = FluentIterable.from(mAddressList)
                    .filter(dbAddress -> dbAddress.getType() == 2 && dbAddress.getParentId().equals(provinceList.get(newVal).getId()))
                    .toList();
            setupCityPicker(currentCities);
            // Moves the city back to the first entry so that the regions built below, which belong
            // to the first city, match what the picker shows.
            mCityPicker.setValue(0);

            // firstMatch uses the same filter as the city list, so cd is the new province's first
            // city. It is null when the province has no cities, and then the region picker shows
            // its blank row.
            DBAddress cd = FluentIterable.from(mAddressList)
                    .firstMatch(dbAddress -> dbAddress.getType() == 2 && dbAddress.getParentId().equals(provinceList.get(newVal).getId()))
                    .orNull();

            setupRegionPicker(cd != null ? FluentIterable.from(mAddressList)
                    .filter(dbAddress -> dbAddress.getType() == 3 && dbAddress.getParentId().equals(cd.getId()))
                    .toList() : null);
            mRegionPicker.setValue(0);

        });

        mCityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setupRegionPicker(currentCities != null && currentCities.size() > 0 ? FluentIterable.from(mAddressList)
                    .filter(dbAddress -> dbAddress.getType() == 3 && dbAddress.getParentId().equals(currentCities.get(newVal).getId()))
                    .toList() : null);
            mRegionPicker.setValue(0);
        });
    }

    /**
     * A null or empty list leaves one blank row at value 0, so the picker still has a valid range
     * and getRegionId returns 0.
     */
    private void setupRegionPicker(List<DBAddress> addresses) {
        currentRegions = addresses;
        if(addresses == null || addresses.size() == 0) {
            mRegionPicker.setMaxValue(0);
            mRegionPicker.setDisplayedValues(new String[]{" "});
        } else {
            String[] v = FluentIterable.from(addresses)
                    .transform(DBAddress::getName)
                    .toList().toArray(new String[addresses.size()]);
            // The order of these calls keeps the displayed array from ever being shorter than the
            // range. When growing from max 2 to six names, the six-name array is set before max
            // becomes 5. When shrinking from max 5 to three names, max drops to 2 before the
            // three-name array is set.
            if(mRegionPicker.getMaxValue() < addresses.size()) {
                mRegionPicker.setDisplayedValues(v);
                mRegionPicker.setMaxValue(addresses.size() - 1);
            } else {
                mRegionPicker.setMaxValue(addresses.size() - 1);
                mRegionPicker.setDisplayedValues(v);
            }
        }
        mRegionPicker.setMinValue(0);
        mRegionPicker.setWrapSelectorWheel(false);
    }

    private void setupProvincePicker(List<DBAddress> addresses) {
        String[] v = FluentIterable.from(addresses)
                .transform(DBAddress::getName)
                .toList().toArray(new String[addresses.size()]);
        // Uses the same grow and shrink ordering as setupRegionPicker.
        if(mProvincePicker.getMaxValue() < addresses.size()) {
            mProvincePicker.setDisplayedValues(v);
            mProvincePicker.setMaxValue(addresses.size() - 1);
        } else {
            mProvincePicker.setMaxValue(addresses.size() - 1);
            mProvincePicker.setDisplayedValues(v);
        }
        mProvincePicker.setMinValue(0);
        mProvincePicker.setWrapSelectorWheel(false);
    }

    private void setupCityPicker(List<DBAddress> addresses) {
        // Shows a blank row for a province with no cities; getResult then finds currentCities
        // empty and leaves the city out.
        if(addresses == null || addresses.size() == 0) {
            mCityPicker.setMaxValue(0);
            mCityPicker.setDisplayedValues(new String[]{" "});
        }else {
            String[] v = FluentIterable.from(addresses)
                    .transform(DBAddress::getName)
                    .toList().toArray(new String[addresses.size()]);
            if (mCityPicker.getMaxValue() < addresses.size()) {
                mCityPicker.setDisplayedValues(v);
                mCityPicker.setMaxValue(addresses.size() - 1);
            } else {
                mCityPicker.setMaxValue(addresses.size() - 1);
                mCityPicker.setDisplayedValues(v);
            }
        }
        mCityPicker.setMinValue(0);
        mCityPicker.setWrapSelectorWheel(false);
    }


}
