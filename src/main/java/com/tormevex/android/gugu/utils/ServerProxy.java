/*
 * Wraps each server call the app makes in one static method, so screens never build URLs or
 * parameter maps themselves. Every method follows the same path. It fills a fresh RequestParams
 * from its arguments, often adding the logged-in member taken from UserInfoBo. It resolves a
 * relative path through one of the ApiUrl helpers and hands both to a RequestManager factory as a
 * GET, POST or raw-string request. Most responses are parsed into a GysResponse of a given payload
 * class, which reaches the caller's listener. The class keeps no state of its own. Methods that
 * return Request let callers keep the handle; the void ones drop it, so those callers get only
 * their callbacks.
 */
package com.tormevex.android.gugu.utils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.CommonEnums.CommentType;
import com.tormevex.android.gugu.enums.CommonEnums.HjjOrderStatus;
import com.tormevex.android.gugu.enums.CommonEnums.IntentOrderType;
import com.tormevex.android.gugu.enums.CommonEnums.NeedOrderType;
import com.tormevex.android.gugu.enums.CommonEnums.NeedStatus;
import com.tormevex.android.gugu.enums.CommonEnums.OffLineOrderStatus;
import com.tormevex.android.gugu.enums.CommonEnums.OrderStatus;
import com.tormevex.android.gugu.enums.CommonEnums.PayType;
import com.tormevex.android.gugu.fragment.CommonListFragment.OrderListType;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.AccountInfo;
import com.tormevex.android.gugu.pojo.AccountLine;
import com.tormevex.android.gugu.pojo.Address;
import com.tormevex.android.gugu.pojo.CashReward;
import com.tormevex.android.gugu.pojo.CertInfo;
import com.tormevex.android.gugu.pojo.Comment;
import com.tormevex.android.gugu.pojo.Constant;
import com.tormevex.android.gugu.pojo.DBAddress;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.pojo.GoodsDetail;
import com.tormevex.android.gugu.pojo.HjjDepart;
import com.tormevex.android.gugu.pojo.HjjDneed;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.UserInfo;

import java.util.Map;

import rx.functions.Action0;

/**
 * GP系统封装的和服务器交互的接口,主要用于统一管理和服务端交互api。
 *
 */
public class ServerProxy {
    /**
     * Relative endpoint paths kept as constants, unlike the literals inside the methods. They fit
     * the methods that take a caller-supplied url, such as requestNeedList or requestHjjNeedList,
     * which resolve whatever path they get through ApiUrl.httpRequestApi.
     */
    public static final String needMyIntents = "/mobile/didi/need/my-intents";      //我抢到的
    public static final String myNeeds = "/mobile/didi/need/my-needs";                  //我发布的
    public static final String hjjNeeds = "/mobile/yq-need/list";                  //互教部需求

    /**
     * 使用者登录
     *
     * @param username       用户名或手机号
     * @param password       明文密码
     * @param onResponse 结果回调
     * @return 请求的Request
     */
    public static Request login(String username, String password, Response.Listener<GysResponse<String>> onResponse,
                                Response.ErrorListener... errorListeners) {
        // Login sends the username as typed. The password never goes out as entered: only the
        // output of EncoderMD5.EncoderByMd5 is placed in the parameters, so the server must
        // compare against the same digest form.
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", EncoderMD5.EncoderByMd5(password));
        // Login is the only call here that resolves its path through httpUCenterApi instead of
        // httpRequestApi, so it may target a different base than every other request in this
        // class.
        String url = ApiUrl.httpUCenterApi("/ucenter/login");
        return RequestManager.newGetRequest(url, String.class, params, onResponse, errorListeners);
    }

    /**
     * 获取用户的基本信息
     *
     * @param onResponse 获取结果的回调
     * @return 请求的Request
     */
    public static Request requestUserInfo(Response.Listener<GysResponse<UserInfo>> onResponse,
                                          Response.ErrorListener... errorListeners) {
        // Takes no parameters. The server works out which member is online from the request
        // itself, so this must run after a successful login for the result to mean anything.
        RequestParams params = new RequestParams();
        String url = ApiUrl.httpRequestApi("/mobile/member/online-member");
        return RequestManager.newGetRequest(url, UserInfo.class, params, onResponse, errorListeners);
    }

