/*
 * Pairs a year-to-seconds date formatter in the default locale with a Date taken at construction.
 */
package app.model2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter extends BaseFormatter {
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public Date date = new Date();

}
