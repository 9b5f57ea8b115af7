/*
 * Home screen with a search box, a search button and a title view that offers scanning. A search
 * or enter key on the keyboard, or a tap on the button, opens SearchGoodsActivity with the typed
 * text under defaultSearchStringKey, but only when the text is not empty. The button path also
 * records a custom statistics event first. When the camera scan permission request comes back
 * granted, the fragment opens CodeScanActivity.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.CodeScanActivity;
import com.tormevex.android.gugu.activity.SearchGoodsActivity;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.PermissionUtil;
import com.tormevex.android.gugu.widget.SwitchAppView;
import com.tencent.stat.StatService;

public class GYSHomeFragment extends Fragment {

    @Bind(R.id.fg_gys_home_search_edt)
    EditText searchEdt;
    @Bind(R.id.fg_gys_home_search_btn)
    Button searchBtn;
    @Bind(R.id.fg_gys_title)
    SwitchAppView switchAppView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gys_home, container, false);
        ButterKnife.bind(this, view);
        // Shows the scan entry and hands this fragment to the title view; the request code checked
        // in onRequestPermissionsResult comes from SwitchAppView.
        switchAppView.showScanView();
        switchAppView.setFragment(this);
        searchEdt.setOnEditorActionListener((v, actionId, event)->{
            // IME_NULL covers the enter key. Returning true consumes the action, while false
            // leaves it to the default handling, including when the text is empty.
            if ((actionId == EditorInfo.IME_NULL || actionId==EditorInfo.IME_ACTION_SEARCH)
                    && !AlgorithmicUtils.isEmpty(searchEdt.getText().toString())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("defaultSearchStringKey", searchEdt.getText().toString());
                startActivity(new Intent(getContext(), SearchGoodsActivity.class).putExtras(bundle));
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera scan request code with a granted result opens the scanner; any other
        // code or a denied result does nothing here.
        if (SwitchAppView.camera_scan_permission_requestcode==requestCode
                && PermissionUtil.isGranted(grantResults)) {
            startActivity(new Intent(getContext(), CodeScanActivity.class));
        }
    }

    @OnClick(R.id.fg_gys_home_search_btn)
    public void search(View v){
       // Empty text returns before the statistics event, so a blank search is neither tracked nor
       // started.
       if(AlgorithmicUtils.isEmpty(searchEdt.getText().toString())) return;
        StatService.trackCustomEvent(getContext(),"homeGoodsSearch","");
        Bundle bundle = new Bundle();
        bundle.putSerializable("defaultSearchStringKey",searchEdt.getText().toString());
        startActivity(new Intent(getContext(), SearchGoodsActivity.class).putExtras(bundle));
    }

}