    /**
     * 获取顾客或商家订单
     *
     * @param beginIndex     起始页(从0开始)
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestOrderList(int beginIndex, OrderStatus status, OrderListType orderType, boolean isOrg, Response.Listener<GysResponse<Order>> onResponse,
                                           Response.ErrorListener... errorListeners) {
        // beginIndex is the page offset for the first page and later ones. Every branch below
        // keeps it, because it is put into params before the switch picks a URL.
        RequestParams params = new RequestParams();
        String url = "";
        params.put("beginIndex", beginIndex);

        // Picks the endpoint and status filter from the list type. The order-center branches put
        // status filters directly into the URL query string, while the GuGu branches send them as
        // the orderStatus parameter. An orderType not listed leaves url as the empty string handed
        // to httpRequestApi.
        switch (orderType) {
            case OrderCenter:           //买家-我的订单
            case SellerCenter:          //卖家-订单管理
                // isOrg only matters for OrderCenter: it selects the organisation list over the
                // personal list. For SellerCenter the value is chosen here but overwritten on the
                // next step.
                if (isOrg) {
                    url = "/mobile/order/org-order-list";
                } else {
                    url = "/mobile/order/my-order-list";
                }
                // Runs after the isOrg choice, so a SellerCenter call always ends on the seller
                // list whatever isOrg is. For example, SellerCenter with isOrg true first gets
                // org-order-list, then is replaced by /mobile/seller-order/list.
                if (orderType != OrderListType.OrderCenter) {
                    url = "/mobile/seller-order/list";
                }
                // Default maps to an empty string so the server receives status with no value. Any
                // other status is sent as its numeric code in text form. The value is only used by
                // the final else branch.
                String statusCode = (status == OrderStatus.Default) ? "" : String.valueOf(status.getCode());
                // Some tab statuses cover several server statuses, so they are written as repeated
                // statuses query keys. SHIPPED expands to three: for SellerCenter the url becomes
                // /mobile/seller-order/list?statuses=<SHIPPED>&statuses=<PENDING_DELIVERY>&statuses=<DELIVERYING>,
                // each as its getCode value.
                if(status == OrderStatus.SHIPPED) {
                    url += "?statuses=" + status.getCode();
                    url +="&statuses=" +OrderStatus.PENDING_DELIVERY.getCode();
                    url +="&statuses=" +OrderStatus.DELIVERYING.getCode();
                    break;
                }else if (status == OrderStatus.RECEIPTED) {
                    url += "?statuses=" + status.getCode();
                    url +="&statuses=" +OrderStatus.EVALUATED.getCode();
                    break;
                }else if (status == OrderStatus.WHAT_EVALUATED) {
                    url += "?statuses=" + OrderStatus.RECEIPTED.getCode();
                    break;
                }else if (status == OrderStatus.RECEIPTED_REFUSED) {
                    url += "?checkStatus=" + Constant.checkStatus_REJECTED;
                    break;
                }else{
                    params.put("status", statusCode);
                    break;
                }
            // Both GuGu list types tag the request with the GYS intent-order type, so these lists
            // hold only that kind of intent order. The offline list uses a separate method with
            // the OffLine type.
            case GuGuOrderCenter:       //咕咕我的订单
                url = "/mobile/didi/need/need-order";
                params.put("type", IntentOrderType.GYS.getCode());
                params.put("orderStatus", status == OrderStatus.Default ? "" : String.valueOf(status.getCode()));
                break;
            // Same parameters as GuGuOrderCenter; only the endpoint differs, giving the seller's
            // view of the same intent orders.
            case GuGuSellerCenter:      //咕咕订单管理
                url = "/mobile/didi/need/seller-need-order";
                params.put("type", IntentOrderType.GYS.getCode());
                params.put("orderStatus", status == OrderStatus.Default ? "" : String.valueOf(status.getCode()));
                break;
            default:
        }
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi(url), Order.class, params, onResponse, errorListeners);
    }


    /**
     * 获取互教部组织架构
     *
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestMemberListHjj(Response.Listener<GysResponse<HjjDepart>> onResponse,
                                               Response.ErrorListener... errorListeners) {
        RequestParams params = new RequestParams();
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/mobile-permission/lab-passport-list"), HjjDepart.class, params, onResponse, errorListeners);
    }


    /**
     * 获取顾客线下订单列表
     *
     * @param beginIndex     起始页(从0开始)
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestGuguOffLineOrderList(int beginIndex, OffLineOrderStatus status, OrderListType orderType, boolean isOrg, Response.Listener<GysResponse<Order>> onResponse,
                                                      Response.ErrorListener... errorListeners) {
        // Unlike requestOrderList, status is always sent as a parameter, with Default turned into
        // an empty value. The type is fixed to OffLine, which separates these results from the GYS
        // orders fetched by requestOrderList.
        RequestParams params = new RequestParams();
        params.put("status", status == OffLineOrderStatus.Default ? "" : String.valueOf(status.getCode()));
        params.put("beginIndex", beginIndex);
        params.put("type", IntentOrderType.OffLine.getCode());
        String url = "";
        // Only the two GuGu list types have an endpoint here. Any other orderType leaves url empty
        // before it is resolved.
        switch (orderType) {
            case GuGuOrderCenter:       //咕咕我的订单
                url = "/mobile/didi/need/need-order";
                break;
            case GuGuSellerCenter:      //咕咕订单管理
                url = "/mobile/didi/need/seller-need-order";
                break;
            default:
        }
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi(url), Order.class, params, onResponse, errorListeners);
    }

    /**
     * 获取最新的抢单的信息
     *
     * @param beginIndex     起始页(从0开始)
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestNeedLatest(int beginIndex, String keywords, NeedStatus status, Response.Listener<GysResponse<Dneed>> onResponse,
                                            Response.ErrorListener... errorListeners) {
        // keywords is passed as given, null or empty included. A Default status is sent as an
        // empty value, while other statuses are sent as their code in text form.
        RequestParams params = new RequestParams();
        params.put("beginIndex", beginIndex);
        params.put("keywords", keywords);
        params.put("status", status == NeedStatus.Default ? "" : String.valueOf(status.getCode()));

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/list"), Dneed.class, params, onResponse, errorListeners);
    }

    /**
     * 获取最新的抢单的信息
     *
     * @param beginIndex     起始页(从0开始)
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestNeedLatest(int beginIndex, NeedOrderType type, Response.Listener<GysResponse<Dneed>> onResponse,
                                            Response.ErrorListener... errorListeners) {
        // This overload filters by need type instead of keyword. It also hits
        // /mobile/didi/need/list, so both overloads share one endpoint and differ only in the
        // parameters they send.
        RequestParams params = new RequestParams();
        params.put("beginIndex", beginIndex);
        params.put("type", type.getCode());
        params.put("keywords", "");
        // keywords is forced to an empty string and status to the literal 1, so this overload
        // can't search and always asks for the same status.
        params.put("status", 1);

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/list"), Dneed.class, params, onResponse, errorListeners);
    }

    /**
     * 获取我发布的和我认领的一系列请求
     *
     * @param beginIndex     起始页(从0开始)
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestNeedList(int beginIndex, String url, Integer status, Response.Listener<GysResponse<Dneed>> onResponse,
                                          Response.ErrorListener... errorListeners) {
        // The endpoint comes from the caller, such as the needMyIntents or myNeeds constants
        // above, so one method serves several need lists.
        RequestParams params = new RequestParams();
        // Null or negative status becomes an empty value, meaning no filter. For example, -1 gives
        // "" and 0 gives "0", so a status of 0 is still sent as a real filter.
        params.put("status", status != null && status >= 0 ? ("" + status) : "");
        params.put("beginIndex", beginIndex);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi(url), Dneed.class, params, onResponse, errorListeners);
    }

    /**
     * 获取抢单的数量
     *
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestNeedCount(Response.Listener<GysResponse<String>> onResponse,
                                           Response.ErrorListener... errorListeners) {
        // Takes no parameters and reads the payload as a String, so the caller must parse the
        // count out of the text itself.
        RequestParams params = new RequestParams();
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/need-count"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 获取订单详情
     *
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestNeedOrderDetail(Long needId, Response.Listener<GysResponse<Dneed>> onResponse,
                                                 Response.ErrorListener... errorListeners) {
        // needId is unboxed with longValue(), so a null id throws NullPointerException before any
        // request is built.
        RequestParams params = new RequestParams();
        params.put("id", needId.longValue());
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/show"), Dneed.class, params, onResponse, errorListeners);
    }

    /**
     * 通过ID获取订单详情
     *
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestOrderDetailById(String orderId, Response.Listener<GysResponse<Order>> onResponse,
                                                 Response.ErrorListener... errorListeners) {
        // The order id stays a String here, while the need-detail call uses a Long. The regional
        // variant requestHjjOrderDetailById sends the same parameter to a different endpoint.
        RequestParams params = new RequestParams();
        params.put("id", orderId);

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/show"), Order.class, params, onResponse, errorListeners);
    }

    /**
     * 验证货
     *
     * @param ids            验证的id
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestCheckGoodIds(Long[] ids, Response.Listener<GysResponse<String>> onResponse,
                                              Response.ErrorListener... errorListeners) {
        // params stays empty because the ids travel in the URL itself. This is also one of only
        // two calls resolved through httpRequestBaseTwoApi rather than httpRequestApi.
        RequestParams params = new RequestParams();
        String url = ApiUrl.httpRequestBaseTwoApi("/mobile/order/scan-item");
        int index = 0;
        // Builds a repeated ids query by hand: the first id gets "?", every later one "&". For ids
        // {5, 9} the suffix is ?ids=5&ids=9. An empty array leaves the URL bare. A null element is
        // concatenated as the text null, and a null array throws.
        for (Long id : ids) {
            if (index == 0) {
                url = url + "?" + "ids=" + id;
            } else {
                url = url + "&" + "ids=" + id;
            }
            index++;
        }
        return RequestManager.newGetRequest(url, String.class, params, onResponse, errorListeners);
    }

    /**
     * 请求收货地址
     *
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requesDeliverAddress(Response.Listener<GysResponse<Address>> onResponse,
                                               Response.ErrorListener... errorListeners) {
        // The address list belongs to the logged-in member. If UserInfoBo holds no user, or any
        // link of getUserInfo().getMember().getId() is null, the call throws before a request
        // exists.
        RequestParams params = new RequestParams();
        params.put("memberId", UserInfoBo.getUserInfo().getMember().getId().longValue());
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/address/list"), Address.class, params, onResponse, errorListeners);
    }

    /**
     * 下单
     *
     * @param intentId       意向单ID
     * @param addressId      地址ID
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request BuyNeedOrder(int type, String intentId, String addressId, int num, Response.Listener<GysResponse<String>> onResponse,
                                       Response.ErrorListener... errorListeners) {
        // Ordering from an intent sends intentId and addressId as strings along with num and type.
        // This is one of the calls sent with newPostRequest instead of GET.
        RequestParams params = new RequestParams();
        params.put("intentId", intentId);
        params.put("addressId", addressId);
        params.put("num", num);
        params.put("type", type);
        return RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/didi/need/create-order"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 修改收货地址
     *
     * @param address        地址
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request addOrModifyAddress(Address address, Response.Listener<GysResponse<String>> onResponse,
                                             Response.ErrorListener... errorListeners) {
        // One method both adds and edits an address, and the choice hangs on address.getId(). A
        // null id means add, with no id parameter. A non-null id means modify, and that id is
        // sent.
        RequestParams params = new RequestParams();
        if (address.getId() != null)
            params.put("id", address.getId().longValue());
        params.put("linkMan", address.getLinkMan());
        params.put("cellphone", address.getCellphone());
        params.put("labCall", address.getLabCall());
        params.put("address", address.getAddress());
        // regionId is unboxed, so it must be set even when adding a new address. The other fields
        // are passed through as they are, even when null.
        params.put("regionId", address.getRegionId().longValue());
        // The getId null check is repeated here so the endpoint always matches whether an id
        // parameter was added above.
        return RequestManager.newPostRequest(ApiUrl.httpRequestApi(address.getId() == null ? "/mobile/address/addAddress" : "/mobile/address/modify"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 抢单
     *
     * @param intent         意向单
     * @param needId         订单ID
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request robNeedOrderInfo(DdidiIntent intent, String needId, String predictDeliverTime, Response.Listener<GysResponse<String>> onResponse,
                                           Response.ErrorListener... errorListeners) {
        // Sends one claim on a need, built from the DdidiIntent fields plus the need id and
        // delivery time supplied separately. num and price are unboxed with intValue and
        // doubleValue, so both must be non-null.
        RequestParams params = new RequestParams();
        params.put("itemTitle", intent.getItemTitle());
        params.put("num", intent.getNum().intValue());
        params.put("brandName", intent.getBrandName());
        params.put("itemCode", intent.getItemCode());
        params.put("packageName", intent.getPackageName());

        params.put("price", intent.getPrice().doubleValue());
        params.put("predictDeliverTime", predictDeliverTime);
        params.put("freightFee", intent.getFreightFee());
        params.put("tel", intent.getTel());
        params.put("remark", intent.getRemark());
        params.put("needId", needId);
        // type and payType are optional. Null becomes an empty value; anything else is sent as its
        // text, for example 2 becomes "2".
        params.put("type", intent.getType() == null ? "" : ("" + intent.getType()));
        params.put("payType", intent.getPayType() == null ? "" : ("" + intent.getPayType()));

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/create-intent"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 删除需求信息
     *
     * @param needId         需求信息ID
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request deleteNeed(Long needId, String deleteNote, Response.Listener<GysResponse<String>> onResponse,
                                     Response.ErrorListener... errorListeners) {
        // Deleting a need sends its id together with the reason under msg. The cancel call below
        // uses the same two parameter names on a different endpoint.
        RequestParams params = new RequestParams();
        params.put("id", needId.longValue());
        params.put("msg", deleteNote);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/delete"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 取消订单
     *
     * @param needId         需求信息ID
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request cancelNeed(Long needId, String msg, Response.Listener<GysResponse<String>> onResponse,
                                     Response.ErrorListener... errorListeners) {
        // The same pair of parameters as deleteNeed, but /cancel is called, so the server decides
        // what separates cancelling from deleting.
        RequestParams params = new RequestParams();
        params.put("id", needId.longValue());
        params.put("msg", msg);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/cancel"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 发布需求
     *
     * @param dneed          需求信息
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request publishNeed(Dneed dneed, Response.Listener<GysResponse<String>> onResponse,
                                      Response.ErrorListener... errorListeners) {
        // Copies the form fields of a Dneed one to one into request parameters. Nullable getters
        // pass through unchanged. Only getNum is unboxed, so num is the one field that must be set
        // before publishing.
        RequestParams params = new RequestParams();
        params.put("itemTitle", dneed.getItemTitle());
        params.put("detail", dneed.getDetail());
        params.put("type", dneed.getType());
        params.put("sterilization", dneed.getSterilization());
        params.put("rnaseFree", dneed.getRnaseFree());
        params.put("valueAddedTax", dneed.getValueAddedTax());
        params.put("brandName", dneed.getBrandName());
        params.put("itemCode", dneed.getItemCode());
        params.put("cas", dneed.getCas());
        params.put("packageName", dneed.getPackageName());
        params.put("purityInfo", dneed.getPurityInfo());
        params.put("num", dneed.getNum().intValue());
        params.put("unit", dneed.getUnit());
        params.put("picFilePath", dneed.getPicFilePath());
        params.put("supplyTime", dneed.getSupplyTime());
        params.put("priceInfo", dneed.getPriceInfo());

        // A GET request despite the long field list. Every field, picFilePath and detail included,
        // therefore travels as a request parameter.
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/create"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 修改需求
     *
     * @param dneed          需求信息
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request modifyNeed(Dneed dneed, Response.Listener<GysResponse<String>> onResponse,
                                     Response.ErrorListener... errorListeners) {
        // The same field list as publishNeed plus the id. The id is unboxed, so modifying requires
        // a need that already has a server id. Any field added to publishNeed needs adding here
        // too, or edits will drop it.
        RequestParams params = new RequestParams();
        params.put("id", dneed.getId().longValue());
        params.put("itemTitle", dneed.getItemTitle());
        params.put("detail", dneed.getDetail());
        params.put("type", dneed.getType());
        params.put("sterilization", dneed.getSterilization());
        params.put("rnaseFree", dneed.getRnaseFree());
        params.put("valueAddedTax", dneed.getValueAddedTax());
        params.put("brandName", dneed.getBrandName());
        params.put("itemCode", dneed.getItemCode());
        params.put("cas", dneed.getCas());
        params.put("packageName", dneed.getPackageName());
        params.put("purityInfo", dneed.getPurityInfo());
        params.put("num", dneed.getNum().intValue());
        params.put("unit", dneed.getUnit());
        params.put("picFilePath", dneed.getPicFilePath());
        params.put("supplyTime", dneed.getSupplyTime());
        params.put("priceInfo", dneed.getPriceInfo());

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/modify"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 供应商/代理撤回抢单
     *
     * @param id             抢单ID
     * @param onResponse 获取结果回调
     */

