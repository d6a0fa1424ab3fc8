/*
 * Sets up process-wide state once. The static block installs the default pull-to-refresh header
 * and footer when the class loads, before any layout is built. onCreate then stores the instance,
 * builds the shared Glide options and registers the WeChat API. Every static getter returns null
 * until onCreate has run.
 */
package com.jason.spread;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: the shared context, the Glide options of the image loads and the WeChat API
 * that pay requests go out through.
 */
public class MyApplication extends Application {
    static {
        // Lists that set no header or footer of their own pull to refresh and load more with these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private static MyApplication application;
    private static RequestOptions options;
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept statically so code without a Context can reach the application; it stays null
        // before this point.
        application = this;
        // The logo is used both while an image loads and when the load fails, so the view is never
        // left empty.
        options = new RequestOptions().placeholder(R.drawable.icon_logo).error(R.drawable.icon_logo);
        // The true flag tells the SDK to check the app signature. registerApp must follow so the
        // app is registered with WeChat before any request goes out.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static RequestOptions getOptions() {
        return options;
    }
}
