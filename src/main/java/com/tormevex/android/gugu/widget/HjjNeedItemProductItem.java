/*
 * Shows one product entry of a need. The constructor inflates the item layout into this view and
 * binds its children. init copies text from a HjjDneed.NeedItems into those views, and tapping the
 * hjj_zk2 image toggles five detail rows. The expansion state lives in hjj_zk2_expand: expand2
 * flips it, then switchExpand2 applies it to the icon and the rows. switchExpand2 is not called at
 * construction, so the rows keep the visibility the layout gives them until the first tap.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.HjjDneed;

public class HjjNeedItemProductItem extends LinearLayout {

    @Bind(R.id.text_cpmc)
    TextView text_cpmc;
    @Bind(R.id.text_ysje)
    TextView text_ysje;
    @Bind(R.id.text_cgsl)
    TextView text_cgsl;
    @Bind(R.id.row_ckpp)
    TableRow row_ckpp;
    @Bind(R.id.text_ckpp)
    TextView text_ckpp;
    @Bind(R.id.row_ckxh)
    TableRow row_ckxh;
    @Bind(R.id.text_ckxh)
    TextView text_ckxh;
    @Bind(R.id.row_cd)
    TableRow row_cd;
    @Bind(R.id.text_cd)
    TextView text_cd;
    @Bind(R.id.row_pzsm)
    TableRow row_pzsm;
    @Bind(R.id.text_pzsm)
    TextView text_pzsm;
    @Bind(R.id.row_bzxx2)
    TableRow row_bzxx2;
    @Bind(R.id.text_bzxx2)
    TextView text_bzxx2;
    @Bind(R.id.hjj_zk2)
    ImageView hjj_zk2;


    public HjjNeedItemProductItem(Context context) {
        this(context, null);
    }

    public HjjNeedItemProductItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children to this view, which must
        // happen before ButterKnife.bind because binding searches this view's children by id.
        inflate(getContext(), R.layout.view_hjj_need_detail_dsh_item, this);
        ButterKnife.bind(this);
        initView(context);
    }

    /**
     * Starts false, so the first tap turns it true and expands the rows.
     */
    boolean hjj_zk2_expand = false;

    /**
     * Expanded shows the hjj_sq icon and makes the rows VISIBLE; collapsed shows hjj_zk and sets
     * them GONE, which removes them from layout instead of leaving blank space.
     */
    void switchExpand2(ImageView v, boolean expand) {
        if (expand) {
            v.setImageDrawable(getResources().getDrawable(R.drawable.hjj_sq));
            row_ckpp.setVisibility(View.VISIBLE);
            row_ckxh.setVisibility(View.VISIBLE);
            row_cd.setVisibility(View.VISIBLE);
            row_pzsm.setVisibility(View.VISIBLE);
            row_bzxx2.setVisibility(View.VISIBLE);
        } else {
            v.setImageDrawable(getResources().getDrawable(R.drawable.hjj_zk));
            row_ckpp.setVisibility(View.GONE);
            row_ckxh.setVisibility(View.GONE);
            row_cd.setVisibility(View.GONE);
            row_pzsm.setVisibility(View.GONE);
            row_bzxx2.setVisibility(View.GONE);
        }
    }

    /**
     * Example: the state is false, a tap makes it true and the rows appear; a second tap makes it
     * false and hides them again.
     */
    @OnClick(R.id.hjj_zk2)
    public void expand2(ImageView v){
        hjj_zk2_expand = ! hjj_zk2_expand;
        switchExpand2(v, hjj_zk2_expand);
    }

    private void initView(Context context) {

    }


    /**
     * item must not be null; each call overwrites all the texts, so the view can be refilled with
     * another item.
     */
    public void init(HjjDneed.NeedItems item){
        text_cpmc.setText(item.getItemTitle());
        text_ysje.setText(item.getBudget());
        text_cgsl.setText(item.getNum());
        text_ckpp.setText(item.getBrandName());
        text_ckxh.setText(item.getModel());
        // Only the codes "0", "1" and "2" map to labels. Any other value, including null, leaves
        // text_cd empty, because equals is called on the literal and so tolerates null.
        String value = item.getAreaType();
        String valueStr = "";
        if ("0".equals(value)) {
            valueStr = "不限制";
        } else if ("1".equals(value)) {
            valueStr = "进口";
        } else if ("2".equals(value)) {
            valueStr = "国产";
        }
        text_cd.setText(valueStr);

        // getDetail() must not be null. Tags are stripped first and entities decoded after: "<p>A
        // &amp; B</p>" becomes "A &amp; B", then "A & B".
        String detail = item.getDetail().replaceAll("<(.|\\n)+?>", "");
        // On API 24 and above the overload with flags is used. toString drops any spans, so only
        // plain text reaches text_pzsm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text_pzsm.setText(Html.fromHtml(detail, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            text_pzsm.setText(Html.fromHtml(detail).toString());
        }

        text_bzxx2.setText(item.getRemark());
    }
}