    public static void cancelIntent(Integer id, String note, Response.Listener<GysResponse<String>> onResponse,
                                    Response.ErrorListener... errorListeners) {
        // id is unboxed, so it cannot be null. note carries the withdrawal reason.
        RequestParams params = new RequestParams();
        params.put("id", id.intValue());
        params.put("note", note);

        // The Request created here is discarded, so the caller cannot cancel it and learns the
        // outcome only through onResponse or errorListeners.
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/cancel-intent"), String.class, params, onResponse, errorListeners);
    }

    /***
     * 获取当前用户所有消息
     * @param beginIndex 分页开始
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request getMessage(int beginIndex, Response.Listener<GysResponse<String>> onResponse,
                                     Response.ErrorListener... errorListeners) {
        // A paged message list where beginIndex chooses the offset. The payload is read as a raw
        // String, so the caller decodes the message items.
        RequestParams params = new RequestParams();
        params.put("beginIndex", beginIndex);

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/push-msg/list"), String.class, params, onResponse, errorListeners);
    }

    /***
     * 删除全部信息
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request deleteAllMessage(Response.Listener<GysResponse<String>> onResponse,
                                           Response.ErrorListener... errorListeners) {
        // Clears every message of the current user with an empty parameter set. The server
        // identifies the user from the request itself.
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/push-msg/delete-all"), String.class, new RequestParams(), onResponse, errorListeners);
    }

    /***
     * 删除指定的ID的消息
     * @param id ID
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request deleteMessage(Long id, Response.Listener<GysResponse<String>> onResponse,
                                        Response.ErrorListener... errorListeners) {
        // Deletes a single message by id, which is unboxed and must not be null.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/push-msg/delete"), String.class, params, onResponse, errorListeners);
    }

    /***
     * 读取全部信息
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request readAllMessage(Response.Listener<GysResponse<String>> onResponse,
                                         Response.ErrorListener... errorListeners) {
        // The bulk counterpart of readMessage: it marks all messages read and sends no id.
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/push-msg/read-all"), String.class, new RequestParams(), onResponse, errorListeners);
    }

    /***
     * 读取指定的ID的消息
     * @param id ID
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request readMessage(Long id, Response.Listener<GysResponse<String>> onResponse,
                                      Response.ErrorListener... errorListeners) {
        // Marks one message read. A null id throws while the parameters are being built.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/push-msg/read"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 商品搜索
     *
     * @param keywords       关键字
     * @param onResponse 获取结果回调
     */

