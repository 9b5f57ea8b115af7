/*
 * Shows a product's detail text as three HTML pages, one per tab, with one shown at a time.
 * onCreateView binds the views and installs a radio group listener that hides all three WebViews
 * and then reveals the one belonging to the checked tab. populate fills the pages from a
 * GoodsDetail and relies on the bound fields, so it must run after onCreateView.
 */
package com.tormevex.android.gugu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.GoodsDetail;

public class GoodsDetailInfoFragment extends Fragment {
    @Bind(R.id.fg_goods_detail_info_radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.fg_goods_detail_info_desc_tab)
    RadioButton descTab;
    @Bind(R.id.fg_goods_detail_info_package_tab)
    RadioButton packageTab;
    @Bind(R.id.fg_goods_detail_info_service_tab)
    RadioButton serviceTab;

    @Bind(R.id.fg_goods_detail_info_desc)
    WebView descWebView;
    @Bind(R.id.fg_goods_detail_info_package)
    WebView packageTv;
    @Bind(R.id.fg_goods_detail_info_service)
    WebView serviceTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_detail_info, container, false);
        ButterKnife.bind(this, rootView);

        // Hiding every page first keeps at most one visible; a checked id matching none of the
        // three cases, such as -1 after the group is cleared, leaves all three hidden.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            descWebView.setVisibility(View.GONE);
            packageTv.setVisibility(View.GONE);
            serviceTv.setVisibility(View.GONE);

            switch (i) {
                case R.id.fg_goods_detail_info_desc_tab:
                    descWebView.setVisibility(View.VISIBLE);
                    break;
                case R.id.fg_goods_detail_info_package_tab:
                    packageTv.setVisibility(View.VISIBLE);
                    break;
                case R.id.fg_goods_detail_info_service_tab:
                    serviceTv.setVisibility(View.VISIBLE);
                    break;
            }
        });

        return rootView;
    }

    public void populate(GoodsDetail detail) {

        // A null base URL is passed, so each string is loaded as standalone UTF-8 HTML with no
        // base to resolve relative links against.
        descWebView.loadDataWithBaseURL(null, detail.getDescription(), "text/html", "UTF-8", null);
        packageTv.loadDataWithBaseURL(null, detail.getPackageList(), "text/html", "UTF-8", null);
        serviceTv.loadDataWithBaseURL(null, detail.getService(), "text/html", "UTF-8", null);
    }
}
