/*
 * Shows a list of departments and their members. onCreate requests the member list from the
 * server. On success it parses the "orgs" array into departments and the "orgRoleMap" object into
 * user lists keyed by department id. It attaches each list to the department with the matching id
 * and rebuilds the screen. Each department gets one inflated item, and each user in it gets a name
 * row, a role row and a one-pixel divider. Departments live in a static list, so the first
 * formatViews call draws whatever that list already holds before any response arrives.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.HjjDepart;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.HjjTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HjjMemberManageActivity extends BaseActivity {
    @Bind(R.id.userInfoContainer)
    LinearLayout userInfoContainer;
    @Bind(R.id.fg_order_center_title)
    HjjTitleView hjjTitleView;

    /**
     * Static, so it is shared by every instance and outlives a recreated activity. parseOrgs
     * replaces it wholesale rather than adding to it.
     */
    static List<HjjDepart> departs = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjj_member_manage);
        ButterKnife.bind(this);

        // Both callbacks run after onCreate has returned. Only UCenterSuccess triggers parsing;
        // any other code leaves the screen as it is without a message.
        ServerProxy.requestMemberListHjj(gysResponse -> {
            if (gysResponse.getCode() == ResultCode.UCenterSuccess) {
                try {
                    // A missing "orgs" or "orgRoleMap" key throws JSONException, which skips
                    // formatViews, so the earlier drawing stays.
                    parseOrgs(gysResponse.getData().getJSONArray("orgs"), gysResponse.getData().getJSONObject("orgRoleMap"));
                    formatViews();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }, volleyError -> {
            Toasts.show(getContext(), "加载失败");
        });

        // Draws immediately from the static list: empty on first launch, otherwise the departments
        // from an earlier load.
        formatViews();
    }


    /**
     * Each key of orgRoleMap is matched against department ids. For example, key "12" holding two
     * user objects becomes a two-user list set on the department whose getId() equals "12".
     * Departments with no matching key are left unchanged.
     */
    private void parseOrgs(JSONArray orgs, JSONObject orgRoleMap) {
        departs =              JSON.parseArray( orgs.toString(), HjjDepart.class);
        Iterator<String> keys = orgRoleMap.keys();
        Map<String, List<HjjDepart.HjjUser>> mapUsers = new HashMap<>();

        while(keys.hasNext()){
            // The try sits inside the loop, so a key whose value is not an array is skipped and
            // the remaining keys are still parsed.
            try {
                String k = keys.next();
                List<HjjDepart.HjjUser> users = JSON.parseArray(orgRoleMap.getJSONArray(k).toString(), HjjDepart.HjjUser.class);
                mapUsers.put(k, users);
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for(HjjDepart depart: departs) {
            if(mapUsers.containsKey(depart.getId())){
                depart.setUsers( mapUsers.get( depart.getId()) );
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void formatViews() {
        // Clearing first makes the second call, after the response, replace the earlier items
        // instead of appending to them.
        userInfoContainer.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();

        for(HjjDepart depart: departs) {
            View itemView = inflater.inflate(R.layout.view_hjj_member_item, null);
            TextView txtDepart = (TextView) itemView.findViewById(R.id.depart);
            TextView txtIsValid = (TextView) itemView.findViewById(R.id.isValid);

            txtDepart.setText(depart.getName());
            // Only two labels exist: valid shows "有效" and invalid shows "无效".
            txtIsValid.setText(depart.isValid() ? "有效" : "无效");

            TableLayout tableLayout = (TableLayout) itemView.findViewById(R.id.userRowContainer);

            // A department without a user list still gets its item, with an empty table.
            if (depart != null && depart.getUsers() != null) {
                for (HjjDepart.HjjUser user : depart.getUsers()) {
                    View viewItemItem = inflater.inflate(R.layout.view_hjj_member_item_item, null);
                    TextView txtItemItemTitle = (TextView) viewItemItem.findViewById(R.id.row_title);
                    TextView txtItemItemValue = (TextView) viewItemItem.findViewById(R.id.row_value);

                    txtItemItemTitle.setText("用户名：");
                    // The three fields are joined by single spaces into one value cell.
                    txtItemItemValue.setText(user.getUsername() + " " + user.getRealname() + " " + user.getCellpone());

                    tableLayout.addView(viewItemItem);

                    View viewItemItem2 = inflater.inflate(R.layout.view_hjj_member_item_item, null);
                    TextView txtItemItemTitle2 = (TextView) viewItemItem2.findViewById(R.id.row_title);
                    TextView txtItemItemValue2 = (TextView) viewItemItem2.findViewById(R.id.row_value);

                    txtItemItemTitle2.setText("角色名：");
                    txtItemItemValue2.setText(user.getRoleNamesDisplay());

                    tableLayout.addView(viewItemItem2);

                    // The divider is full width and 1 pixel high, and follows each user's pair of
                    // rows.
                    View spliter = new View(getContext());
                    spliter.setBackgroundColor(getResources().getColor(R.color.divider_hjj));
                    spliter.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1
                    ));
                    tableLayout.addView(spliter);
                }
            }

            userInfoContainer.addView(itemView);
        }
    }
}
