/*
 * Singleton holding session state shared across screens: the chosen institution, course and
 * signature beans, an identity code, an examinee type and the parsed service response.
 * checkService requests the service data on an IO thread. On a success status it passes the data
 * to handleHxMsg and caches the raw string in preferences. On an error it shows a toast, reports
 * the message, replays any cached data and retries once through checkService2, which repeats the
 * same steps without a further retry. handleHxMsg turns the response into kjIdentify and, when a
 * token is present, signs in to TIM.
 */
package com.syberix.qifan.Controller;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.bus.MineInstitutionVisible;
import com.syberix.qifan.databean.need121.SigDataBean;
import com.syberix.qifan.databean.servicebean.CheckServiceBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 总环信、IM管理器
 */

public class ServiceManager {

	public CourseDataBean courseDataBean;
	public SigDataBean sigDataBean;
	private InstitutionBean institutionBean;
	/**
	 * Stays 0 until handleHxMsg sets it, and FanerCommonManager.universalLogout resets it to 0.
	 */
	private int kjIdentify = 0;
	private int examineeType = 0;
	/**
	 * Mirrors institution_master from the latest parsed response.
	 */
	public boolean isUserCenterIns = false;
	private CheckServiceBean checkServiceBean;

	public InstitutionBean getGjSelectedInstitutionBean() {
		return institutionBean;
	}

	public void setGjSelectedInstitutionBean(InstitutionBean institutionBean) {
		this.institutionBean = institutionBean;
	}

	/**
	 * Lazily restores the bean from the cached data string. It returns null when nothing was
	 * loaded and nothing is cached, since SPUtils returns an empty string for a missing key.
	 */
	public CheckServiceBean getCheckServiceBean() {
		//尚未加载时，从缓存的环信数据中读取
		if (null == checkServiceBean && !"".equals(SPUtils.getInstance().getString("环信缓存数据"))) {
			checkServiceBean = new Gson().fromJson(SPUtils.getInstance().getString("环信缓存数据") , CheckServiceBean.class);
		}
		return checkServiceBean;
	}

	private ServiceManager() {
	}

	private static class SingletonHolder {
		private static final ServiceManager sInstance = new ServiceManager();
	}

	public int getExamineeType() {
		return examineeType;
	}

	public void setExamineeType(int examineeType) {
		this.examineeType = examineeType;
	}

	public int getKjIdentify() {
		return kjIdentify;
	}

	public void setKjIdentify(int kjIdentify) {
		this.kjIdentify = kjIdentify;
	}

	public static ServiceManager getInstance() {
		return SingletonHolder.sInstance;
	}

	private Disposable disposable;

	/**
	 * 1、检查服务接口 注册服务
	 */
	public void checkService(Boolean isNeed) {
		//未登录的话，不用
		if (!LucasUtil.isLogin()) {
			return;
		}

		// Only the latest subscription is kept, because each call replaces it.
		disposable = Network.getUtilApi().getIsNeedHx(isNeed)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe((Consumer<ResponseBody>) responseBody -> {
					JSONObject object = new JSONObject(responseBody.string());
					//响应中含有TIM token，只记录状态
					LogUtils.d("环信接口" , object.optString("status"));
					// In RxJava 2, an exception from reading the body, parsing or handleHxMsg goes
					// to the error consumer, so the cache fallback and retry run then as well. The
					// data is cached only after handling succeeds.
					if (LucasUtil.isok(object.optString("status"))) {
						handleHxMsg(object.optString("data"));
						SPUtils.getInstance().put("环信缓存数据" , object.optString("data"));
					}
				} , throwable -> {
					ToastUtils.showShort("请求网络请求失败！");
					LogUtils.e(throwable.getMessage());
					LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

					if (!"".equals(SPUtils.getInstance().getString("环信缓存数据"))) {
						handleHxMsg(SPUtils.getInstance().getString("环信缓存数据"));
					}
					// Caps the attempts at two per call, since checkService2 has no retry of its
					// own.
					checkService2(isNeed);
				});
	}

	/**
	 * 再次调用，如果失败2次，算了
	 */
	public void checkService2(Boolean isNeed) {
		//未登录的话，不用
		if (!LucasUtil.isLogin()) {
			return;
		}

		disposable = Network.getUtilApi().getIsNeedHx(isNeed)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe((Consumer<ResponseBody>) responseBody -> {
					JSONObject object = new JSONObject(responseBody.string());
					//响应中含有TIM token，只记录状态
					LogUtils.d("环信接口" , object.optString("status"));
					if (LucasUtil.isok(object.optString("status"))) {
						handleHxMsg(object.optString("data"));
						SPUtils.getInstance().put("环信缓存数据" , object.optString("data"));
					}
				} , throwable -> {
					ToastUtils.showShort("请求网络请求失败！");
					LogUtils.e(throwable.getMessage());
					LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

					if (!"".equals(SPUtils.getInstance().getString("环信缓存数据"))) {
						handleHxMsg(SPUtils.getInstance().getString("环信缓存数据"));
					}
				});
	}

	/**
	 * 解析环信数据：更新身份、TIM登录
	 */
	public void handleHxMsg(String hxDataStr) {
		checkServiceBean = new Gson().fromJson(hxDataStr , CheckServiceBean.class);
		isUserCenterIns = checkServiceBean.isInstitution_master();
		//处理身份
		if (checkServiceBean.getInstitution() == null) {
			kjIdentify = 1;
		} else {
			if (checkServiceBean.getInstitution().getTest_level() == 1) {
				if (checkServiceBean.getInstitution().getIdentity() == 3) {
					kjIdentify = 5;
				} else if (checkServiceBean.getInstitution().getIdentity() == 2) {
					kjIdentify = 2;
				}
			} else if (checkServiceBean.getInstitution().getTest_level() == 2) {
				if (checkServiceBean.getInstitution().getIdentity() == 3) {
					kjIdentify = 3;
				} else if (checkServiceBean.getInstitution().getIdentity() == 4) {
					kjIdentify = 4;
				}
			}
		}

		//TIM
		if (checkServiceBean.getToken() != null && checkServiceBean.getToken().length() > 1) {
			SPUtils.getInstance().put("institution_master" , checkServiceBean.isInstitution_master());

			EventBus.getDefault().post(new MineInstitutionVisible());

			TIMManager.getInstance().TIMLogin(LucasUtil.getUserId() , checkServiceBean.getToken());
		}
	}
}
