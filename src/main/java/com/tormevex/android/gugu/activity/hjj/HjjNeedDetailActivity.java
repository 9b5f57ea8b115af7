/*
 * Shows one need's detail and lets the user approve it, reject it or choose one of its stores.
 * onCreate takes the need passed through the intent, and init asks the server for the full detail.
 * On success, parseOrder rebuilds dneed from the response and formatViews refreshes the title,
 * need info, product rows, logs, store rows and approve/reject buttons. Each dialog action sends
 * its request through ServerProxy and, on a success code, calls init again so the screen reloads
 * from the server. Network errors only show a toast.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.dialog.HjjNeedPassDialog;
import com.tormevex.android.gugu.dialog.HjjNeedPassTwoDialog;
import com.tormevex.android.gugu.dialog.HjjNeedRejectDialog;
import com.tormevex.android.gugu.dialog.HjjNeedSelectedDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.HjjNeedItemLog;
import com.tormevex.android.gugu.widget.HjjNeedItemNeedInfo;
import com.tormevex.android.gugu.widget.HjjNeedItemNeedStore;
import com.tormevex.android.gugu.widget.HjjNeedItemProductItem;
import com.tormevex.android.gugu.widget.HjjTitleView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HjjNeedDetailActivity extends BaseActivity {
	/**
	 * Extras key under which newInstance stores the serialized need and onCreate reads it back.
	 */
	public static String dnnedKey = "dneedKey";
	@Bind(R.id.fg_order_center_title)
	HjjTitleView titleView;
	@Bind(R.id.needInfo)
	HjjNeedItemNeedInfo hjjNeedItemNeedItem;
	@Bind(R.id.items_container)
	LinearLayout itemsContainer;

	@Bind(R.id.needStoreContainer)
	LinearLayout needStoreContainer;

	@Bind(R.id.btn_confirm)
	Button btn_confirm;
	@Bind(R.id.btn_fail)
	Button btn_fail;

	@Bind(R.id.logs)
	HjjNeedItemLog logs;

	@Bind(R.id.dsh_btn_container)
	RelativeLayout dsh_btn_container;
	/**
	 * Hold the ids from the store row whose select action fired last, set just before the
	 * selection dialog opens.
	 */
	public String selectedNeedId = "";
	public String selectedSelectId = "";
	/**
	 * Starts as the intent's copy and is replaced by the server's version after each successful
	 * detail load; the button handlers read its id and agree flag.
	 */
	HjjDneed dneed = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hjj_need_detail);
		ButterKnife.bind(this);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// init needs a non-null dneed, so the screen must be started with the need stored
			// under dnnedKey, as newInstance does.
			dneed = (HjjDneed) bundle.getSerializable(HjjNeedDetailActivity.dnnedKey);
		}
		init();
	}


	public void init() {
		// A response with a non-success code is ignored here, and the current views stay as they
		// are.
		ServerProxy.requestHjjNeedDetail(dneed.getId(), res -> {
			if (res.getCode() == ResultCode.Success) {
				dneed = parseOrder(res.getData());
				formatViews();
			}
		}, err -> {
			Toasts.show(getContext(), R.string.common_msg_netwrong);
		});
	}


	public static void newInstance(Context context, HjjDneed dneed) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(HjjNeedDetailActivity.dnnedKey, dneed);
		Intent intent = new Intent(context, HjjNeedDetailActivity.class).putExtras(bundle);
		context.startActivity(intent);
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	void formatViews() {
		// The status code picks the enum whose description becomes the screen title.
		CommonEnums.HjjNeedStatus ddlx = CommonEnums.HjjNeedStatus.parseCode(dneed.getStatus());
		titleView.setTitle(ddlx.getDesc());
		//需求信息
		hjjNeedItemNeedItem.init(dneed);
		//产品明细
		initProductItems();
		//日志
		logs.init(dneed.getLogList());
		//初始化需求门店
		initNeedStore(dneed.getStoreList());
		// Approve and reject are shown only while the status code is "1" and the display status
		// equals the needDispl value the server sent. For example, status "1" with display "A" and
		// needDispl "A" shows them, while status "2" hides them whatever the display values are.
		if ("1".equals(dneed.getStatus()) && dneed.getDisplayStatus().equals(dneed.getNeedDispl())) {
			dsh_btn_container.setVisibility(View.VISIBLE);
			btn_confirm.setVisibility(View.VISIBLE);
			btn_fail.setVisibility(View.VISIBLE);
		} else {
			dsh_btn_container.setVisibility(View.GONE);
			btn_confirm.setVisibility(View.GONE);
			btn_fail.setVisibility(View.GONE);
		}
	}

	private void initNeedStore(List<HjjDneed.Store> storeList) {
		// Rows are cleared first because init runs again after each action, and appending would
		// duplicate the stores.
		needStoreContainer.removeAllViews();
		if (dneed.getStoreList() != null) {
			for (HjjDneed.Store item : dneed.getStoreList()) {
				HjjNeedItemNeedStore needStore = new HjjNeedItemNeedStore(getContext());
				// The row's callback fires when its select action is used; the dialog handlers
				// capture needStore so that a cancel or a too-short reason can revert that row
				// with canelConfirm.
				needStore.init(item, dneed.getId(), dneed.isShowSelectButton(), (store, needId, selectId) -> {
					selectedNeedId = needId;
					selectedSelectId = selectId;
					new HjjNeedSelectedDialog.Builder(getContext())
							.cancelOnTouchOutSide(false)
							.onPositiveClick(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String textValue = String.valueOf(((HjjNeedSelectedDialog) dialog).textValue);
									// The selection reason must be at least six characters. For
									// example, a five-character reason shows a toast and reverts
									// the row without sending a request.
									if (textValue != null && textValue.length() >= 6) {
										ServerProxy.requestHjjNeedSelected(needId, selectId, textValue, res -> {
											if (res.getCode() == ResultCode.Success) {
												Toasts.show(getContext(), res.getMsg());
												init();
											}
										}, e -> {
											Toasts.show(getContext(), R.string.common_msg_netwrong);
										});
									} else {
										Toasts.show(getContext(), "中选原因不能少于6个字符");
										needStore.canelConfirm();
									}
								}
							})
							.onNegativeClick(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									needStore.canelConfirm();
								}
							}).build()
							.show();

				});
				needStoreContainer.addView(needStore);
			}
		}

	}

	private void initProductItems() {
		// Cleared for the same reason as the store rows; one product view is then added per need
		// item, in list order.
		itemsContainer.removeAllViews();
		for (HjjDneed.NeedItems needItems : dneed.getNeedItems()) {
			HjjNeedItemProductItem hjjNeedItemProductItem = new HjjNeedItemProductItem(getContext());
			hjjNeedItemProductItem.init(needItems);
			itemsContainer.addView(hjjNeedItemProductItem);
		}
	}


	/**
	 * Builds the need from the yqNeed object, then fills logs from logList, stores from intents,
	 * and three values from isShowSelectButton, needDispl and agreeFlag. Any missing or mistyped
	 * key throws JSONException, which is printed and makes the method return null.
	 */
	protected HjjDneed parseOrder(JSONObject data) {
		try {
			HjjDneed hjjDneed = JSON.parseObject(data.getJSONObject("yqNeed").toString(), HjjDneed.class);
			hjjDneed.setLogList(JSON.parseArray(data.getJSONArray("logList").toString(), HjjDneed.Log.class));
			hjjDneed.setStoreList(JSON.parseArray(data.getJSONArray("intents").toString(), HjjDneed.Store.class));
			hjjDneed.setShowSelectButton(data.getBoolean("isShowSelectButton"));
			hjjDneed.setNeedDispl(data.getString("needDispl"));
			hjjDneed.setAgreeFlag(data.getBoolean("agreeFlag"));
			return hjjDneed;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@OnClick(R.id.btn_confirm)
	public void btn_confirm(View view) {
		// agreeFlag, set by the last detail load, chooses the dialog: one also collects a bidding
		// start, an end and mylxValue, while the plain confirmation sends null for all three.
		if (dneed.isAgreeFlag()) {
			//提交开始时间和期限
			new HjjNeedPassTwoDialog.Builder(getContext())
					.cancelOnTouchOutSide(false)
					.onPositiveClick(new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							HjjNeedPassTwoDialog hjjNeedPassTwoDialog = (HjjNeedPassTwoDialog) dialog;
							String startDateValue = String.valueOf(hjjNeedPassTwoDialog.startDateValue);
							String endDateValue = String.valueOf(hjjNeedPassTwoDialog.endDateValue);
							String mylxValue = String.valueOf(hjjNeedPassTwoDialog.mylxValue);
							// The start date is checked before the end date, so only the first
							// missing one is reported; either check returns without sending.
							if (startDateValue == null || "".equals(startDateValue)) {
								Toasts.show(getContext(), "请选择竞价开始时间");
								return;
							}
							if (endDateValue == null || "".equals(endDateValue)) {
								Toasts.show(getContext(), "请选择竞价结束时间");
								return;
							}
							ServerProxy.requestHjjNeedAgree(dneed.getId(), startDateValue, endDateValue, mylxValue, res -> {
								if (res.getCode() == ResultCode.Success) {
									Toasts.show(getContext(), res.getMsg());
									init();
								} else {
									// Unlike the other requests in this class, a non-success code
									// on this path also shows the server's message.
									Toasts.show(getContext(), res.getMsg());
								}
							}, e -> {
								Toasts.show(getContext(), R.string.common_msg_netwrong);
							});
						}
					}).build().show();
		} else {
			new HjjNeedPassDialog.Builder(getContext())
					.cancelOnTouchOutSide(false)
					.onPositiveClick(new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ServerProxy.requestHjjNeedAgree(dneed.getId(), null, null, null, res -> {
								if (res.getCode() == ResultCode.Success) {
									Toasts.show(getContext(), res.getMsg());
									init();
								}
							}, e -> {
								Toasts.show(getContext(), R.string.common_msg_netwrong);
							});
						}
					}).build().show();
		}

	}

	@OnClick(R.id.btn_fail)
	public void btn_fail(View view) {
		new HjjNeedRejectDialog.Builder(getContext())
				.cancelOnTouchOutSide(false)
				.onPositiveClick(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						HjjNeedRejectDialog hjjNeedRejectDialog = (HjjNeedRejectDialog) dialog;
						CharSequence textValue = hjjNeedRejectDialog.textValue;
						// Same six-character minimum as the selection reason; a shorter reason
						// only shows a toast, and the dialog input is discarded.
						if (textValue != null && textValue.length() >= 6) {
							ServerProxy.requestHjjNeedReject(dneed.getId(), String.valueOf(textValue), res -> {
								if (res.getCode() == ResultCode.Success) {
									Toasts.show(getContext(), res.getMsg());
									init();
								}
							}, e -> {
								Toasts.show(getContext(), R.string.common_msg_netwrong);
							});
						} else {
							Toasts.show(getContext(), "驳回原因不能少于6个字符");
						}

					}
				}).build().show();
	}


}
