/*
 * Runs client-side payment for an order through Alipay, WeChat Pay or account balance, and reports
 * outcomes as PayRes events on EventBus. goPay parses the order info from the server, stores the
 * order in the object's shared fields (orderBean, PAY_ORDER_ID, p_type) and posts a status-4
 * PayRes before starting the payment. An Alipay result of "9000" leads to checkOrder, which
 * confirms with the server before dealPayRes posts success. A new goPay overwrites the previous
 * order's state, and destroy resets it and disposes any running subscriptions.
 */
package com.syberix.qifan.Controller

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Xpay.AliPayRes
import com.syberix.qifan.Xpay.FanerPayRes
import com.syberix.qifan.Xpay.PayRes
import com.syberix.qifan.Xpay.PayWebEvent
import com.syberix.qifan.Xpay.WxPayBean
import com.syberix.qifan.Xpay.WxPayRes
import com.syberix.qifan.databean.OrderBean
import com.syberix.qifan.network.Network
import com.syberix.qifan.util.LucasUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object PayKnife {
    const val PAY_METHOD_ALI = "1"
    const val PAY_METHOD_WX = "2"
    const val PAY_METHOD_BALANCE = "3"

    /**
     * Status codes carried by PayRes: goPay posts 4 (PAY_UNDO) before handing off, and dealPayRes
     * callers here pass 0 for failure and 1 for success.
     */
    const val PAY_FAIL = 0
    const val PAY_SEC = 1
    const val PAY_CANCEL = 2
    const val PAY_UNKNOW = 3
    const val PAY_UNDO = 4

    const val Xpay_Ali_Sec = 10000                    //支付宝支付成功
    const val Xpay_Ali_Service_unvailable = 20000     //支付宝 服务不可用
    const val Xpay_Ali_Permission_unvailable = 20001  //支付宝 用户权限不足
    const val Xpay_Ali_loss_necessary = 40001         //支付宝 缺少必要的参数

    const val WEIXIN_APP_ID = "WX_APP_ID_PLACEHOLDER"

    /**
     * Read from the order info in goPay; a value of 3001 makes dealPayRes post a delayed
     * PayWebEvent.
     */
    var p_type = 0
    /**
     * lateinit, so destroy checks isInitialized first; checkOrder also assigns disposable, so it
     * holds whichever of the Alipay task or order check started last.
     */
    lateinit var disposable: Disposable
    lateinit var disposableCheckOrder: Disposable

    var PAY_METHOD = ""
    /**
     * Cleared on every goPay and set to true once checkOrder queries the server.
     */
    var IS_WX_PAY_RES = AtomicBoolean(false)
    /**
     * Replaced on each goPay; dealPayRes sends this instance with every PayRes it posts.
     */
    var orderBean = OrderBean()

    //订单编号
    var PAY_ORDER_ID = ""

    /**
     * Each non-null argument posts its own PayRes with the shared orderBean, so two arguments
     * yield two events. The p_type check runs even when all are null and posts PayWebEvent 1500 ms
     * later on the UI thread.
     */
    fun dealPayRes(aliPayRes: AliPayRes? = null,
                   wxPayRes: WxPayRes? = null,
                   fanerPayRes: FanerPayRes? = null
    ) {
        if (aliPayRes != null) {
            //调出去
            EventBus.getDefault().post(PayRes(aliPayRes.payResStatus, orderBean))
        }
        if (wxPayRes != null) {
            //调出去
            EventBus.getDefault().post(PayRes(wxPayRes.payResStatus, orderBean))
        }
        if (fanerPayRes != null) {
            //调出去
            EventBus.getDefault().post(PayRes(fanerPayRes.payResStatus, orderBean))
        }
        if (p_type == 3001) {
            ThreadUtils.runOnUiThreadDelayed({
                EventBus.getDefault().post(PayWebEvent(p_type))
            }, 1500)
        }
    }

    fun goPay(orderInfo: String, pay_method: String, _orderBean: OrderBean = OrderBean()) {
        orderBean = _orderBean
        // The ?. skips this when yhqBean is null.
        _orderBean.yhqBean?.status = 2
        PAY_METHOD = pay_method
        IS_WX_PAY_RES.set(false)
        LogUtils.e("Xpay enter XPay  orderInfo:${orderInfo}")
        when (pay_method) {
            PAY_METHOD_ALI -> {
                // On a JSONException this is null, and the !! below then throws.
                val jsonObject1 = try {
                    JSONObject(orderInfo)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                jsonObject1!!.let {
                    val ch = it.optString("ch")
                    val id = it.optString("id")
                    PAY_ORDER_ID = id
                    p_type = it.optInt("p_type", 0)
                    this.orderBean.oid = PAY_ORDER_ID
                    // Posted before the SDK starts, so listeners see the order with its oid set.
                    EventBus.getDefault().post(PayRes(4, this.orderBean))

                    // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and
                    // the result is handled on the main thread.
                    disposable =
                            Observable.create<Any> { emitter ->
                                val aliPay = PayTask(ActivityUtils.getTopActivity())
                                val result = aliPay.payV2(ch, true)
                                emitter.onNext(result)
                                emitter.onComplete()
                            }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            {
                                                LogUtils.e("Xpay 支付宝支付结果：$it")
                                                // payV2 returns a map, and only its resultStatus
                                                // entry is used.
                                                val result = it as Map<*, *>
                                                val resultStatus = result["resultStatus"] as String?
                                                resultStatus?.let {
                                                    // Only "9000" goes on to server confirmation; "4000"
                                                    // and "6002" post failure (0); "8000", "5000" and
                                                    // "6001" only show a toast; any other code does
                                                    // nothing.
                                                    when (it) {
                                                        "9000" -> {
                                                            XToast.showShort("支付成功！")
                                                            checkOrder(this.orderBean)
                                                        }
                                                        "8000" -> {
                                                            ToastUtils.showShort("正在处理中")
                                                        }
                                                        "4000" -> {
                                                            XToast.showShort("订单支付失败")
                                                            dealPayRes(aliPayRes = AliPayRes(0))
                                                        }
                                                        "5000" -> {
                                                            XToast.showShort("重复请求")
                                                        }
                                                        "6001" -> {
                                                            XToast.showShort("用户取消")
                                                        }
                                                        "6002" -> {
                                                            XToast.showShort("网络连接出错")
                                                            dealPayRes(aliPayRes = AliPayRes(0))
                                                        }
                                                    }
                                                }
                                            },
                                            {
                                                // Errors are only logged, and no PayRes is posted.
                                                LogUtils.e("Xpay: error:${it.message}")
                                            },
                                            {
                                                LogUtils.e("支付宝支付完成")
                                            }
                                    )
                }
            }
            PAY_METHOD_WX -> {
                // Gson maps the order info onto WxPayBean, whose fields fill the PayReq below.
                val wxPayBean = Gson().fromJson(orderInfo, WxPayBean::class.java)
                val iwxapi = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), WEIXIN_APP_ID) // 初始化一个WXAPI实例
                iwxapi.registerApp(WEIXIN_APP_ID) // 将该app注册到微信

                // The request is built and sent on a new plain thread, so the status-4 PayRes is
                // posted from that thread.
                Thread(Runnable {
                    val requestBuild = PayReq()
                    requestBuild.appId = WEIXIN_APP_ID
                    requestBuild.partnerId = wxPayBean.partnerid
                    requestBuild.prepayId = wxPayBean.prepayid
                    // Fixed package value that WeChat app payment expects.
                    requestBuild.packageValue = "Sign=WXPay"
                    requestBuild.nonceStr = wxPayBean.noncestr
                    // Appending "" turns the timestamp into the String that PayReq needs.
                    requestBuild.timeStamp = wxPayBean.timestamp.toString() + ""
                    requestBuild.sign = wxPayBean.sign
                    val id = wxPayBean.id
                    PAY_ORDER_ID = id
                    p_type = wxPayBean.p_type
                    this.orderBean.oid = PAY_ORDER_ID
                    EventBus.getDefault().post(PayRes(4, this.orderBean))
                    iwxapi.sendReq(requestBuild) // 发送支付请求
                }).start()
            }
            // Balance payment makes no network call here: it shows success and posts status 1
            // right away, without setting oid or p_type.
            PAY_METHOD_BALANCE -> {
                ToastUtils.showShort("支付成功！")
                dealPayRes(fanerPayRes = FanerPayRes(1))
            }
        }
    }

    /**
     * Changes only PAY_ORDER_ID; orderBean.oid is left as it is.
     */
    fun setPayOrderId(temp: String) {
        PAY_ORDER_ID = temp
    }

    /**
     * Clears the shared order state and disposes both subscriptions when they exist and are still
     * active.
     */
    fun destroy() {
        PAY_ORDER_ID = ""
        orderBean = OrderBean()
        if (this::disposable.isInitialized && !disposable.isDisposed) disposable.dispose()
        if (this::disposableCheckOrder.isInitialized && !disposableCheckOrder.isDisposed) disposableCheckOrder.dispose()
    }

    /**
     * Orders with good_type 2009 skip the server and post success directly. When payMethod matches
     * neither Alipay nor WeChat, nothing is posted.
     */
    fun checkOrder(orderBean: OrderBean) {
        if (orderBean.good_type == 2009) {
            if (orderBean.payMethod == PayKnife.PAY_METHOD_ALI) {
                dealPayRes(aliPayRes = AliPayRes(1))
            }
            if (orderBean.payMethod == PayKnife.PAY_METHOD_WX) {
                dealPayRes(wxPayRes = WxPayRes(1))
            }
        } else {
            // Set before the request goes out, so it shows that a server check has started.
            IS_WX_PAY_RES.set(true)
            // Queries the server with oid, payMethod and good_type as a string; the response body
            // is parsed as JSON on the main thread.
            disposable = Network.getPayCourseApi(
            ).checkOrder(
                    orderBean.oid,
                    orderBean.payMethod,
                    orderBean.good_type.toString()
            )

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                val string = it.string()
                                LogUtils.json(string)
                                val json = JSONObject(string)
                                // Success is posted for the payment method only when
                                // LucasUtil.isok accepts the status field.
                                if (LucasUtil.isok(json.optString("status"))) {
                                    if (orderBean.payMethod == PayKnife.PAY_METHOD_ALI) {
                                        dealPayRes(aliPayRes = AliPayRes(1))
                                    }
                                    if (orderBean.payMethod == PayKnife.PAY_METHOD_WX) {
                                        dealPayRes(wxPayRes = WxPayRes(1))
                                    }
                                } else {
                                    // On a rejected status the server's message is shown and no
                                    // PayRes is posted.
                                    ToastUtils.showShort(json.optString("message"))
                                }
                            },
                            {
                                // A network failure shows a toast and is logged and reported
                                // through LucasUtil.upBugly, with no PayRes posted.
                                XToast.showShort("网络请求失败")
                                LogUtils.e(it.message)
                                LucasUtil.upBugly(it.message!!.trim())
                            }
                    )
        }
    }
}
