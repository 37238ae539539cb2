/*
 * Sets up Umeng analytics at process start with the "yyb2" channel, phone device type and no push
 * secret. Page collection is manual, so MainActivity's onPageStart/onPageEnd calls define the
 * pages, and SDK logging is turned off.
 */
package com.tencent.tmgp.huochaiZZcq;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // 在此处初始化
        //参数2：Umeng appkey
        //参数3：渠道名称
        //参数4：设备类型
        //参数5：Push推送业务的secret，未使用
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "yyb2", UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(false);
    }
}