    public static Request searchGoods(String keywords, int beginIndex, Response.Listener<GysResponse<Order>> onResponse,
                                      Response.ErrorListener... errorListeners) {
        // Search results are read into the Order payload class, the same one the order lists use,
        // and are paged with beginIndex.
        RequestParams params = new RequestParams();
        params.put("keywords", keywords);
        params.put("beginIndex", beginIndex);

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/item-search/search"), Order.class, params, onResponse, errorListeners);
    }

    /**
     * 验证货的条形码
     *
     * @param orderSn        订单Idcode
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request scanOrder(String orderSn, Response.Listener<GysResponse<Long>> onResponse,
                                    Response.ErrorListener... errorListeners) {
        // Sends the scanned order serial and expects a Long payload, presumably for a follow-up
        // call. Unlike scanCheck it resolves through httpRequestApi.
        RequestParams params = new RequestParams();
        params.put("orderSn", orderSn);

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/scan-order"), Long.class, params, onResponse, errorListeners);
    }

    /**
     * 验证货的条形码
     *
     * @param codeId         订单Idcode
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request scanCheck(String codeId, Response.Listener<GysResponse<Long>> onResponse,
                                    Response.ErrorListener... errorListeners) {
        // The scanned code is sent as a String under id, and the payload is read as a Long.
        RequestParams params = new RequestParams();
        params.put("id", codeId);

        // Uses httpRequestBaseTwoApi like requestCheckGoodIds, so both scan calls may reach a
        // different base from scanOrder.
        return RequestManager.newGetRequest(ApiUrl.httpRequestBaseTwoApi("/mobile/order/scan-check"), Long.class, params, onResponse, errorListeners);
    }

    /**
     * 充值接口
     *
     * @param amount         金额
     * @param payType        交易类型
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request toPay(Double amount, PayType payType, Response.Listener<GysResponse<String>> onResponse,
                                Response.ErrorListener... errorListeners) {
        // amount is unboxed and must be non-null. The pay type goes out as its enum code. This
        // top-up is posted rather than sent as GET.
        RequestParams params = new RequestParams();
        params.put("amount", amount.doubleValue());
        params.put("payType", payType.getCode());

        return RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/pay/topay"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 查询权限
     *
     * @param codes          功能Code
     * @param onResponse 回调
     * @param errorListeners 错误回调
     * @return
     */
    public static Request hasPermission(String codes, Response.Listener<GysResponse<String>> onResponse,
                                        Response.ErrorListener... errorListeners) {
        // codes is passed through as one string, so a caller checking several codes must join them
        // into that single value itself.
        RequestParams params = new RequestParams();
        params.put("codes", codes);

        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/has-permission"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 查询权限
     *
     * @param codes   功能Code
     * @param success 有权限回调
     * @param failure 没有权限的回调
     */
    public static void permissionValidate(String codes, Action0 success, Action0 failure, Response.ErrorListener... errorListeners) {
        // Turns the envelope result into two plain callbacks. A Success code calls success, and
        // any other code calls failure. errorListeners is handed to hasPermission unchanged, so
        // transport errors reach the caller's own listeners rather than failure.
        hasPermission(codes, response -> {
            if (response.getCode() == ResultCode.Success) {
                success.call();
            } else {
                failure.call();
            }
        }, errorListeners);
    }

    /**
     * 商品详情
     *
     * @param goodId         商品ID
     * @param onResponse 商品详情回调
     */
    public static Request requestGoodDetail(Long goodId, Response.Listener<GysResponse<GoodsDetail>> onResponse, Response.ErrorListener... errorListener) {
        // goodId is unboxed; the reply is parsed into GoodsDetail.
        RequestParams params = new RequestParams();
        params.put("id", goodId.longValue());
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/item-search/show"), GoodsDetail.class, params, onResponse, errorListener);
    }

    /**
     * 购物车
     *
     * @param params         购物车map
     * @param onResponse 结果回调
     */
    public static Request createOrder(Map<String, Object> params, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... errorListener) {
        RequestParams requestParams = new RequestParams();
        // The whole cart map is serialized to JSON with fastjson and posted as the single field
        // req1, so the server receives its nested structure intact. Any key in the map reaches the
        // server exactly as it appears there.
        requestParams.put("req1", JSON.toJSON(params).toString());
        return RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/order/create-order"), String.class, requestParams, onResponse, errorListener);
    }

    /**
     * 验证货,修改状态
     *
     * @param ids            订单Idcode
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void acceptOrder(String ids, Response.Listener<GysResponse<String>> onResponse,
                                   Response.ErrorListener... errorListeners) {
        // ids is one pre-joined string, unlike requestCheckGoodIds, which repeats the key once per
        // id.
        RequestParams params = new RequestParams();
        params.put("ids", ids);
        // A POST whose Request is dropped, so the caller keeps no handle to it.
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/order/payMoreOrder"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 验证一般订单拒绝
     *
     * @param id             订单Id
     * @param rejectMsg      拒绝原因
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void rejectOrder(Long id, String rejectMsg, Response.Listener<GysResponse<String>> onResponse,
                                   Response.ErrorListener... errorListeners) {
        // Rejecting an order sends the id, which must be non-null, together with the reason.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        params.put("rejectMsg", rejectMsg);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/reject"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 删除订单
     *
     * @param id             订单Id
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void deleteOrder(Long id, Response.Listener<GysResponse<String>> onResponse,
                                   Response.ErrorListener... errorListeners) {
        // Deletion by order id with no other parameters. The Request is not returned.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/del"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 一般订单收货
     *
     * @param id             订单Id
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void receiveOrder(Long id, Response.Listener<GysResponse<String>> onResponse,
                                    Response.ErrorListener... errorListeners) {
        // A receipt with only the id. The overload below adds itemFlag and picFilepath on the same
        // endpoint.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/receipt"), String.class, params, onResponse, errorListeners);
    }


    /**
     * Posts the same receipt as the one-argument overload to /mobile/order/receipt, adding
     * itemFlag and a proof picture path. itemFlag and picFilepath are passed as given, while id is
     * unboxed and must be non-null.
     */
    public static void receiveOrder(Long id, String itemFlag, String picFilepath, Response.Listener<GysResponse<String>> onResponse,
                                    Response.ErrorListener... errorListeners) {
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        params.put("itemFlag", itemFlag);
        params.put("picFilepath", picFilepath);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/receipt"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 再次申请审核
     *
     * @param id             订单Id
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void reReceiveOrder(Long id, String itemFlag, String picFilepath, Response.Listener<GysResponse<String>> onResponse,
                                      Response.ErrorListener... errorListeners) {
        // Sends the same three fields as the receipt overload above, but as a POST to the re-apply
        // endpoint. The parameter names have to stay identical to the receipt call.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        params.put("itemFlag", itemFlag);
        params.put("picFilepath", picFilepath);
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/order/re-apply-check"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 商家接单
     *
     * @param ids            订单Id
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void sellerAcceptOrder(String ids, String predictDeliverTime, String sellerNote, Response.Listener<GysResponse<String>> onResponse,
                                         Response.ErrorListener... errorListeners) {
        // ids is a pre-joined list, so one call accepts a batch of orders and gives them a single
        // delivery time and note.
        RequestParams params = new RequestParams();
        params.put("ids", ids);
        params.put("predictDeliverTime", predictDeliverTime);
        params.put("sellerNote", sellerNote);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/seller-order/batchAccepteOrder"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 商家发货
     *
     * @param id             订单Id
     * @param expressCompany 快递公司
     * @param expressNo      快递单号
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void sellerDeliverOrder(Long id, String expressCompany, String expressNo, Response.Listener<GysResponse<String>> onResponse,
                                          Response.ErrorListener... errorListeners) {
        // These fields are shared by the three seller shipping calls; only the endpoint differs
        // between them, plus a type in the last one.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        params.put("expressCompany", expressCompany);
        params.put("expressNo", expressNo);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/seller-order/ship"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 商家发货
     *
     * @param id             订单Id
     * @param expressCompany 快递公司
     * @param expressNo      快递单号
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void sellerDeliverOrder_ssd(Long id, String expressCompany, String expressNo, Response.Listener<GysResponse<String>> onResponse,
                                              Response.ErrorListener... errorListeners) {
        // Identical to sellerDeliverOrder except for the ssd-ship endpoint.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        params.put("expressCompany", expressCompany);
        params.put("expressNo", expressNo);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/seller-order/ssd-ship"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 商家发货
     *
     * @param id             订单Id
     * @param expressCompany 快递公司
     * @param expressNo      快递单号
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void sellerDeliverOrder_qh(Long id, String expressCompany, String expressNo, int type, Response.Listener<GysResponse<String>> onResponse,
                                             Response.ErrorListener... errorListeners) {
        // Adds an int type to the shipping fields and targets a separate delivery-supplier
        // endpoint.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        params.put("expressCompany", expressCompany);
        params.put("expressNo", expressNo);
        params.put("type", type);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/seller-order/shipDeliverySupplierGys"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 商家收货（采样）
     *
     * @param id             订单Id
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void sellerReceiveOrder(Long id, Response.Listener<GysResponse<String>> onResponse,
                                          Response.ErrorListener... errorListeners) {
        // Confirms the seller received the order, by id alone.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/seller-order/receipt-order"), String.class, params, onResponse, errorListeners);
    }

    /**
     * Organisation  seller  明细
     *
     * @param id             订单Id
     * @param picFilepath    代理商采购凭证地址
     * @param expressCompany 快递公司
     * @param expressNo      快递单号
     * @param receipteMark   供应商接收标识
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void uploadProof(Long id, String picFilepath, String expressCompany, String expressNo, String receipteMark,
                                   Response.Listener<GysResponse<String>> onResponse,
                                   Response.ErrorListener... errorListeners) {
        // Sends the proof picture, express data and receipt mark together in one call. Only id is
        // unboxed, so the other fields may be null.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        params.put("picFilepath", picFilepath);
        params.put("expressCompany", expressCompany);
        params.put("expressNo", expressNo);
        params.put("receipteMark", receipteMark);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/seller-order/upload-proof"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 标签系统发表评论
     *
     * @param objectId       对象ID
     * @param objectType     对象类型
     * @param comment        评论
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void createComment(Integer objectId, int objectType, Comment comment,
                                     Response.Listener<GysResponse<String>> onResponse,
                                     Response.ErrorListener... errorListeners) {
        // Builds a comment on the need system endpoint. The author's id and name come from the
        // logged-in member rather than from the Comment object.
        RequestParams params = new RequestParams();
        params.put("context", comment.getContext());
        // Needs a logged-in user: a null anywhere in the UserInfoBo chain throws here.
        params.put("memberId", UserInfoBo.getUserInfo().getMember().getId().longValue());
        params.put("memberName", UserInfoBo.getUserInfo().getMember().getUsername());
        // Reply fields are optional. A top-level comment has null parent data, which goes out as
        // empty values. For example, parentId 42 becomes "42".
        params.put("parentUname", comment.getParentUname() == null ? "" : comment.getParentUname());
        // The empty string stands in for a null parentId; otherwise the number is sent as text.
        params.put("parentId", comment.getParentId() == null ? "" : comment.getParentId() + "");
        params.put("level", comment.getLevel());
        params.put("objectId", objectId.intValue());
        params.put("objectType", objectType);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/didi/need/create-comment"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 得到标签系统发表的评论
     *
     * @param beginIndex     开始位置
     * @param objectId       对象id
     * @param objectType     类型
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static Request getNeedOrderComment(int beginIndex, Integer objectId, int objectType,
                                              Response.Listener<GysResponse<Comment>> onResponse,
                                              Response.ErrorListener... errorListeners) {
        // Fetches comments through httpCommentApi, not the main API. The fixed level 1 limits the
        // page to top-level comments.
        RequestParams params = new RequestParams();
        params.put("beginIndex", beginIndex);
        params.put("level", 1);
        // objectId and objectType are placed in the path, not the parameters. For example,
        // objectId 12 with type 3 gives /comment/12/3/query, and a null objectId would be written
        // as the text null.
        return RequestManager.newGetRequest(ApiUrl.httpCommentApi("/comment/" + objectId + "/" + objectType + "/query"), Comment.class, params, onResponse, errorListeners);
    }


    /**
     * 得到标签系统发表的评论
     *
     * @param beginIndex     开始位置
     * @param objectId       对象id
     * @param objectType     类型
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static Request getCommentDetail(int beginIndex, Integer objectId, int objectType, Integer parentId,
                                           Response.Listener<GysResponse<Comment>> onResponse,
                                           Response.ErrorListener... errorListeners) {
        // Uses the same query path as getNeedOrderComment, but level 2 with a parentId returns the
        // replies under one top-level comment.
        RequestParams params = new RequestParams();
        params.put("beginIndex", beginIndex);
        params.put("level", 2);
        // parentId is unboxed, so details can only be requested for a known parent.
        params.put("parentId", parentId.intValue());
        return RequestManager.newGetRequest(ApiUrl.httpCommentApi("/comment/" + objectId + "/" + objectType + "/query"), Comment.class, params, onResponse, errorListeners);
    }

    /**
     * 判断流程类型
     *
     * @param orgId          获取组织id
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void judgeFlow(Long orgId, Response.Listener<String> onResponse, Response.ErrorListener... errorListeners) {
        // orgId is unboxed. The reply is a raw String with no GysResponse envelope, so the caller
        // parses the flow type itself.
        RequestParams params = new RequestParams();
        params.put("orgId", orgId.longValue());
        RequestManager.newStringRequest(ApiUrl.httpRequestApi("/mobile/org-config/find-org-keyCode"), params, onResponse, errorListeners);
    }

    /**
     * 查询会员的实验卡
     *
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void queryLabCount(Response.Listener<GysResponse<UserInfo.LabAccount>> onResponse,
                                     Response.ErrorListener... errorListeners) {
        // The payload class is the nested UserInfo.LabAccount. The Request is discarded.
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/query-lab-account"), UserInfo.LabAccount.class,
                new RequestParams(), onResponse, errorListeners);
    }

    /**
     * 查询会员账户的余额
     *
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void queryAccount(Response.Listener<GysResponse<String>> onResponse,
                                    Response.ErrorListener... errorListeners) {
        // Reads the balance as a String payload and sends no parameters.
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/pay/torecharge"), String.class,
                new RequestParams(), onResponse, errorListeners);
    }

    /***
     * 查询对供应商的总评价星级
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void queryCommentStarts(Response.Listener<String> onResponse,
                                          Response.ErrorListener... errorListeners) {
        // A raw string request to the comment service, so the star summary reaches the caller
        // unparsed.
        RequestManager.newStringRequest(ApiUrl.httpCommentApi("/comment/query-stars"), new RequestParams(), onResponse, errorListeners);
    }

    /**
     * 供应商评价
     *
     * @param comment        评价内容
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void createSupplierComment(Comment comment, Map<Integer, Float> starMap,
                                             Response.Listener<GysResponse<String>> onResponse,
                                             Response.ErrorListener... errorListeners) {
        // The supplier rating is tied to the logged-in member, and objectOrgId is unboxed, so both
        // must be present.
        RequestParams params = new RequestParams();
        params.put("memberId", UserInfoBo.getUserInfo().getMember().getId().longValue());
        params.put("memberName", UserInfoBo.getUserInfo().getMember().getUsername());
        params.put("objectOrgId", comment.getObjectOrgId().intValue());
        // sourceType is fixed to "3" here, while createGoodsComment takes it as an argument.
        params.put("sourceType", "3");
        params.put("source", AppContext.commentSource);
        // Flattens the star map into indexed keys the server reads as a map. Each value is
        // truncated, not rounded: key 1 with 4.7 becomes stars[1]=4. An empty map sends no stars,
        // and a null value throws.
        for (Map.Entry<Integer, Float> star : starMap.entrySet()) {
            params.put("stars[" + star.getKey() + "]", (int) star.getValue().floatValue());
        }
        // The target object id and the Order comment type go in the path. getObjectId must be
        // non-null because it is unboxed here.
        RequestManager.newGetRequest(ApiUrl.httpCommentApi("/comment/" + comment.getObjectId().intValue() + "/" + CommentType.Order.getCode() + "/create"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 商品评价
     *
     * @param comment        评价内容
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void createGoodsComment(Comment comment, int sourceType, Map<Integer, Float> starMap,
                                          Response.Listener<GysResponse<String>> onResponse,
                                          Response.ErrorListener... errorListeners) {
        // Like the supplier rating, but for goods. It also sends the comment text and picture list
        // and fixes objectType to the Goods code. objectOrgId, objectSourceId and objectId are
        // unboxed, so all three must be set.
        RequestParams params = new RequestParams();
        params.put("context", comment.getContext());
        params.put("memberId", UserInfoBo.getUserInfo().getMember().getId().longValue());
        params.put("memberName", UserInfoBo.getUserInfo().getMember().getUsername());
        params.put("picPathList", comment.getPicPathList());
        params.put("objectOrgId", comment.getObjectOrgId().intValue());
        params.put("objectSourceId", comment.getObjectSourceId().intValue());
        params.put("objectId", comment.getObjectId().intValue());
        params.put("objectType", CommentType.Goods.getCode());
        params.put("sourceType", sourceType);
        params.put("source", AppContext.commentSource);
        // The same truncating flattening as the supplier rating: 3.9 becomes 3.
        for (Map.Entry<Integer, Float> star : starMap.entrySet()) {
            params.put("stars[" + star.getKey() + "]", (int) star.getValue().floatValue());
        }
        RequestManager.newGetRequest(ApiUrl.httpCommentApi("/comment/" + comment.getObjectId() + "/" + CommentType.Goods.getCode() + "/create"), String.class, params, onResponse, errorListeners);
    }

    /**
     * 评价货物，商品评价状态改变
     *
     * @param id             orderItemId
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void changeGoodsCommnetStatus(Long id, Response.Listener<GysResponse<String>> onResponse,
                                                Response.ErrorListener... errorListeners) {
        // Marks one order item as commented by its id. This is a separate call from creating the
        // comment itself.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/comment-orderitem"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 评论完，改变订单状态
     *
     * @param id             订单ID
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static void changeOrderStatus_Commented(Long id, Response.Listener<GysResponse<String>> onResponse,
                                                   Response.ErrorListener... errorListeners) {
        // Marks a whole order as commented once its items have been reviewed.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/comment-order"), String.class, params, onResponse, errorListeners);
    }


    /**
     * 收支明细
     *
     * @param beginIndex 分页
     * @param onResponse  回调
     * @return request
     */
    public static Request getAccountLine(int beginIndex, int type, int payType, Response.Listener<GysResponse<AccountLine>> onResponse,
                                         Response.ErrorListener... errorListeners) {
        // The general form of the account-line query. The three methods below call the same
        // /mobile/pay/center endpoint with fixed values for type and payType.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("beginIndex", beginIndex);
        params.put("payType", payType);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/pay/center"), AccountLine.class, params, onResponse, errorListeners);
    }

    /**
     * 充值明细
     *
     * @param beginIndex 分页
     * @param onResponse  回调
     * @return request
     */
    public static Request getRechargeRecord(int beginIndex, Response.Listener<GysResponse<AccountLine>> onResponse,
                                            Response.ErrorListener... errorListeners) {
        // Fixes type to 1 and sends no payType, so only the type filter and paging reach the
        // server.
        RequestParams params = new RequestParams();
        params.put("type", 1);
        params.put("beginIndex", beginIndex);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/pay/center"), AccountLine.class, params, onResponse, errorListeners);
    }

    /**
     * 咕咕抢单收入明细
     *
     * @param beginIndex 分页
     * @param onResponse  回调
     * @return request
     */
    public static Request getGuguRobLine(int beginIndex, Response.Listener<GysResponse<AccountLine>> onResponse,
                                         Response.ErrorListener... errorListeners) {
        // Uses type 2 with payType 7. getOtherLine sends the same type but notPayType 7 instead,
        // so the two calls split type-2 lines on that value.
        RequestParams params = new RequestParams();
        params.put("type", 2);
        params.put("beginIndex", beginIndex);
        params.put("payType", 7);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/pay/center"), AccountLine.class, params, onResponse, errorListeners);
    }


    /**
     * 其他交易明细
     *
     * @param beginIndex 分页
     * @param onResponse  回调
     * @return request
     */
    public static Request getOtherLine(int beginIndex, Response.Listener<GysResponse<AccountLine>> onResponse,
                                       Response.ErrorListener... errorListeners) {
        // The counterpart of getGuguRobLine: type 2, with 7 sent under notPayType rather than
        // payType.
        RequestParams params = new RequestParams();
        params.put("type", 2);
        params.put("beginIndex", beginIndex);
        params.put("notPayType", 7);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/pay/center"), AccountLine.class, params, onResponse, errorListeners);
    }


    /**
     * 完善信息全接口 完成实名认证
     *
     * @param tel     电话号码
     * @param email   邮箱
     * @param onResponse 回调
     */
    public static void supplyInfo(String tel, String email, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Sends only tel and email, passed through as given.
        RequestParams params = new RequestParams();
        params.put("tel", tel);
        params.put("email", email);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/org/supply-info"), String.class, params, onResponse, error);
    }

    /**
     * 获取联动信息
     *
     * @param id      id
     * @param onResponse 回调
     */
    public static void getRegion4(Integer id, Response.Listener<GysResponse<DBAddress>> onResponse, Response.ErrorListener... error) {
        // regionId is unboxed, so a null id throws; the reply is parsed into DBAddress.
        RequestParams params = new RequestParams();
        params.put("regionId", id.intValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/org/query-region4"), DBAddress.class, params, onResponse, error);
    }

    /**
     * 商家资质认证
     *
     * @param info    信息
     * @param onResponse 回调
     */
    public static void sellerSupplyInfo(CertInfo info, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Empty picture paths, as judged by AlgorithmicUtils.isEmpty, are normalised to "" before
        // sending. The other certificate fields are passed through unchanged.
        RequestParams params = new RequestParams();
        params.put("threeCardPicPath", AlgorithmicUtils.isEmpty(info.getThreeCardPicPath()) ? "" : info.getThreeCardPicPath());
        params.put("licencePicFilepath", AlgorithmicUtils.isEmpty(info.getLicencePicFilepath()) ? "" : info.getLicencePicFilepath());
        params.put("organizationPicFilepath", AlgorithmicUtils.isEmpty(info.getOrganizationPicFilepath()) ? "" : info.getOrganizationPicFilepath());
        params.put("taxPicFilepath", AlgorithmicUtils.isEmpty(info.getTaxPicFilepath()) ? "" : info.getTaxPicFilepath());
        params.put("tel", info.getTel());
        params.put("email", info.getEmail());
        params.put("shopType", info.getShopType());
        params.put("vatInvoice", info.getVatInvoice());
        params.put("certExpiredDate", info.getCertExpiredDate());
        // Resubmits when the organisation's shop status parses to UnPassed, and otherwise makes a
        // first application. A missing user or a null shop status selects apply-shop. Once a user
        // exists, getOrgRole and getOrganisation must both be non-null or this check throws.
        if (UserInfoBo.getUserInfo() != null && UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus() != null && CommonEnums.ShopStatus.parseCode(UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus()) == CommonEnums.ShopStatus.UnPassed) {
            RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/org/reapply"), String.class, params, onResponse, error);
        } else {
            RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/org/apply-shop"), String.class, params, onResponse, error);
        }
    }

    /***
     * 提交身份证信息
     * @param imagePath 图片路径
     */
    public static void memberAuth(String imagePath, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Posts only the ID-card picture path, which must already be uploaded.
        RequestParams params = new RequestParams();
        params.put("idCardPicpath", imagePath);
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/member/auth"), String.class, params, onResponse, error);
    }

    /**
     * 供应商举报
     *
     * @param objectId 信息
     * @param onResponse  回调
     */
    public static void complainSupply(Integer objectId, String note, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // objectId is unboxed and sent together with the complaint note.
        RequestParams params = new RequestParams();
        params.put("ObjectId", objectId.intValue());
        params.put("note", note);
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/complaint/create"), String.class, params, onResponse, error);
    }

    /**
     * 订单交易完成
     *
     * @param id 订单
     */
    public static void finishNeedOrder(Long id, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // id is unboxed and the finish request is posted.
        RequestParams params = new RequestParams();
        params.put("id", id.longValue());
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("mobile/didi/need/finish-need-order"), String.class, params, onResponse, error);
    }

    /**
     * Exchanges a WeChat OAuth2 authorization code for an access token by calling
     * api.weixin.qq.com directly instead of the app server. The reply is taken as a raw String
     * because it does not come in the GysResponse envelope. The app id and secret are read from
     * AppContext.
     */
    public static void wx_getTokenByCode(String code, Response.Listener<String> onResponse, Response.ErrorListener... error) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("appid", AppContext.wxAppId());
        params.put("secret", AppContext.wxAppSecret());
        // grant_type is the fixed value the WeChat code exchange expects for an authorization
        // code.
        params.put("grant_type", "authorization_code");
        RequestManager.newStringRequest("https://api.weixin.qq.com/sns/oauth2/access_token?", params, onResponse, error);
    }

    /**
     * Uses the access token and openid from the token exchange to fetch the WeChat profile, so it
     * must follow wx_getTokenByCode. The reply is a raw String.
     */
    public static void wx_getUserInfo(String accessToken, String openid, Response.Listener<String> onResponse, Response.ErrorListener... error) {
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        RequestManager.newStringRequest("https://api.weixin.qq.com/sns/userinfo?", params, onResponse, error);
    }

    /***
     * 绑定微信账号
     */
    public static void bindingWXAccount(String nickname, String openId, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Links the WeChat nickname and openId to the member and adds the same app id that was
        // used for the token exchange.
        RequestParams params = new RequestParams();
        params.put("nickName", nickname);
        params.put("openId", openId);
        params.put("appId", AppContext.wxAppId());
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("mobile/member/binding-wechat-account"), String.class, params, onResponse, error);
    }

    /***
     * 查询账户信息
     * @param onResponse
     * @param error
     */
    public static void queryAccountInfo(Response.Listener<GysResponse<AccountInfo>> onResponse, Response.ErrorListener... error) {
        // The member id comes from UserInfoBo, so this call requires a logged-in user.
        RequestParams params = new RequestParams();
        params.put("memberId", UserInfoBo.getUserInfo().getMember().getId().longValue());
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("mobile/member/queryAccountInfo"), AccountInfo.class, params, onResponse, error);
    }


    /**
     * 绑定支付宝账号要发送验证码
     *
     * @param cellphone .
     */
    public static void sendValidCode(String cellphone, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Requests the SMS code that bindingAlipay needs, so this call has to come first.
        RequestParams params = new RequestParams();
        params.put("cellphone", cellphone);
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("mobile/valid-code-sms-bindingAlipay"), String.class, params, onResponse, error);
    }

    /**
     * 绑定支付宝
     */
    public static void bindingAlipay(String alipayNo, String name, String validCode, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Posts the account with the validation code from sendValidCode. Each argument is sent
        // under the key shown, as given.
        RequestParams params = new RequestParams();
        params.put("accountName", alipayNo);
        params.put("cellphone", name);
        params.put("validCode", validCode);
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("mobile/member/binding-alipay-account"), String.class, params, onResponse, error);
    }


    /**
     * 获取中奖信息
     */
    public static void getAwardInfo(Response.Listener<GysResponse<CashReward>> onResponse, Response.ErrorListener... error) {
        // The reward list is keyed by the current member's id, sent as objId.
        RequestParams params = new RequestParams();
        params.put("objId", UserInfoBo.getUserInfo().getMember().getId().longValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/cash/reward-list"), CashReward.class, params, onResponse, error);
    }

    /**
     * 查询有没有金币抽奖的机会
     */
    public static void checkAwardActive(Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Checks whether a draw is available with type fixed to 2; no member id is sent.
        RequestParams params = new RequestParams();
        params.put("type", 2);
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/rotate/has-reward"), String.class, params, onResponse, error);
    }


    /**
     * 查询有没有转盘抽奖的机会
     */
    public static void hasLottery(Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Sends the current member's id under id; the reply is a String payload.
        RequestParams params = new RequestParams();
        params.put("id", UserInfoBo.getUserInfo().getMember().getId().longValue());
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/rotate/checkActivity"), String.class, params, onResponse, error);
    }


    /***
     * 提现申请
     * @param payType 支付方式
     * @param amount 提现金额
     * @param accountName 账户姓名
     * @param accountInfoId 账户ID
     * @param onResponse 获取结果回调
     * @param error 获取错误回调
     */
    public static void gotake(int payType, Double amount, String accountName, Long accountInfoId, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // amount and accountInfoId are unboxed, so both must be set. The withdrawal is posted.
        RequestParams params = new RequestParams();
        params.put("payType", payType);
        params.put("amount", amount.doubleValue());
        params.put("accountName", accountName);
        params.put("accountInfoId", accountInfoId.longValue());
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/member/gotake"), String.class, params, onResponse, error);
    }


    /***
     * 请求提现记录
     * @param beginIndex 开始记录的指标
     * @param onResponse 获取结果回调
     * @param error 获取错误回调
     * @return Request
     */
    public static Request withdrawList(int beginIndex, Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Paged with beginIndex and keyed by the current member's id, sent as objId.
        RequestParams params = new RequestParams();
        params.put("beginIndex", beginIndex);
        params.put("objId", UserInfoBo.getUserInfo().getMember().getId().longValue());
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/cash/withdraw-list"), String.class, params, onResponse, error);
    }


    /***
     * 获取在线人数
     * @param onResponse 获取结果回调
     * @param error 获取错误回调
     */
    public static void hjjOnlineMemberNums(Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Sends no parameters and returns the count as a String payload.
        RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/member/online-member-num"), String.class, new RequestParams(), onResponse, error);
    }

    /***
     * 互教部会员修改密码
     * @param passwd
     * @param newpwd
     * @param cpwd
     */
    public static void hjjModifyPasswd(String passwd, String newpwd, String cpwd
            , Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // Sends all three password values as given. The old password is not MD5-encoded here,
        // unlike in login.
        RequestParams params = new RequestParams();
        params.put("password", passwd);
        params.put("newPassword", newpwd);
        params.put("confirmPassword", cpwd);
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/member/modify-pwd"), String.class, params, onResponse, error);
    }

    /***
     * 互教部会员修改信息
     * @param email
     * @param relname
     * @param tel
     */
    public static void hjjModifyInfo(String email, String relname, String tel
            , Response.Listener<GysResponse<String>> onResponse, Response.ErrorListener... error) {
        // relname goes out under realname and tel under cellphone, so the server-side names differ
        // from the arguments.
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("realname", relname);
        params.put("cellphone", tel);
        RequestManager.newPostRequest(ApiUrl.httpRequestApi("/mobile/member/modify-info-region"), String.class, params, onResponse, error);
    }

    /**
     * Lists regional orders. The status code is written into the URL query string, while paging
     * and the optional keywords travel as parameters. status must be non-null because its code is
     * read directly.
     */
    public static Request requestOrderListHjj(int beginIndex, HjjOrderStatus status, String keywords, Response.Listener<GysResponse<Order>> onResponse,
                                              Response.ErrorListener... errorListeners) {
        RequestParams params = new RequestParams();
        String url = "";
        params.put("beginIndex", beginIndex);
        url = "/mobile/order/region-order-list?orderStatus=" + status.getCode();
        // Keywords are added only when non-empty, so a blank search sends no keywords key at all.
        if (keywords != null && !"".equals(keywords)) {
            params.put("keywords", keywords);
        }
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi(url), Order.class, params, onResponse, errorListeners);
    }


    /***
     * 获取互教部系统需求列表
     */
    public static Request requestHjjNeedList(int beginIndex, String url, String status, String keywords, Response.Listener<GysResponse<HjjDneed>> onResponse,
                                             Response.ErrorListener... errorListeners) {
        // The endpoint comes from the caller, for example the hjjNeeds constant. A null status is
        // sent as an empty value; keywords is sent as given.
        RequestParams params = new RequestParams();
        params.put("status", status == null ? "" : status);
        params.put("beginIndex", beginIndex);
        params.put("keywords", keywords);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi(url), HjjDneed.class, params, onResponse, errorListeners);
    }

    /***
     * 获取互教部系统需求详情
     */
    public static Request requestHjjNeedDetail(String id, Response.Listener<GysResponse<HjjDneed>> onResponse,
                                               Response.ErrorListener... errorListeners) {
        // The need id is appended to the path, for example /mobile/yq-need/show/15, and no
        // parameters are sent.
        RequestParams params = new RequestParams();
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/yq-need/show/" + id), HjjDneed.class, params, onResponse, errorListeners);
    }

    /***
     * 请求需求订单审核通过
     */
    public static Request requestHjjNeedAgree(String id, String startTime, String endTime, String tradeType, Response.Listener<GysResponse<HjjDneed>> onResponse,
                                              Response.ErrorListener... errorListeners) {
        // Approval carries the time window and trade type alongside the need id, all as strings.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("tradeType", tradeType);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/yq-need/agree"), HjjDneed.class, params, onResponse, errorListeners);
    }

    /***
     * 请求需求订单审核拒绝
     * id
     * remark
     */
    public static Request requestHjjNeedReject(String id, String remark, Response.Listener<GysResponse<HjjDneed>> onResponse,
                                               Response.ErrorListener... errorListeners) {
        // Rejection sends the need id and a remark.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("remark", remark);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/yq-need/reject"), HjjDneed.class, params, onResponse, errorListeners);
    }

    /***
     * 请求需求订单位选中组件添加确认
     * needId 需求单ID
     * selectId 选中的组件列表ID
     * selectMsg 选中组件的反馈
     */
    public static Request requestHjjNeedSelected(String needid, String selectId, String selectMsg, Response.Listener<GysResponse<HjjDneed>> onResponse,
                                                 Response.ErrorListener... errorListeners) {
        // Confirms the selected entries for a need. selectId and selectMsg are passed as prepared
        // strings.
        RequestParams params = new RequestParams();
        params.put("needId", needid);
        params.put("selectId", selectId);
        params.put("selectMsg", selectMsg);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/yq-need/confrim-and-add"), HjjDneed.class, params, onResponse, errorListeners);
    }

    /**
     * 通过ID获取订单详情
     *
     * @param onResponse 获取结果回调
     * @return Request
     */
    public static Request requestHjjOrderDetailById(String orderId, Response.Listener<GysResponse<Order>> onResponse,
                                                    Response.ErrorListener... errorListeners) {
        // Same parameter as requestOrderDetailById, but on the region-show endpoint.
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/region-show"), Order.class, params, onResponse, errorListeners);
    }

    /**
     * 互教部订单拒绝
     *
     * @param id             订单Id
     * @param rejectMsg      拒绝原因
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static Request requestHjjOrderReject(String id, String rejectMsg, Response.Listener<GysResponse<HjjDneed>> onResponse,
                                                Response.ErrorListener... errorListeners) {
        // Rejects a regional order with a reason. The reply is parsed as HjjDneed.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("rejectMsg", rejectMsg);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/reject-region-order"), HjjDneed.class, params, onResponse, errorListeners);
    }

    /**
     * 互教部订单审核通过
     *
     * @param id             订单Id
     * @param onResponse 回调
     * @param errorListeners 错误回调
     */
    public static Request requestHjjOrderPass(String id, Response.Listener<GysResponse<HjjDneed>> onResponse,
                                              Response.ErrorListener... errorListeners) {
        // Approves a regional order by id alone.
        RequestParams params = new RequestParams();
        params.put("id", id);
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi("/mobile/order/pass-region-order"), HjjDneed.class, params, onResponse, errorListeners);
    }

    /**
     * 确认界面请求确认数据
     */
    public static Request requestJysConfirmRejectToken(String orderIdList, Response.Listener<GysResponse<String>> onResponse,
                                                       Response.ErrorListener... errorListeners) {
        // orderIdList is concatenated into the query string as-is, so the caller must already have
        // formatted it the way the server expects.
        String url = "/mobile/token/get-receive-order-token?orderIds=" + orderIdList;
        RequestParams params = new RequestParams();
        return RequestManager.newGetRequest(ApiUrl.httpRequestApi(url), String.class, params, onResponse, errorListeners);
    }

}
