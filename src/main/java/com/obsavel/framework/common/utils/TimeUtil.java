/*
 * Static helpers turn epoch times into text with SimpleDateFormat, and turn millisecond durations
 * into clock-style strings. Other helpers parse date or "H:m:s" strings to compute day, second or
 * minute differences, and report how long the device has been running. A static field holds a
 * timestamp so callers can measure the time between setLastTimeMillis and getGapTimeMillis. A
 * lazily created shared instance owns a per-view map that isFastDoubleClick uses to reject clicks
 * arriving too soon after the last accepted one.
 */
package com.obsavel.framework.common.utils;

import android.os.SystemClock;
import android.view.View;

import com.obsavel.libgeneral.log.EnToolLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TimeUtil {
    public static final String DATE_FORMAT_DOT_YYYYMMDD = "yyyy.MM.dd";
    public static final String DATE_FORMAT_SHORT_HHMMSS = "HH:mm:ss";
    public static final String DATE_FORMAT_SHORT_HHMM = "HH:mm";
    /**
     * Selectors for getFormatTime: HOUR gives "hh:mm:ss.t", MINUTE gives "mm:ss.t", SECOND gives
     * "s.ts" and MILlISECOND gives the raw count with "ms".
     */
    public final static int TIME_FORMAT_TYPE_HOUR = 0;
    public final static int TIME_FORMAT_TYPE_MINUTE = 1;
    public final static int TIME_FORMAT_TYPE_SECOND = 2;
    public final static int TIME_FORMAT_TYPE_MILlISECOND = 3;
    // 格式：年－月－日 小时：分钟：秒
    public static final String DATE_FORMAT_STR_YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    // 格式：年－月－日
    public static final String DATE_FORMAT_STR_YYYYMMDD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_STR_MAIN_DRAFT = "MM/dd/yyyy";
    public static final String DATE_FORMAT_STR_MYSTUDIO = "MM/dd/yyyy   HH:mm";
    public static final String DATE_FORMAT_SHORT_YYYYMMDD = "yyyyMMdd";

    private static String TAG = "TimeUtil";
    /**
     * Written only by setLastTimeMillis; until that runs it is 0, so getGapTimeMillis returns the
     * full current epoch milliseconds.
     */
    private static long lastSystemTime;

    public static long getCurTimeMillis() {
        return System.currentTimeMillis();
    }

    public static void setLastTimeMillis() {
        lastSystemTime = getCurTimeMillis();
    }

    public static long getGapTimeMillis() {
        return getCurTimeMillis() - lastSystemTime;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static TimeUtil instance = null;

    /**
     * Per-view record of the last click time that isFastDoubleClick accepted.
     */
    static public class ClickTimeTapEntity {
        public long lastMillTime;
        View view;

        public ClickTimeTapEntity() {

        }
    }

    /**
     * Keyed by view and filled lazily by isFastDoubleClick; an entry is removed when its view
     * detaches from the window, so the map does not keep detached views.
     */
    HashMap<View, ClickTimeTapEntity> clickTimeTapEntityHashMap = new HashMap<View, ClickTimeTapEntity>();

    /**
     * Creates the shared instance on the first call and returns the same object afterwards;
     * isFastDoubleClick must be called on it because the click map is an instance field.
     */
    public static TimeUtil getInstance() {
        if (null == instance) {
            instance = new TimeUtil();
        }
        return instance;
    }

    /**
     * 转换函数，将毫秒数转换为 分:秒
     */
    public static String formatTime(int time) {
        // Integer division drops the sub-second part, so 125999 ms becomes 125 s and the result is
        // "02:05"; minutes do not wrap into hours.
        time /= 1000;
        int minute = time / 60;
        int second = time % 60;
        return String.format("%02d:%02d", minute, second);
    }


    public static String formatMDTime(long dateString) {
        return getFormatDate(dateString, "MM/dd");
    }

    public static String formatRegularCleanupTime(long dateString) {
        return getFormatDate(dateString, "HH:mm");
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input is in seconds, so it is scaled to milliseconds; for example 1 becomes 1000.
        long lt = new Long(s * 1000);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    public static String getFormatTime(long time, int type) {
        String text = "";
        switch (type) {

            case TIME_FORMAT_TYPE_HOUR:

                // Example for 3725450 ms: totalSecond 3725, tenths digit (450/100) 4, minute 62,
                // second 5, hour 1, then minute 2, giving "01:02:05.4".
                int totalSecond = (int) ((time) / 1000);

                int millionSecond = (int) ((time) - totalSecond * 1000) / 100;

                int minute = totalSecond / 60;

                int second = totalSecond - minute * 60;

                int hour = minute / 60;

                minute = minute - hour * 60;

                if (hour > 9) {
                    text += hour + ":";
                } else {
                    text += "0" + hour + ":";
                }
                if (minute > 9) {
                    text += minute + ":";
                } else {
                    text += "0" + minute + ":";
                }
                if (second > 9) {
                    text += second + ".";
                } else {
                    text += "0" + second + ".";
                }
                text += millionSecond;
                break;
            case TIME_FORMAT_TYPE_SECOND:

                int seconds = (int) (time / 1000);

                // Only the tenths digit of the remainder is kept, so 3725450 ms gives "3725.4s".
                int ms = (int) (time - seconds * 1000) / 100;

                text = seconds + "." + ms + "s";
                break;
            case TIME_FORMAT_TYPE_MILlISECOND:
                text = time + "ms";
                break;
            case TIME_FORMAT_TYPE_MINUTE:

                int totalSecond2 = (int) ((time) / 1000);

                int millionSecond2 = (int) ((time) - totalSecond2 * 1000) / 100;

                // Minutes are not reduced into hours here, so 3725450 ms gives "62:05.4".
                int minute2 = totalSecond2 / 60;

                int second2 = totalSecond2 - minute2 * 60;


                if (minute2 > 9) {
                    text += minute2 + ":";
                } else {
                    text += "0" + minute2 + ":";
                }
                if (second2 > 9) {
                    text += second2 + ".";
                } else {
                    text += "0" + second2 + ".";
                }
                text += millionSecond2;
                break;

            // An unknown type returns the empty string.
            default:
                break;
        }
        return text;
    }

    /**
     * 格式化时间显示
     *
     * @param dateString "yyyy-MM-dd HH:mm:ss" == DATE_FORMAT_STR_YYYYMMDDHHMMSS
     *                   -> "HH:mm:ss" == DATE_FORMAT_SHORT_HHMMSS
     */
    public static String getFormatDate(String dateString, String formatString) {
        // The input must match "yyyy-MM-dd HH:mm:ss"; the result is always printed as "HH:mm:ss",
        // and on a parse failure the fixed string "08.00.00" is returned.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_STR_YYYYMMDDHHMMSS);
        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "08.00.00";
        }
        sdf = new SimpleDateFormat(DATE_FORMAT_SHORT_HHMMSS);
        return sdf.format(date);
    }

    /**
     * 格式化当前时间显示
     */
    public static String getFormaurrentDate(String formatString) {
        // Formats the current epoch milliseconds through the long overload of getFormatDate.
        return getFormatDate(getCurTimeMillis(), formatString);
    }

    /**
     * 获取指定毫秒数的特定格式化 日期时间
     *
     * @param time         毫秒数
     * @param formatString "yyyyMMdd"-DATE_FORMAT_SHORT_YYYYMMDD
     *                     "yyyy-MM-dd HH:mm:ss"-DATE_FORMAT_STR_YYYYMMDDHHMMSS
     */
    public static String getFormatDate(long time, String formatString) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(new Date(time));
    }

    /**
     * 获取指定毫秒数的格式化日期，带或不带分隔符
     */
    public static String getDate(long time, boolean withSeparator) {
        // The pattern with separators keeps milliseconds as ".SSS"; the pattern without them packs
        // every field into one 17-digit string.
        String format = withSeparator ? "yyyy-MM-dd HH:mm:ss.SSS" : "yyyyMMddHHmmssSSS";
        return new SimpleDateFormat(format).format(new Date(time));
    }

    public static String getDateByFormat(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * 获取当天指定格式的日期
     */
    public static String getTodayDate(String format) {
        // Calls the String overload of getDate, not the boolean one.
        return getDate(System.currentTimeMillis(), format);
    }

    /**
     * 获得开机以来的时长
     */
    public static String getTimes() {
        long time = SystemClock.elapsedRealtime() / 1000; // 再增加1秒，不判断秒都为0情况
        // A zero-second uptime is treated as one second.
        if (time == 0) {
            time = 1;
        }
        // Example: 3725 s gives "1hours2minutes"; hours are not capped at 24.
        String mm = (time / 60 % 60) + "minutes";
        String hh = (time / 3600) + "hours";
        return hh + mm;
    }

    /**
     * 获取指定毫秒数的格式化日期
     */
    public static String getDate(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * 判断是否是当天时间
     */
    public static boolean isNowDay(String strtime) {
        // Matches only a "yyyyMMdd" string for today in the default time zone; a null argument
        // throws NullPointerException.
        return strtime.equals(getTodayDate(DATE_FORMAT_SHORT_YYYYMMDD));
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @param format 日期格式
     * @return 相差天数
     */
    public static int getDateDiff(String smdate, String bdate, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date d1 = sdf.parse(smdate);
            Date d2 = sdf.parse(bdate);
            // Integer division truncates toward zero, so a 36-hour gap gives 1 day and an earlier
            // bdate gives a negative count; a parse failure returns 0.
            long between_days = (d2.getTime() - d1.getTime()) / (1000 * 3600 * 24);
            return (int) between_days;

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 比较两个日期
     *
     * @param smdate 日期最小的值
     * @param bdate  日期最大的值
     * @param format 日期格式，例如：yyyy-MM-dd HH:mm:ss
     * @return 始终返回0
     */
    public static int compareDate(String smdate, String bdate, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            // Parses both strings with the same pattern and only logs how they are ordered; 0 is
            // returned on every path, including when parsing fails.
            Date dt1 = df.parse(smdate);
            Date dt2 = df.parse(bdate);
            if (dt1.getTime() > dt2.getTime()) {
                EnToolLog.f("TimeUtil.compareDate dt1在dt2后");
            } else if (dt1.getTime() < dt2.getTime()) {
                EnToolLog.f("TimeUtil.compareDate dt1在dt2后");
            } else {
                EnToolLog.f("TimeUtil.compareDate dt1与dt2相同");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 比较两个日期相差的时分秒
     *
     * @param smdate 日期最小的值 yyyy-MM-dd HH:mm:ss
     * @param bdate  日期最大的值 yyyy-MM-dd HH:mm:ss
     * @return 始终返回0
     */
    public static long getTimeDiff(String smdate, String bdate, String format) {
        long timediff = 0;
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            // The difference is split into days, hours, minutes and seconds for the log only; for
            // example, 90061000 ms logs 1 day, 1 hour, 1 minute and 1 second, while timediff stays
            // 0.
            long diff = df.parse(bdate).getTime() - df.parse(smdate).getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long second = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            EnToolLog.f("TimeUtil.dateDiff 时间相差：" + days + "天" + hours + "小时" + minutes + "分钟" + second + "秒");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timediff;
    }

    public static long getTwoTimeSeconds(String smdate, String bdate) {
        long twoSeconds = 0;
        // Both strings need at least three ":"-separated numeric parts; fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException.
        String[] smdatevalues = smdate.split(":");
        String[] bdatevlues = bdate.split(":");

        long smdatevlue = 0, bdatevlue = 0;// 数据格式x时X分X秒
        // An earlier hour in smdate returns 0 at once; otherwise the result is smdate minus bdate
        // in seconds, clamped at 0, so "10:00:30" and "09:59:00" give 36030 - 35940 = 90.
        if (Long.parseLong(smdatevalues[0]) < Long.parseLong(bdatevlues[0])) {
            return 0;
        }

        smdatevlue = Long.parseLong(smdatevalues[0]) * 3600 + Long.parseLong(smdatevalues[1]) * 60
                + Long.parseLong(smdatevalues[2]);
        bdatevlue = Long.parseLong(bdatevlues[0]) * 3600 + Long.parseLong(bdatevlues[1]) * 60
                + Long.parseLong(bdatevlues[2]);
        twoSeconds = smdatevlue - bdatevlue;
        if (twoSeconds > 0) {
            return twoSeconds;
        } else {
            return 0;
        }
    }

    public static long getTwoTimeMinutes(String smdate, String bdate) {
        long twoMinutes = 0;
        String[] smdatevalues = smdate.split(":");
        String[] bdatevlues = bdate.split(":");

        long smdatevlue = 0, bdatevlue = 0;// 数据格式x时X分

        // Each string needs at least "H:m"; the result is smdate minus bdate in minutes and may be
        // negative, for example "10:05" and "09:50" give 605 - 590 = 15.
        smdatevlue = Long.parseLong(smdatevalues[0]) * 60 + Long.parseLong(smdatevalues[1]);
        bdatevlue = Long.parseLong(bdatevlues[0]) * 60 + Long.parseLong(bdatevlues[1]);
        twoMinutes = smdatevlue - bdatevlue;
        return twoMinutes;
    }

    private final static String DATE_FORMAT_YMD = "yyyy-MM-dd";

    /*
     * 将时间戳转换为时间
     */
    public static String paserTimeToYM(long time) {
        try {
            Calendar cal = Calendar.getInstance();
            // The input is in seconds; if formatting throws, a fixed default date string is
            // returned.
            cal.setTimeInMillis(time * 1000);
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_YMD, Locale.getDefault());
            return format.format(cal.getTime());
        } catch (Exception e) {
            return "2000-01-01";
        }
    }

    /**
     * 获取日期是星期几（0为星期日）
     */
    public static int getWeekOfDate(Date date) {
        int[] weekDays = {0, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives 0 to 6, and
        // the lookup array maps each index to itself.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    public static String praseTimeToNewFormat(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TimeUtil.DATE_FORMAT_STR_YYYYMMDD);

        Date date = null;
        try {
            // Reorders "yyyy-MM-dd" into "MM.dd.yyyy"; a string that fails to parse yields a fixed
            // fallback string.
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "01.01.2000";
        }

        simpleDateFormat = new SimpleDateFormat("MM.dd.yyyy");
        return simpleDateFormat.format(date);
    }

    /**
     * 特定时间的毫秒数
     */
    public static long getSpecifiedDateMillisecond(int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based (0 is January), and only the date fields are set, so the
        // hour, minute, second and millisecond of the current moment are kept.
        c.set(year, monthOfYear, dayOfMonth);
        return c.getTimeInMillis();
    }

    /**
     * 快速双击操作判定，用于防止按钮双击的场景
     */
    public boolean isFastDoubleClick(View view, long limitTime) {
        // Stays 0 for a view's first click, so the gap equals the current epoch time, which is not
        // below limitTime for any practical limit, and that click is accepted.
        long lastMill = 0;

        ClickTimeTapEntity clickTimeTapEntity = clickTimeTapEntityHashMap.get(view);
        long currentMill = System.currentTimeMillis();
        if (null == clickTimeTapEntity) {
            clickTimeTapEntity = new ClickTimeTapEntity();
            clickTimeTapEntity.view = view;
            clickTimeTapEntity.lastMillTime = currentMill;
            clickTimeTapEntityHashMap.put(view, clickTimeTapEntity);
            // Removing the entry on detach drops the view's timing state, and the listener
            // unregisters itself after the first detach.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    clickTimeTapEntityHashMap.remove(v);
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        } else {
            lastMill = clickTimeTapEntity.lastMillTime;
        }
        long timeDouble = currentMill - lastMill;
        EnToolLog.g(TAG, "isFastDoubleClick timeDouble:" + timeDouble);
        // A rejected click does not update lastMillTime, so the window is measured from the last
        // accepted click; with limitTime 500, clicks at 0, 300 and 600 ms are accepted, rejected
        // and accepted.
        if (0 < timeDouble && timeDouble < limitTime) {
            EnToolLog.g(TAG, "isFastDoubleClick " + view.getClass().getName() + " is clicked too faster,please slower more....");
            return true;
        }
        clickTimeTapEntity.lastMillTime = currentMill;
        return false;
    }
}
