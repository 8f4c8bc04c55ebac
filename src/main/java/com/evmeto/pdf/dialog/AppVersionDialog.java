package com.evmeto.pdf.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import java.util.ArrayList;
import java.util.List;

public class AppVersionDialog extends AppDialog implements View.OnClickListener {

    public AppVersionDialog(Context context) {
        super(context);
        this.setContentView(R.layout.dialog_app_version);
        this.findViewById(R.id.tv_update).setOnClickListener(this);
        this.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_update:
                // Order matters: the loop below takes the first entry that is installed, so
                // earlier stores win when several are present.
                List<String> appMarkets = new ArrayList<>();
                //腾讯应用宝
                appMarkets.add("com.tencent.android.qqdownloader");
                //360应用
                appMarkets.add("com.qihoo.appstore");
                //百度手机助手
                appMarkets.add("com.baidu.appsearch");
                //小米应用商店
                appMarkets.add("com.xiaomi.market");
                //豌豆荚
                appMarkets.add("com.wandoujia.phoenix2");
                //华为应用商店
                appMarkets.add("com.huawei.appmarket");
                //vivo应用商店
                appMarkets.add("com.bbk.appstore");
                //oppo
                appMarkets.add("com.oppo.market");
                //淘宝应用商店
                appMarkets.add("com.taobao.appcenter");

                // Activities are started from the application context, not an activity, which is
                // why each intent below carries FLAG_ACTIVITY_NEW_TASK.
                Context context = IApplication.instance;
                PackageManager pm = context.getPackageManager();
                //获取手机应用列表
                List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
                List<String> localPackages = new ArrayList<>();
                // A null result leaves localPackages empty, which falls through to the browser
                // path.
                if (null != packageInfos) {
                    for (int i = 0; i < packageInfos.size(); i++) {
                        String packageName = packageInfos.get(i).packageName;
                        localPackages.add(packageName);
                    }
                }
                String marketPackageName = null;
                for (String packageName : appMarkets) {
                    if (localPackages.contains(packageName)) {
                        marketPackageName = packageName;
                        break;
                    }
                }
                // No listed store is installed, so a web detail page is opened through ACTION_VIEW
                // instead.
                if (marketPackageName == null) {
                    String url = "https://sj.qq.com/myapp/detail.htm?apkName=com.lb.recordIdentify";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // Any exception while starting the chosen store is printed and swallowed, and
                    // the dialog still closes afterwards.
                    try {
                        if (!TextUtils.isEmpty("com.lb.recordIdentify")) {
                            Uri uri = Uri.parse(
                                    "market://details?id=" + "com.lb.recordIdentify");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            //指定应用商店
                            if (!TextUtils.isEmpty(marketPackageName)) {
                                intent.setPackage(marketPackageName);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.dismiss();
                break;
        }
    }

}
