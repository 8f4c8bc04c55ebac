/*
 * Static helpers that format epoch-millisecond times and millisecond durations as strings, combine
 * colon-separated numbers, reformat date strings and test the current time against a daily window.
 * Each method builds its own SimpleDateFormat, so results follow the default locale and time zone.
 */
package app.log;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SuppressLint("SimpleDateFormat")
    public static String formatFileTimestamp(long date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String d = format.format(new Date(date));
        return d;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateWithWeek(long date) {
        // Zero is treated as an unset time and yields a fixed placeholder instead of the 1970
        // epoch date.
        if (date == 0L) {
            return "未知";
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm  EEEE");
            return dateFormat.format(new Date(date));
        }
    }

    // 将以冒号分隔的64进制各段数值合并为一个数，格式不符时返回-1
    public static long parseDuration(String content) {
        if (content.contains(":")) {
            try {
                String s = content;
                String[] time = s.split(":");
                long ret = 0;
                for (int i = 0; i < time.length; i++) {
                    long tt = Long.parseLong(time[i]);
                    // Each segment is weighted by a power of 64 counted from the right, e.g. "1:2"
                    // gives 1*64 + 2 = 66; a non-numeric segment makes parseLong throw and the
                    // method returns -1.
                    ret += tt * Math.pow(64, time.length - i - 1);
                }
                return ret;
            } catch (Exception e) {
                return -1;
            }
        } else {
            return -1;
        }

    }

    public static String formatDuration(long value) {
        // Input is milliseconds and the division drops the sub-second part, e.g. 3725000 ms
        // becomes 3725 s and prints "01:02:05"; hours are not wrapped, so 100 hours prints "100".
        value = value / 1000;
        StringBuffer sb = new StringBuffer();

        long h=value/3600;
        sb.append(h<10?"0":"").append(h).append(":");

        long m = (value%3600)/60;
        sb.append(m<10?"0":"").append(m).append(":");

        long s = (value%3600)%60;
        sb.append(s<10?"0":"").append(s);

        return sb.toString();
    }

    public static String formatDurationOptionalHours(long value) {
        value = value / 1000;
        StringBuffer sb = new StringBuffer();

        long h=value/3600;
        // The hours field appears only when at least one full hour is present, e.g. 65000 ms gives
        // "01:05" and 3725000 ms gives "01:02:05".
        if(h>0){
            sb.append(h<10?"0":"").append(h).append(":");
        }

        long m = (value%3600)/60;
        sb.append(m<10?"0":"").append(m).append(":");

        long s = (value%3600)%60;
        sb.append(s<10?"0":"").append(s);

        return sb.toString();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getYearMonthDay(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String d = format.format(new Date(time));
        return d;
    }
    /**
     * 检测字符串是否是时间，并将其格式化
     *
     */
    public static String convertDateFormat(String oldDate,String oldFormat,String newFormat) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(oldFormat);
        SimpleDateFormat sdf2 = new SimpleDateFormat(newFormat);
        Date datetime = null;
        String str = "";
        try {
            datetime = sdf1.parse(oldDate);
            str = sdf2.format(datetime);
        } catch (ParseException e) {
            // On a parse failure the trace is printed and the empty string is returned, so callers
            // must treat "" as failure.
            e.printStackTrace();
        }
        return str;
    }

    //是否是在工作时间
    public static boolean isInWorkHours(){

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long current = System.currentTimeMillis();
        Date currentDate = new Date(current);
        String currentTime = fmt.format(currentDate);
        // The first ten characters are the yyyy-MM-dd date, so the window bounds are today's
        // 09:00:00 and 23:00:00 in local time.
        String currentStr = currentTime.substring(0, 10);
        String firstTime = currentStr + " 09:00:00";
        String endTime = currentStr + " 23:00:00";
        Date FirDate = null;
        Date endDate = null;
        try {
            FirDate = fmt.parse(firstTime);
            endDate = fmt.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both comparisons are strict, so an instant exactly equal to either bound counts as
        // outside the window.
        if (currentDate.after(FirDate) && currentDate.before(endDate)) {
           return true;
        }else{
            return false;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long time)
    {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = format.format(new Date(time));
        return d;
    }
    public static String formatDate(long date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String d = format.format(new Date(date));
        return d;
    }

}
