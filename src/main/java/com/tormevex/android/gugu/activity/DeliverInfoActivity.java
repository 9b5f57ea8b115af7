/*
 * Lets the user create or edit a delivery address and save it to the server. onCreate binds the
 * views, marks starred labels in red, fills the fields from an Address passed in the intent, and
 * builds the region picker, whose choice sets pickerRegionId and the region text. saveAddress
 * checks the required fields, copies all inputs into mAddress, sends it through
 * ServerProxy.addOrModifyAddress, and on success returns RESULT_OK to the caller.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.dialog.PickAddressDialog;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Address;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;

/**
 * 功能描述：收货地址
 */
public class DeliverInfoActivity extends BaseActivity
{
    /**
     * 要修改的地址实体
     */
    public static final String addressKey = "addressKey";


    @Bind(R.id.at_deliver_info_save)
    Button mBtnSave;
    @Bind(R.id.at_deliver_info_contact)
    EditText mContactEt;
    @Bind(R.id.at_deliver_info_phone)
    EditText mphoneEt;
    @Bind(R.id.at_deliver_info_labcall)
    EditText mLabcallEt;
    @Bind(R.id.at_deliver_info_region_name)
    EditText mRegionNameEt;
    @Bind(R.id.at_deliver_info_address_detail)
    EditText mAddressDetailEt;

    @Bind(R.id.at_deliver_info_container)
    LinearLayout deliverInfoContainer;

    /**
     * Created in onCreate; showAddressPick relies on that having happened.
     */
    PickAddressDialog pickAddressDialog;

    @OnClick(R.id.at_deliver_info_region_name)
    public void showAddressPick()
    {
        pickAddressDialog.show();
    }


    /**
     * Null when adding a new address; when editing, it is the passed-in Address, reused on save so
     * any fields not set here are kept.
     */
    private Address mAddress;
    /**
     * The region id saved with the address stays 0 until populateAddress or the picker sets it.
     */
    private Long pickerRegionId = 0l;


    @OnClick(R.id.at_deliver_info_save)
    public void saveAddress(View view)
    {
        // The phone field is not part of this check, so it may be left empty; the other four must
        // all be filled.
        if (AlgorithmicUtils.hasEmpty(
                mContactEt.getText().toString(),
                mLabcallEt.getText().toString(),
                mRegionNameEt.getText().toString(),
                mAddressDetailEt.getText().toString()))
        {
            Toasts.show(getContext(), "必填项不能为空");
            return;
        }
        if (mAddress == null) mAddress = new Address();
        mAddress.setLinkMan(mContactEt.getText().toString());
        mAddress.setCellphone(mphoneEt.getText().toString());
        mAddress.setLabCall(mLabcallEt.getText().toString());
        mAddress.setRegionName(mRegionNameEt.getText().toString());
        mAddress.setAddress(mAddressDetailEt.getText().toString());
        mAddress.setRegionId(pickerRegionId);
        ServerProxy.addOrModifyAddress(mAddress, res ->
        {
            // A Success code closes the screen with RESULT_OK; any other code shows its reason and
            // keeps the form open for another try.
            if (res.getCode() == ResultCode.Success)
            {
                setResult(RESULT_OK);
                finish();
            } else Toasts.show(this, res.getCode().reason);
        }, (VolleyError error) -> Toasts.show(this, Resources.string(R.string.common_msg_netwrong)));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_info);

        ButterKnife.bind(this);
        formatViews();

        Bundle bundle = getIntent().getExtras();
        // This extra is present only when editing; without it the form starts empty.
        if (bundle.containsKey(addressKey))
            mAddress = (Address) bundle.getSerializable(addressKey);

        populateAddress();

        // The callback receives only the region name and reads the id from the dialog itself, so
        // both values are updated together here.
        pickAddressDialog = new PickAddressDialog(this, regionName ->
                {
                    pickerRegionId = pickAddressDialog.getRegionId().longValue();
                    mRegionNameEt.setText(regionName);
                }
        );
    }

    private void populateAddress()
    {
        if (mAddress == null) return;
        mContactEt.setText(mAddress.getLinkMan());
        mphoneEt.setText(mAddress.getCellphone());
        mLabcallEt.setText(mAddress.getLabCall());
        mRegionNameEt.setText(mAddress.getRegionName());
        mAddressDetailEt.setText(mAddress.getAddress());
        pickerRegionId = mAddress.getRegionId();
    }

    private void formatViews()
    {
        // Only TextViews tagged lab are visited. Each one whose text starts with * has that star
        // redrawn in text_red, so *Contact becomes a red * followed by Contact.
        new ViewTree(deliverInfoContainer).foreach(view ->
        {
            TextView tv = (TextView) view;
            final String content = tv.getText().toString();
            if (content.startsWith("*"))
                tv.setText(new SpannableStringBuilder()
                        .append(new Font("*").color(Resources.color(R.color.text_red)))
                        .append(content.substring(1)));
        }, view -> view instanceof TextView && view.getTag() != null
                &&
                view.getTag().equals("lab"));
    }
}
