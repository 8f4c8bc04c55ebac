/*
 * Unwraps an ApiResponse by its code: 200 hands the data to onSuccess, and 10001 clears the stored
 * user, posts a CodeMessage on EventBus and shows a toast. Any other code calls onFailure with a
 * null Throwable and the response message, so onFailure implementations must accept a null
 * exception.
 */
package app.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evmeto.pdf.IApplication;

import app.message.CodeMessage;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

public abstract class ResultObserver<T> implements Observer<ApiResponse<T>> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onNext(ApiResponse<T> response) {
        if(response.getCode()==200){
            onSuccess(response.data);
        }else if (response.getCode()==10001){
            Log.d("BaseObserver=","Response{code=" + response.code + ", message='" + response.message + '\'' + '}');
            IApplication.instance.setUserInfor(null);
            EventBus.getDefault().post(new CodeMessage(1));
            // The cast requires every subclass that can receive code 10001 to be a BaseObserver.
            Context mContext = ((BaseObserver) this).mContext;
            new ToastThread(mContext,"登录失效，请重新登录",Toast.LENGTH_SHORT).start();
        } else {
            onFailure(null,response.message);
        }

    }

}
