/*
 * Runs the buyer and seller actions on an order: each one shows a dialog, calls ServerProxy, and
 * reports the result through the caller's successAction and failureAction. Accepting, receiving
 * and marking an offline order finished first check two permission codes at the same time, and the
 * action goes ahead as soon as either one is granted. A no-permission failure is shown only after
 * both checks are denied, which the static hasBiao and hasDing flags track across the two
 * callbacks.
 */
package com.tormevex.android.gugu.bo;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.GoodsReceiptActivity;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.dialog.NeedRevertDialog;
import com.tormevex.android.gugu.dialog.NotifyDialog;
import com.tormevex.android.gugu.fragment.OrderListFragment;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Constant;
import com.tormevex.android.gugu.pojo.NeedOrder;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;

public class OrderBo {

	/**
	 * These flags are shared by every call and are reset to true at the start of acceptOrder,
	 * receiveOrder and markOfflineOrderFinished. Each denied check clears its own flag and then
	 * looks at the other one. Example: the biao check is denied first, so hasBiao becomes false
	 * but hasDing is still true and nothing is shown; then the ding check is denied, hasDing
	 * becomes false, hasBiao is already false, and the toast and failure follow.
	 */
	private static boolean hasBiao = true;
	private static boolean hasDing = true;

 	/**
 	 * Reads the lab's credit balance before asking for confirmation. Only a balance strictly
 	 * greater than the price leads to the confirm dialog: a balance of 1000 against a price of 300
 	 * shows 300 to pay and 700 remaining, while a balance equal to the price leads to the
 	 * insufficient-credit notice and failure.
 	 */
 	public static void acceptOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		hasBiao = true;
		hasDing = true;
		ServerProxy.queryLabCount(response -> {
			if (response.getCode() == ResultCode.Success) {
				JSONObject jb = response.getData();
				if (jb.has("labAccount")) {
					try {
						// The labAccount value is turned back into JSON text and parsed with
						// fastjson into UserInfo.LabAccount to read its amount.
						Double amout = JSON.parseObject(jb.get("labAccount").toString(), UserInfo.LabAccount.class).getAmount();
						if (amout.compareTo(order.getPrice()) > 0) {
							new ConfirmDialog.Builder(context)
									.message("当前待支付信用额：￥" + order.getPrice() +
											"\n支付后剩余信用额：￥" + (amout - order.getPrice()))
									.onPositiveClick((DialogInterface dialog, int which) -> {
										// The two role checks run independently. The first one to
										// grant calls toAcceptOrder without waiting for the
										// other.
										final boolean[] granted = {false};
										// A one-element array is used because lambdas can only
										// capture effectively final locals, and its element can
										// still change. It is created on each positive click, so
										// the guard stops toAcceptOrder from running twice when
										// both checks grant.
										ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_shenpi),
												() -> {
													if (!granted[0]) { granted[0] = true; toAcceptOrder(context, order, successAction, failureAction); }
												}, () -> {
													hasBiao = false;
													if (!hasDing) {
														Toasts.show(context, R.string.common_not_permission);
														failureAction.call();
													}
												}, (VolleyError error) -> {
													Toasts.show(context, R.string.common_msg_netwrong);
													failureAction.call();
												});
										ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_shenpi),
												() -> {
													if (!granted[0]) { granted[0] = true; toAcceptOrder(context, order, successAction, failureAction); }
												}, () -> {
													hasDing = false;
													if (!hasBiao) {
														Toasts.show(context, R.string.common_not_permission);
														failureAction.call();
													}
												}, (VolleyError error) -> {
													Toasts.show(context, R.string.common_msg_netwrong);
													failureAction.call();
												});
									}).onDismiss((DialogInterface dialog) -> {
										failureAction.call();
									}).show();
						} else {
							new NotifyDialog.Builder(context)
									.message("机构信用额不足，请联系客服处理！" + "\n客服热线：400-000-0000")
									.show();

							failureAction.call();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Toasts.show(context, "获取机构信用额度失败");
					failureAction.call();
				}
			} else {
				Toasts.show(context, R.string.common_msg_netwrong);
				failureAction.call();
			}
		}, (VolleyError error) -> {
			Toasts.show(context, R.string.common_msg_netwrong);
			failureAction.call();
		});
	}

	/**
	 * No permission check happens here: the entered reason is sent with the order id, and a
	 * non-success response shows the server's message.
	 */
	public static void rejectOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		new NeedRevertDialog.Builder(context).hintMsg("请输入拒绝理由").toastMsg("请填写拒绝理由")
				.onConfirmClickListener((String revert) -> {
					ServerProxy.rejectOrder(order.getId(), revert, response -> {
						if (response.getCode() == ResultCode.Success) {
							successAction.call();
						} else {
							Toasts.show(context, response.getMsg());
							failureAction.call();
						}
					}, (VolleyError error) -> {
						Toasts.show(context, R.string.common_msg_netwrong);
						failureAction.call();
					});
				}).onDismiss((DialogInterface dialog) -> failureAction.call()).show();
	}

 	/**
 	 * Resets the shared permission flags, though the Nanjing branch below never reaches the checks
 	 * that use them.
 	 */
 	public static void receiveOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		hasBiao = true;
		hasDing = true;
 		// Orders whose lab is in the Nanjing region open the receipt screen instead of the dialog,
 		// and neither callback is called on that path.
 		if (Constant.NANJING_REGION == order.getLab().getRegionId().longValue()) {
			GoodsReceiptActivity.start(context, order, OrderListFragment.operationRequest_comfirm);
		} else {
			new ConfirmDialog.Builder(context).message("您是否已收到该订单商品").negativeBtnName("未收货")
					.positiveBtnName("已收货").onPositiveClick((DialogInterface dialog, int which) -> {
						// Uses the same grant-once guard as acceptOrder, with the receipt
						// permission codes.
						final boolean[] granted = {false};
						ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_shouhuo),
								() -> {
									if (!granted[0]) { granted[0] = true; toReceiveOrder(context, order, successAction, failureAction); }
								}, () -> {
									hasBiao = false;
									if (!hasDing) {
										Toasts.show(context, R.string.common_not_permission);
										failureAction.call();
									}
								}, (VolleyError error) -> {
									Toasts.show(context, R.string.common_msg_netwrong);
									failureAction.call();
								});
						ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_shouhuo),
								() -> {
									if (!granted[0]) { granted[0] = true; toReceiveOrder(context, order, successAction, failureAction); }
								}, () -> {
									hasDing = false;
									if (!hasBiao) {
										Toasts.show(context, R.string.common_not_permission);
										failureAction.call();
									}
								},(VolleyError error) -> {
									failureAction.call();
								});
					}).onDismiss((DialogInterface dialog) -> {failureAction.call();}).show();
		}
	}

	/**
	 * Uses neither callback; it only opens the receipt screen with an extra false argument and the
	 * same confirm request code.
	 */
	public static void reReceiveOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		GoodsReceiptActivity.start(context, order, false, OrderListFragment.operationRequest_comfirm);
	}

	/**
	 * Applies the same two-check scheme and the same receipt permission codes as receiveOrder, but
	 * to a NeedOrder, and finishes it through toMarkofflineOrderFinished.
	 */
	public static void markOfflineOrderFinished(Context context, NeedOrder order, Action0 successAction, Action0 failureAction) {
		hasBiao = true;
		hasDing = true;
		new ConfirmDialog.Builder(context).message("是否确认订单已完成").onPositiveClick((DialogInterface dialog, int which) -> {
			final boolean[] granted = {false};
			ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_shouhuo),
					() -> {
						if (!granted[0]) { granted[0] = true; toMarkofflineOrderFinished(context, order, successAction, failureAction); }
					}, () -> {
						hasBiao = false;
						if (!hasDing) {
							Toasts.show(context, R.string.common_not_permission);
							failureAction.call();
						}
					}, (VolleyError error) -> {
						Toasts.show(context, R.string.common_msg_netwrong);
						failureAction.call();
					});
			ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_shouhuo),
					() -> {
						if (!granted[0]) { granted[0] = true; toMarkofflineOrderFinished(context, order, successAction, failureAction); }
					}, () -> {
						hasDing = false;
						if (!hasBiao) {
							Toasts.show(context, R.string.common_not_permission);
							failureAction.call();
						}
					},(VolleyError error) -> {
						failureAction.call();
					});
		}).onDismiss((DialogInterface dialog) -> {failureAction.call();}).show();
	}

	public static void deleteOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		new ConfirmDialog.Builder(context).message("是否确认删除订单").onPositiveClick((DialogInterface dialog, int which) -> {
			ServerProxy.deleteOrder(order.getId(), response -> {
				if (response.getCode() == ResultCode.Success) {
					Toasts.show(context, "当前订单已删除");
					successAction.call();
				} else {
					Toasts.show(context, response.getMsg());
					failureAction.call();
				}
			}, (VolleyError error) -> {
				Toasts.show(context, R.string.common_msg_netwrong);
				failureAction.call();
			});
		}).onDismiss((DialogInterface dialog) -> {failureAction.call();}).show();
	}

	/**
	 * No permission check happens here. On a non-success response, failureAction runs before the
	 * message is shown.
	 */
	public static void sellerReceiveOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		new ConfirmDialog.Builder(context).message("是否确认收货").onPositiveClick((DialogInterface dialog, int which) -> {
			ServerProxy.sellerReceiveOrder(order.getId(), response -> {
				if (response.getCode() == ResultCode.Success) {
					successAction.call();
				} else {
					failureAction.call();
					JSONObject jb = response.getData();
					String msg = response.getMsg();
					// A msg field inside the response data takes precedence over the response's
					// own message; if reading that field fails, the response's message is still
					// shown.
					if(jb.has("msg")){
						try {
							msg = jb.getString("msg");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					Toasts.show(context, msg);
				}
			}, (VolleyError error) -> {
				failureAction.call();
				Toasts.show(context, R.string.common_msg_netwrong);
			});
		}).onDismiss((DialogInterface dialog) -> {failureAction.call();}).show();
	}

	/**
	 * The order id is sent as a String here, while the other ServerProxy calls in this class pass
	 * getId() directly.
	 */
	private static void toAcceptOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		ServerProxy.acceptOrder(String.valueOf(order.getId()), response -> {
			if (response.getCode() == ResultCode.Success) {
				Toasts.show(context, "订单已审核");
				successAction.call();
			} else {
				Toasts.show(context, response.getMsg());
				failureAction.call();
			}
		}, (VolleyError error) -> {
			Toasts.show(context, R.string.common_msg_netwrong);
			failureAction.call();
		});
	}

	private static void toReceiveOrder(Context context, Order order, Action0 successAction, Action0 failureAction) {
		ServerProxy.receiveOrder(order.getId(), response -> {
			if (response.getCode() == ResultCode.Success) {
				// On success, successAction runs only when the notice closes, and with
				// auto-dismiss set, it closes without the user having to tap.
				new NotifyDialog.Builder(context).message("确认收货成功").confirmBtnName("关闭")
						.setAutoDismissAfterMillls(true).onDismiss((DialogInterface dialog) -> successAction.call())
						.show();
			} else {
				Toasts.show(context, response.getMsg());
				failureAction.call();
			}
		}, (VolleyError error) -> {
			Toasts.show(context, R.string.common_msg_netwrong);
			failureAction.call();
		});
	}

	/**
	 * Finishes the order through ServerProxy.finishNeedOrder with the NeedOrder's id.
	 */
	private static void toMarkofflineOrderFinished(Context context, NeedOrder order, Action0 successAction, Action0 failureAction) {
		ServerProxy.finishNeedOrder(order.getId(), response -> {
			if (response.getCode() == ResultCode.Success) {
				Toasts.show(context, "订单已收货");
				successAction.call();
			} else {
				Toasts.show(context, response.getMsg());
				failureAction.call();
			}
		}, (VolleyError error) -> {
			Toasts.show(context, R.string.common_msg_netwrong);
			failureAction.call();
		});
	}
}
