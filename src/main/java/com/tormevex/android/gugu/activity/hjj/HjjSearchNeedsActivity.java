/*
 * Hosts a search screen. onCreate inflates the layout, binds views through the generated binder,
 * then formatViews creates the list fragment seeded with the edit text's current text and attaches
 * it. A keyboard search action hands the edit text's current text to the fragment's reSearch. The
 * fragment field is therefore set before any editor action can arrive. The back button just
 * finishes the activity.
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
import com.tormevex.android.gugu.fragment.hjj.HjjSearchNeedsListFragment;

public class HjjSearchNeedsActivity extends BaseActivity {

    @Bind(R.id.at_search_needs_title_edit)
    EditText searchEt;
    @Bind(R.id.at_search_needs_container)
    RelativeLayout container;
    private HjjSearchNeedsListFragment fragment;

    @OnClick(R.id.at_search_needs_title_back_bt)
    public void back(View view) {
        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HjjSearchNeedsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjj_search_needs);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout, and formatViews needs searchEt to be non-null.
        ButterKnife.bind(this);

        formatViews();
    }

    private void formatViews() {
        // The first query is whatever the edit text holds at creation time; later queries go
        // through reSearch instead of a new fragment.
        fragment = HjjSearchNeedsListFragment.instance(searchEt.getText().toString());
        addFragment(R.id.at_search_needs_fragment_container, fragment);

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_UNSPECIFIED is also the action id reported for a hardware Enter key, so
            // both Enter and the keyboard search button run the search; returning true consumes
            // the action.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.reSearch(searchEt.getText().toString());
                return true;
            } else {
                // Any other action returns false so the framework applies its default handling.
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
