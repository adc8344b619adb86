/*
 * Singleton that runs the side effects of signing in and out. Login caches the user JSON, triggers
 * ServiceManager.checkService, reports to analytics and later posts a sticky LoginBusBean. Logout
 * runs only when a user is logged in: it ends TIM, wipes user data, preferences and web caches,
 * resets the ServiceManager identity and posts a sticky LogoutBusBean.
 */
package com.syberix.qifan.Controller;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.just.agentweb.AgentWebConfig;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.databean.bus.LoginBusBean;
import com.syberix.qifan.databean.bus.LogoutBusBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.XFanerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录与登出的管理器。该管理器是单例的
 */
public class FanerCommonManager {

	private FanerCommonManager() {
	}

	private static class SingletonHolder {
		private static final FanerCommonManager sInstance = new FanerCommonManager();
	}

	public static FanerCommonManager getInstance() {
		return SingletonHolder.sInstance;
	}

	/**
	 * 普适的方式登录
	 *
	 * @param jsonUserData 用户信息Json
	 */
	public void universalLogin(String jsonUserData) {
		LogUtils.d("universalLogin" , jsonUserData);
		CacheKnife.INSTANCE.put("user" , jsonUserData);

		// checkService returns without making a request when LucasUtil.isLogin() is false.
		ServiceManager.getInstance().checkService(true);

		MobclickAgent.onProfileSignIn(LucasUtil.getUser(Utils.getApp()).getId());

		// The sticky post runs on the UI thread after 1000 ms, so subscribers that register later
		// still receive the last login event.
		ThreadUtils.runOnUiThreadDelayed(() -> EventBus.getDefault().postSticky(new LoginBusBean()) , 1000);
		//更新推送信息
		LucasUtil.updatePushInfo();
	}

	/**
	 * 普适的登出：清除用户数据与网页缓存，并通过事件总线发送登出消息
	 */
	public void universalLogout() {
		//未登录的话，不用登出
		if (!LucasUtil.isLogin()) return;

		//退出TIM登录
		XFanerUtils.INSTANCE.userTimLogOut();

		//清除用户数据
		CacheKnife.INSTANCE.put("user" , "-1");

		// Clearing the default preferences also removes the cached service data that
		// ServiceManager falls back to.
		SPUtils.getInstance().clear();
		AgentWebConfig.removeAllCookies();
		AgentWebConfig.clearDiskCache(Utils.getApp());

		//清理webview本地缓存
		FileUtils.delete(AgentWebConfig.getExternalCachePath(Utils.getApp()));
		FileUtils.delete(AgentWebConfig.getCachePath(Utils.getApp()));

		MobclickAgent.onProfileSignOff();

		ServiceManager.getInstance().setKjIdentify(0);

		ThreadUtils.runOnUiThreadDelayed(() -> EventBus.getDefault().postSticky(new LogoutBusBean()) , 1000);
	}
}
