/*
 * Shows a contact screen in which clicking the value of guguItem dials the number it displays.
 */
package com.tormevex.android.gugu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.widget.ItemMenu;

/**
 * 功能描述：联系我们
 */
public class ContactUsActivity extends BaseActivity
{

    @Bind(R.id.at_contact_us_gugu)
    ItemMenu guguItem;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        guguItem.setValueClickActioin(() -> {

            // The value text goes straight into a tel: URI, so 4001234 becomes tel:4001234.
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:"+guguItem.getValue()));

            // 0 is PERMISSION_GRANTED; without CALL_PHONE the click does nothing, because no
            // permission request is made here.
            if(ActivityCompat.checkSelfPermission(getContext(),
                                               android.Manifest.permission.CALL_PHONE) != 0)
                return;
            getContext().startActivity(intent);
        });
    }
}
