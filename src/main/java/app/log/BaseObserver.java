/*
 * Base RxJava observer for API calls that checks the active network when subscribed, shows a modal
 * ProgressDialog while the call runs, and dismisses it on completion or error. On error it turns
 * the exception type into a user-facing message for onFailure. Subclasses get data through
 * ResultObserver.onNext and implement only onSuccess and onFailure. onSubscribe must run before
 * either terminal callback, since both dereference disposable.
 */
package app.log;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends ResultObserver<T>{
    public Disposable disposable;
    public Context mContext;
    /**
     * Defaults to true; set it false before subscribing to skip showing and dismissing the dialog.
     */
    public boolean isShowDialog;
    public ProgressDialog dialog;
    public String loadingMessage;

    public BaseObserver(Context context) {
        this.mContext = context;
        isShowDialog = true;
        loadingMessage = "正在加载中";
    }

    @Override
    public void onComplete() {
        if (disposable.isDisposed()){
            disposable.dispose();
        }
        if (dialog != null&&isShowDialog){
            dialog.dismiss();
        }
        // Clearing the reference lets a later onSubscribe on the same observer create a new
        // dialog, because it only builds one when dialog is null.
        dialog = null;
        Log.e("BaseObserver","onComplete: ");
    }

    @Override
    public void onError(Throwable e) {
        if (disposable.isDisposed()){
            disposable.dispose();
        }
        if (dialog != null&&isShowDialog){
            dialog.dismiss();
        }
        dialog = null;
        Log.e("BaseObserver","Throwable: "+e.getMessage()+" "+e.toString());
        String error = "";
        // The first matching branch wins, e.g. an HttpException with code 404 takes the 400–499
        // branch, while codes outside 300–599 use the exception's own message.
        if (e instanceof UnknownHostException) {
            error = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            error = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() >= 500&&httpException.code()<600) {
                error = "服务器处理请求出错";
            } else if (httpException.code() >= 400&&httpException.code()<500) {
                error = "服务器无法处理请求";
            } else if (httpException.code() >= 300&&httpException.code()<400) {
                error = "请求被重定向到其他页面";
            } else {
                error = httpException.message();
            }
        } else if (e instanceof ParseException
                || e instanceof JSONException) {
            error = "数据解析错误";
        }else {
            error="未知错误";
        }
        onFailure(e,error);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = connectivityManager.getActiveNetworkInfo();
        // Without an available network it warns, disposes and returns before the dialog is built;
        // after disposal the stream normally delivers no further events.
        if (net == null || !net.isAvailable()) {
            Toast.makeText(mContext, "未连接网络", Toast.LENGTH_SHORT).show();
            if (!d.isDisposed()){
                d.dispose();
            }
            return;
        }
        if (dialog == null&&isShowDialog){
            dialog = new ProgressDialog(mContext);
            dialog.setMessage(loadingMessage);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }
}
