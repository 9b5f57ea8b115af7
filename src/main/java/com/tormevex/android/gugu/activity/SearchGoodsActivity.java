/*
 * Shows a goods search screen. On create it reads an optional default query from the launch extras
 * and fills the search box with it, or with a fixed term if none was given. It then embeds a
 * SearchGoodsListFragment for that query and runs a new search when the keyboard's search action
 * fires. Between onCreate and onDestroy it is registered on the event bus. Cart-change events
 * refresh the cart badge from CarBo, and add-to-cart events fly a copy of the tapped product image
 * along a curve onto the cart icon.
 */
package com.tormevex.android.gugu.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.CarBo;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.fragment.SearchGoodsListFragment;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.widget.RoundImageView;
import com.tormevex.android.gugu.widget.ViewOrderItem;
import com.squareup.otto.Subscribe;
import com.tencent.stat.StatService;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends BaseActivity {

    /**
     * Extras key written by start(Context, String) and read back in onCreate.
     */
    public static final String defaultSearchStringKey = "defaultSearchStringKey";

    /**
     * Stays empty when no default was passed, and formatViews then falls back to the fixed term.
     */
    private String defaultSearchString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        // Binding has to happen before formatViews and setCarCount, because both use the bound
        // views.
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey(defaultSearchStringKey)) {
            defaultSearchString = bundle.getString(defaultSearchStringKey);
        }
        formatViews();
        setCarCount();
        // Registered only once the views are ready, because bus handlers call setCarCount and
        // addCart, which touch bound views; onDestroy removes the registration.
        BusProvider.getDefault().register(this);
    }

    public static void start(Context context, String defaultSearchString) {
        Bundle bundle = new Bundle();
        // The value is stored with putSerializable but read with getString in onCreate, which
        // works because a String is what was stored.
        bundle.putSerializable(defaultSearchStringKey, defaultSearchString);
        context.startActivity(new Intent(context, SearchGoodsActivity.class).putExtras(bundle));
    }

    public static void start(Context context) {
        // Starts the screen with no extras, so the search opens on the fallback term.
        context.startActivity(new Intent(context, SearchGoodsActivity.class));
    }

    /**
     * Created in formatViews; the editor listener sends every new query to this same instance.
     */
    private SearchGoodsListFragment fragment;
    @Bind(R.id.tab_red_car_count_tv)
    TextView carCountTv;
    @Bind(R.id.at_search_goodes_title_edit)
    EditText searchEt;
    @Bind(R.id.at_search_goodes_title_car)
    ImageView mCarImg;
    @Bind(R.id.at_search_goodes_container)
    RelativeLayout container;

    @OnClick(R.id.at_search_goodes_title_back_bt)
    public void back(View v) {
        finish();
    }

    @OnClick(R.id.at_search_goodes_title_car_container)
    public void goodesCar(View v) {
        // Opens the tab activity on its shopping car tab instead of a separate cart screen.
        startActivity(GYSTabActivity.getStartIntent(getContext(), Tab.ShoppingCar));
    }

    @Subscribe
    public void observeCarOrder(CarBo.CarGoodsChangeEvent event) {
        setCarCount();
    }

    @Subscribe
    public void addGoodsAnimal(final ViewOrderItem.AddCarEvent event) {
        addCart(event.imageView);
    }

    private void setCarCount() {
        int goodsCount = CarBo.getCarGoodsCount();
        // A count of 0 or less hides the badge; a count of 3, for example, shows the text "3".
        if (goodsCount > 0) {
            carCountTv.setVisibility(View.VISIBLE);
            carCountTv.setText(goodsCount + "");
        } else {
            carCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化
     */
    private void formatViews() {
        if (!AlgorithmicUtils.isEmpty(defaultSearchString)) {
            searchEt.setText(defaultSearchString);
        } else {
            searchEt.setText("热销");
        }
        // The fragment's first query is whatever the box holds after the fallback, so it is either
        // the passed default or the fixed term.
        fragment = SearchGoodsListFragment.instance(searchEt.getText().toString());
        addFragment(R.id.at_search_goodes_fragment_container, fragment);
        //搜索按钮执行搜索
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_UNSPECIFIED is accepted as well as SEARCH, so keyboards that do not
            // report a search action still trigger the search; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                StatService.trackCustomEvent(getContext(), "listGoodsSearch", "");
                fragment.reSearch(searchEt.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy so no bus event reaches the activity after
        // this point.
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    private void addCart(ImageView mImg) {
        // One buffer shared by every animation frame; getPosTan writes the current x and y into
        // it.
        final float[] mCurrentPosition = new float[2];
        final RoundImageView ball = new RoundImageView(getContext());// 动画用的商品图片
        // Only two drawable kinds are handled: a plain BitmapDrawable, or a drawable whose current
        // drawable is a GlideBitmapDrawable.
        if(mImg.getDrawable() instanceof  BitmapDrawable) {
            BitmapDrawable bmp = (BitmapDrawable) mImg.getDrawable();
            ball.setLocalImageBitmap(bmp.getBitmap());
        } else {
            // Glide wraps a square picture shown in a square view in a SquaringDrawable, whose current
            // drawable is Glide's bitmap drawable.
            GlideBitmapDrawable bmp = (GlideBitmapDrawable) mImg.getDrawable().getCurrent();
            ball.setLocalImageBitmap(bmp.getBitmap());
        }
        ball.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params2 = new
                RelativeLayout.LayoutParams(SmartScale.len(80), SmartScale.len(80));
        // The ball is added to container with no placement rules, so it sits at the container's
        // top-left, and the translations below act as container-relative coordinates.
        container.addView(ball, params2);
        int[] tempLoc = new int[2];//获取父布局的坐标
        container.getLocationInWindow(tempLoc);
        int[] startLoc = new int[2];//获取点击的坐标
        mImg.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];//获取终点的坐标
        mCarImg.getLocationInWindow(endLoc);
        // Every position is taken relative to the container. For example, with the container at
        // (0,100) and a 100×100 image at (40,300), startX = 40 + 50 = 90 and startY = 300 − 100 +
        // 50 = 250, which is the image's centre.
        float startX = startLoc[0] - tempLoc[0] + mImg.getWidth()/2;//开始位置X坐标
        float startY = startLoc[1] - tempLoc[1] + mImg.getHeight()/2;//开始位置Y坐标
        // The end point is the cart icon's top-left corner, not its centre. For example, a cart at
        // (600,20) gives toX = 600 and toY = −80.
        float toX = endLoc[0] - tempLoc[0];//结束位置X坐标
        float toY = endLoc[1] - tempLoc[1];//结束位置Y坐标
        Path path = new Path();
        path.moveTo(startX, startY);// 此点为起始点
        // 使用二次贝塞尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大
        path.quadTo(startX + startX / 2, toY, toX, toY);
        // mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // The whole flight takes 900 ms, and the linear interpolator keeps the speed along the
        // curve constant.
        valueAnimator.setDuration(900);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        // On each frame the animated distance is turned into a point on the path, and the ball's
        // translation moves it there.
        valueAnimator.addUpdateListener(animation -> {
            // 当插值计算进行时，获取中间的每个值，
            // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
            float value = (Float) animation.getAnimatedValue();
            // 获取当前点坐标封装到mCurrentPosition
            // boolean getPosTan(float distance, float[] pos, float[] tan) ：
            // 传入一个距离distance(0<=distance<=getLength)，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标。
            // mCurrentPosition此时就是中间距离点的坐标值
            mPathMeasure.getPosTan(value, mCurrentPosition, null);
            // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
            ball.setTranslationX(mCurrentPosition[0]);
            ball.setTranslationY(mCurrentPosition[1]);
        });
        // The end listener below is added right after start, and it still fires when the run
        // finishes.
        valueAnimator.start();
        // 动画结束后的一些操作
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Removing the ball when the flight ends stops each add-to-cart from leaving an extra
            // view in the container.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 把移动的图片imageview从父布局里移除
                container.removeView(ball);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
