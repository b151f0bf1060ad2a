/*
 * On module creation, registers a CachedIconFactory with SvgIconRegistry, then sends the
 * "user_profile_init" message through the module environment; termination adds nothing beyond the
 * base class.
 */
package com.ct.rantu.account;

import cn.ninegame.genericframework.module.BaseModuleApplication;

import com.ct.rantu.account.res.svg.CachedIconFactory;
import com.ct.rantu.libraries.svg.SvgIconRegistry;

/**
 * 用户中心模块Application
 *
 */
public class AccountModuleApplication extends BaseModuleApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化图标工厂
        SvgIconRegistry.registerFactory(new CachedIconFactory());

        // 初始化用户信息模块
        getEnvironment().sendMessage("user_profile_init");

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
