/*
 * Static Gson field with no initializer, so it stays null until something assigns it.
 */
package app.json;

import com.google.gson.Gson;

public class GsonHolder {
    public static Gson gson;
}
