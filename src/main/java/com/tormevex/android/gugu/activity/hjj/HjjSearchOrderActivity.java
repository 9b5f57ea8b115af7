/*
 * Runs an order search on the same pattern as the needs search. The order layout is inflated and
 * bound, and an order list fragment is created from the edit text's initial text and attached.
 * Each keyboard search or Enter action passes the current text to that fragment's reSearch. The
 * fragment must exist before any editor action, which formatViews guarantees by creating it before
 * installing the listener.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.fragment.hjj.HjjSearchOrderListFragment;

public class HjjSearchOrderActivity extends BaseActivity {

    @Bind(R.id.at_search_needs_title_edit)
    EditText searchEt;
    @Bind(R.id.at_search_needs_container)
    RelativeLayout container;
    private HjjSearchOrderListFragment fragment;

    @OnClick(R.id.at_search_needs_title_back_bt)
    public void back(View view) {
        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HjjSearchOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjj_search_orders);
        // Must run after setContentView so the generated binder finds the views in this layout.
        ButterKnife.bind(this);

        formatViews();
    }

    private void formatViews() {
        // Builds the fragment through newInstance with the edit text's text at creation time as
        // the first query.
        fragment = HjjSearchOrderListFragment.newInstance(searchEt.getText().toString());
        addFragment(R.id.at_search_needs_fragment_container, fragment);

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Both Enter (unspecified action) and the search key trigger reSearch; returning true
            // marks the action handled.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.reSearch(searchEt.getText().toString());
                return true;
            } else {
                return false;
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
