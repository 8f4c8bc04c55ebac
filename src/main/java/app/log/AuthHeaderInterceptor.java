package app.log;

import android.text.TextUtils;
import android.util.Log;

import app.debug.LogUtils;
import app.text.StringUtils;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.entity.UserInfor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 *
 *日志拦截器
 */
public class AuthHeaderInterceptor implements Interceptor {
    public final Charset utf8Charset=Charset.forName("UTF-8");
    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String string = "";
        RequestBody requestBody = request.body();
        // The request body is copied into this buffer only for logging; the request still sends
        // its own body.
        Buffer requestBuffer = new Buffer();
        if (requestBody != null) {
            requestBody.writeTo(requestBuffer);
        }
        Charset charset = utf8Charset;
        MediaType contentType = requestBody != null ? requestBody.contentType() : null;
        if (contentType != null) {
            charset = contentType.charset(utf8Charset);
        }
        Log.e("LogInterceptor", StringUtils.prefixed("request url:").append(request.url()).toString());
        Log.e("LogInterceptor", "request body:" + requestBuffer.readString(charset));
        DiskCache aCache=DiskCache.get(IApplication.instance);
        File tokenFile=aCache.mCache.get("token");
        if (tokenFile.exists()) {
            string = "";
            FileReader fileReader = null;
            BufferedReader reader = null;
            try {
                fileReader = new FileReader(tokenFile);
                reader = new BufferedReader(fileReader);
                while (true) {
                    String readLine = reader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Lines are joined with no separator, so a token split over several lines
                    // becomes one string.
                    string = string + readLine;
                }
                // When CommonUtils.Ka is false and CommonUtils.g is true, only the text after the
                // first space (char 32) is kept: "t1 abc" becomes "abc", and with no space indexOf
                // gives -1, so the whole string stays. When Ka is true, the cached file is deleted
                // and the fallback below is used.
                if (!CommonUtils.Ka(string) ) {
                    if (CommonUtils.g(string.getBytes())) {
                        string = string.substring(string.indexOf(32) + 1, string.length());
                    }
                }
                else{
                    aCache.mCache.get("token").delete();
                    string=null;
                }
            } catch (IOException e) {
                LogUtils.logError(e);
                string = null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogUtils.logError(e);
                    }
                }
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        LogUtils.logError(e);
                    }
                }
            }
        }else{
            string=null;
        }
        // Empty or null means no usable cached token, so the current user's token, if there is a
        // user, is taken and also stored under "token".
        if(TextUtils.isEmpty(string)){
            UserInfor loginBean= IApplication.instance.getUserInfor();
            if(loginBean!=null){
                string=loginBean.getToken();
                AppUtils.put("token", string);
            }
        }
        // Example: "abc" becomes "Bearer abc", and a value containing "Bearer" anywhere is left as
        // is; a null token skips this and ends up as an empty header.
        if(string!=null&&!string.contains("Bearer")){
            string=StringUtils.concat("Bearer ", string);
        }

        Log.e("LogInterceptor", "token :" + (TextUtils.isEmpty(string) ? "" : "***"));
        String versionName = AppUtils.getVersionName(IApplication.instance);
        String channel = AppUtils.getUmengChannel();

        Request.Builder newBuilder = request.newBuilder();
        // OkHttp rejects null header values, so each missing value becomes an empty string first;
        // addHeader appends, so a header already on the request is kept alongside.
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        newBuilder.addHeader("Authorization", string);
        newBuilder.addHeader("product-id", "0001");
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        }
        newBuilder.addHeader("channel", channel);
        if (TextUtils.isEmpty(versionName)) {
            versionName = "";
        }
        newBuilder.addHeader("version-name", versionName);
        newBuilder.addHeader("version-code", ""+AppUtils.getVersionCode(IApplication.instance));

        Response realProceed = chain.proceed(newBuilder.build());
        // Only a non-empty response Authorization header is saved; an absent one leaves the stored
        // value untouched.
        String sCache=realProceed.header("Authorization");
        if(!TextUtils.isEmpty(sCache)){
            AppUtils.put("token", sCache);
        }
        MediaType contentType2 = realProceed.body().contentType();
        // string() reads and closes the body, so the original response can't be returned as is; a
        // new body is built from this text below.
        String unicodeStr = realProceed.body().string();

        String str = unicodeStr;
        if (str != null) {
            StringBuffer sb = null;
            sb = new StringBuffer();
            int len = str.length();
            for (int i = 0; i < len; i++) {
                char c = str.charAt(i);
                if (c == '\\') {
                    if (i < (len - 5) && (str.charAt(i + 1) == 'u' || str.charAt(i + 1) == 'U')) {
                        try {
                            char decoded = (char) Integer.parseInt(str.substring(i + 2, i + 6), 16);
                            // A quote, a backslash or a char below 0x20 keeps its escape: only the
                            // backslash is appended here, and later passes copy the u and the
                            // digits unchanged.
                            if (decoded == '"' || decoded == '\\' || decoded < 0x20) {
                                sb.append(c);
                                continue;
                            }
                            sb.append(decoded);
                            i += 5;
                            continue;
                        } catch (NumberFormatException e) {
                            sb.append(str.charAt(i));
                            continue;
                        }
                    }
                }
                sb.append(str.charAt(i));
            }
            str=sb.toString();
        }
        unicodeStr=str;
        Log.e("response", StringUtils.joinAll("response body:", unicodeStr, " mediaType:").append(String.valueOf(contentType2)).toString());
        Response.Builder builder = realProceed.newBuilder();
        // The new body keeps the original media type; ResponseBody.create encodes the text with
        // that type's charset, or UTF-8 when it names none.
        builder.body(ResponseBody.create(contentType2, unicodeStr));
        return builder.build();
    }
}
