package app.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params JSON of a recognition event: result type, recognised texts, error codes and
 * description.
 */
public class RecogResult {
    public String resultType;
    public String[] results;
    public int error = -1;
    public int subErrorCode = -1;
    public String desc;

    /**
     * Missing keys keep their defaults; text that is not JSON gives a result with error -1.
     */
    public static RecogResult parse(String params) {
        RecogResult result = new RecogResult();
        try {
            JSONObject json = new JSONObject(params);
            result.error = json.optInt("error", 0);
            result.subErrorCode = json.optInt("sub_error", 0);
            result.desc = json.optString("desc", null);
            result.resultType = json.optString("result_type", null);
            JSONArray texts = json.optJSONArray("results_recognition");
            if (texts != null) {
                result.results = new String[texts.length()];
                for (int i = 0; i < texts.length(); i++) {
                    result.results[i] = texts.getString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
