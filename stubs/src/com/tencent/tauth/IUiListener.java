// Stand-in for the Tencent QQ SDK's IUiListener (com.tencent.tauth), which is not served.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
