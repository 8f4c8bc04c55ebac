/*
 * Builds a request signature: sorted parameters joined as key=value pairs, a fixed suffix
 * appended, then an uppercase hex MD5 digest of the UTF-8 bytes.
 */
package app.log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Md5SignUtil {
    public static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 对HTTP请求参数进行MD5加密生成的密文
     */
    public static String md5Sign(Map<String, Object> params) {
        // Keys are sorted in natural String order and joined with '&', with none trailing; e.g.
        // {b=2, a=1} becomes "a=1&b=2", and a null value appears as "null".
        List paramList = new ArrayList(params.keySet());
        Collections.sort(paramList);
        String dataMap = "";
        for (int i = 0; i < paramList.size(); i++) {
            String key = (String) paramList.get(i);
            Object value = params.get(key);
            if (i == paramList.size() - 1) {
                dataMap += key + "=" + value;
            } else {
                dataMap += key + "=" + value + "&";
            }

        }
        //排序后的参数
        AppUtils.logError("---------> Http 请求Sign Md5加密前排序参数 : \n" + dataMap);
        //参数+密钥
        String dataInfo = dataMap + "YOUR_SIGN_KEY";
        byte[] bytesData = null;
        try {
            bytesData = dataInfo.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            AppUtils.logError("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + "UTF-8");
        }

        // If UTF-8 encoding or the digest fails, dataInfo is returned as it stood before hashing.
        if (bytesData != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                dataInfo = toHexString(md.digest(bytesData)).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AppUtils.logError("---------> Http 请求Sign Md5加密密文 : \n" + dataInfo);
        return dataInfo;

    }

    /**
     * Writes two lowercase hex digits per byte after shifting negatives into 0..255, e.g. -1
     * becomes 255 and "ff", 10 becomes "0a"; a 16-byte MD5 gives 32 characters.
     */
    public static String toHexString(byte[] b) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = b.length;
        for (int i = 0; i < length; i++) {
            int n = b[i];
            if (n < 0)
                n = 256 + n;

            int t1 = n / 16;
            int t2 = n % 16;

            stringBuffer.append(hexDigits[t1] + hexDigits[t2]);
        }
        return stringBuffer.toString();
    }

}
