/*
 * Drives the me screen. A data-bound MeViewModel shows either a logged-out placeholder or the
 * stored user's id, nickname and VIP state, while the row actions open login, web pages, about,
 * settings or online chat. refreshUserInfo fills the model on every resume, when request code
 * 10002 returns, and on event-bus messages of type 3 or 5. initView must run before any refresh
 * because it creates the binding; it also registers with EventBus, which onDestroy undoes. Tencent
 * share results and the customer-service phone callback are also routed through here.
 */
package app.filelist;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.setting.SettingActivity;
import com.evmeto.pdf.app.staticAct.AboutActivity;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.dialog.ContactCustomerServiceDialog;
import com.evmeto.pdf.dialog.share.ShareForMeDialog;
import com.hjq.permissions.XXPermissions;
import com.tencent.tauth.Tencent;
import com.xunda.pdf.tool.R;

import app.analytics.EventTracker;
import app.api.VipManager;
import app.base.BaseFragment;
import app.pdf.main.widget.dialog.ResultCallback;
import app.log.AppUtils;
import app.log.DateUtils;
import app.me.model.MeActions;
import app.me.model.MeViewModel;
import app.message.TypeMessage;
import app.share.ShareCallback;
import app.ui.binding.ToolItemBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements MeActions, ResultCallback {
    /**
     * Set in initView from the base class's dataBinding; refreshUserInfo and onVipClick read the
     * model through it, so they throw NullPointerException if called before initView.
     */
    public ToolItemBinding binding;
    /**
     * Created on the first Tencent request code, then reused with its share type reset on each
     * result.
     */
    public ShareCallback tencentListener;
    /**
     * Dismissed, if set, when a type 6 share message arrives.
     */
    public ShareForMeDialog shareDialog;
    public ContactCustomerServiceDialog contactDialog;

    @Override
    public void onVipClick() {
        // Only level 1, the logged-out state set by refreshUserInfo, leads to login; a logged-in
        // user gets no action here.
        if (binding.getConvertMenuModel().vipLevel.get() == 1){
            LoginActivity.start(getActivity(),"me");
        }
    }

    @Override
    public void onCancel(Object o) { }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {

        // Paired with the unregister in onDestroy, so a new view instance can register again.
        EventBus.getDefault().register(this);

        binding = (ToolItemBinding) dataBinding;

        binding.setConvertViewModel(this);

        // A fresh model starts at vipLevel 1 with the logged-out logo, and keeps that until the
        // first refreshUserInfo.
        binding.setConvertMenuModel(new MeViewModel());
    }

    public void refreshUserInfo(){
        // The stored user is published on the application, and the branch below tests the
        // application's value right after setting it.
        UserInfor userInfor = UserDao.getUserInfor();

        IApplication.instance.setUserInfor(userInfor);
        if (IApplication.instance.getUserInfor() != null){

            // The server level is shifted up by two so that 1 stays reserved for logged out:
            // vip_level 0 gives 2 and the unlock texts, 1 gives 3 and the monthly label, 2 gives 4
            // and the yearly label.
            binding.getConvertMenuModel().vipLevel.set(IApplication.instance.getUserInfor().getVip_level() + 2);
             binding.getConvertMenuModel().logoRes.set(R.drawable.ic_logo);
             binding.getConvertMenuModel().id.set("ID:" + userInfor.getId());
             binding.getConvertMenuModel().name.set(userInfor.getNickname());
             // A null end time shows the yearly label; otherwise the stored date-time is cut to
             // its day by reformatting from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd.
             binding.getConvertMenuModel().vipEndTime.set("VIP到期时间: "
                     + (userInfor.getVip_end() == null ?
                     "年会员" :
                     DateUtils.convertDateFormat(userInfor.getVip_end(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
             //会员用户展示续费信息
            if (binding.getConvertMenuModel().vipLevel.get() > 2){
                 binding.getConvertMenuModel().actionText.set("立即续费");
                 binding.getConvertMenuModel().vipDesc.set("一键续费，畅享高级特权");
                 binding.getConvertMenuModel().vipType.set(binding.getConvertMenuModel().vipLevel.get() == 3 ? "月会员" : "年会员");
            } else {
                binding.getConvertMenuModel().actionText.set("立即解锁");
                binding.getConvertMenuModel().vipDesc.set("开通VIP解锁高级功能");
            }
        } else {
             // Level 1 makes onVipClick open login, and every text is reset so no earlier user's
             // details stay on screen.
             binding.getConvertMenuModel().vipLevel.set(1);
             binding.getConvertMenuModel().name.set("登录/注册");
             binding.getConvertMenuModel().id.set("登录后可转换任意文件");
             binding.getConvertMenuModel().vipType.set("");
             binding.getConvertMenuModel().vipEndTime.set("");
             binding.getConvertMenuModel().vipDesc.set("开通VIP解锁高级功能");
             binding.getConvertMenuModel().actionText.set("立即解锁");
             binding.getConvertMenuModel().logoRes.set(R.drawable.ic_un_login_logo);
        }


    }

    @Override
    public void openUserCenter() {

        // A logged-out user is sent to login, tagged mainOrMe, instead of the user center.
        if (IApplication.instance.getUserInfor() == null) {
            LoginActivity.start(getActivity(),"mainOrMe");
            return;
        }
        // Opens page index 0 of H5Activity; openProblem uses index 2.
        H5Activity.start(getActivity(), 0);
    }

    @Override
    public void openAbout() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
        EventTracker.getInstance().track("meabout");
    }

    @Override
    public void openSetting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
        EventTracker.getInstance().track("mesetting");
    }

    @Override
    public void openProblem() {
        H5Activity.start(getActivity(), 2);
        EventTracker.getInstance().track("meproblem");
    }

    @Override
    public void openGood() {
        AppUtils.logError("contactOnlineCustomerService----->1");
        // Chat opens only within the working hours DateUtils reports; outside them a toast gives
        // the hours as 9 to 23.
        if (DateUtils.isInWorkHours()) {

            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The host activity must be MainActivity, or this cast throws ClassCastException.
                MainActivity ac = (MainActivity) activity;
                AppUtils.logError("contactOnlineCustomerService----->2");
                ac.startChatAndPermission();
            }
        
        } else {
            AppUtils.showCustomToast("服务时间9点到23点");
        }
        // The event is tracked whether or not the chat opened.
        EventTracker.getInstance().track("meOnlinekefu");
    }

    @Override
    public void onResult(Object phone) {
        // The result must be a String; null or empty shows a toast and stops.
        String sphone = (String) phone;
        if (TextUtils.isEmpty(sphone)) {
            AppUtils.showToastOnUi("手机号码为空");
            return;
        }
        // Without CALL_PHONE, the permission is requested with this fragment handed to
        // PermissionCallback, and this call ends without dialing.
        if (!XXPermissions.isHasPermission(getContext(),android.Manifest.permission.CALL_PHONE)) {
            FragmentActivity fragmentActivity = getActivity();
            XXPermissions.with(fragmentActivity)
                    .permission(android.Manifest.permission.CALL_PHONE)
                    .request(new PermissionCallback(this));
            return;
        }
        // 直接拨号需要申请Manifest.permission.CALL_PHONE权限
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials at once with the number as a tel URI, so 123 becomes tel:123.
        intent.setData(Uri.parse("tel:" + sphone));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        String logevent = "meFragment onresult回调请求code" + requestCode;
        switch (requestCode) {
            // The three Tencent request codes go to Tencent.onActivityResultData through the
            // reused ShareCallback, which is told which code it is handling; any code other than
            // these and 10002 is ignored.
            case 10103:
            case 10104:
            case 11103:
                if (tencentListener == null){
                    tencentListener = new ShareCallback();
                }
                tencentListener.setShareType(requestCode);
                Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
                break;
            case 10002:
                // 10002 redraws the screen from the stored user data.
                refreshUserInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // 释放对话框对本页面的引用
        if (contactDialog != null) {
            contactDialog.setListener(null);
        }
        contactDialog = null;
        // Balances the register in initView before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Asks VipManager to refresh, then redraws straight away from the locally stored user, so
        // each return to this screen updates it.
        VipManager.getInstance().refreshUserInfo();
        refreshUserInfo();
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage event) {
        if (event == null) { return; }
        switch (event.type) {
            // Types 3 and 5 redraw from the stored user data.
            case 3:
            case 5:
                refreshUserInfo();
                break;
            case 6:
                // For text "1" this calls shareForVip(1); any other non-null text, such as "2",
                // calls shareForVip(3) and tracks a share-success event.
                if ("1".endsWith(event.text)){
                    VipManager.getInstance().shareForVip(1);
                }else {
                    VipManager.getInstance().shareForVip(3);
                    EventTracker.getInstance().track("meShareAppSuccess");
                }
                // The dialog is closed after either branch, if one is held.
                if (shareDialog != null){
                    shareDialog.dismiss();
                }
                break;
        }
    }
}
