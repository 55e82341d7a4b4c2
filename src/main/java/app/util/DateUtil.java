/*
 * Formats, parses and compares java.util.Date values through SimpleDateFormat and Calendar, using
 * the pattern constants declared below. Each method builds its own SimpleDateFormat or Calendar,
 * so no formatter or calendar state is shared between calls. Many string converters chain
 * parseDateOrNow into formatDateWithPattern, so input that does not parse comes out as the current
 * date or time rather than as an error. Day, hour and minute differences divide a raw millisecond
 * gap by a fixed constant and truncate toward zero. Calendars from newCalendar and toCalendar use
 * the default time zone and start the week on Monday.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 日期和时间处理工具类.<br>
 * 提供基本的日期计算和格式化功能.
 */
public final class DateUtil {// NOPMD

    public static final String DATE_FORMAT_DAY = "yyyy-MM-dd";
    
    public static final String DATE_FORMAT_MONTH_DAY = "MM-dd";

    public static final String DATE_FORMAT_CHINESE_DAY = "yyyy年MM月dd日";

    public static final String DATE_FORMAT_COMPACT_DAY = "yyyyMMdd";
    
    public static final String DATE_FORMAT_COMPACT_MONTH = "yyyyMM";

    public static final String DATE_FORMAT_CHINESE_MONTH = "yyyy年MM月";

    public static final String DATE_FORMAT_MONTH = "yyyy-MM";

    public static final String DATE_FORMAT_SLASH_DAY = "yyyy/MM/dd";

    public static final String DATE_FORMAT_MINUTE = "yyyy-MM-dd HH:mm";

    public static final String DATE_FORMAT_MILLIS = "yyyy-MM-dd HH:mm:ss:SSS";

    public static final String TIME_FORMAT_MINUTE = "HH:mm";
    
    public static final String TIME_FORMAT_SECOND = "HH:mm:ss";
    
    public static final String TIME_FORMAT_COMPACT = "HHmmss";
    
    public static final String DATE_FORMAT_MONTH_MINUTE = "MM-dd HH:mm";

    public static final String DATE_FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_FORMAT_COMPACT_SECOND = "yyyyMMddHHmmss";

    public static final String DATE_FORMAT_DAY_MINUTE = "yyyy-MM-dd HH:mm";

    public static final String DATE_FORMAT_COMPACT_MINUTE = "yyyyMMddHHmm";
    
    public static final String TIME_FORMAT_HHDDMMSS = "HHddmmss";

    /**
     * The millisecond constants are long, so a product such as days * MILLIS_PER_DAY is computed
     * in long arithmetic; MILLIS_PER_DAY is 86,400,000 and MILLIS_PER_TWO_DAYS is 172,800,000.
     */
    private static final int DAYS_PER_WEEK = 7;
    private static final long MILLIS_PER_MINUTE = 1000 * 60;
    private static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    private static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    private static final long MILLIS_PER_TWO_DAYS = MILLIS_PER_DAY * 2;

    /**
     * 两个日期差几天. <br>
     * <b>请注意</b>，两个日期之差不小于{@link #MILLIS_PER_DAY}才算一天，否则将会返回0，表示相距0天<br>
     * 例如"2008-12-31 00:00:00"和"2008-12-31 23:59:59"相距0天<br>
     * 例如"2008-12-31 00:00:00"和"2009-01-01 23:59:59"相距1天<br>
     * <br>
     * 时差不足24小时的按0天计算<br>
     * 
     * @param fromDate
     *            起始日期.
     * @param toDate
     *            结束日期.
     * @return 相距天数.
     */
    public static int daysBetween(Date fromDate, Date toDate) {
        // Integer division truncates toward zero, so a 47-hour gap gives 1 and a gap of minus 25
        // hours gives -1.
        long deltaT = toDate.getTime() - fromDate.getTime();
        return (int) (deltaT / MILLIS_PER_DAY);
    }

    /**
     * 根据开始结束时间相减得到两者天数相差
     * 
     * @param preDate
     * @param suffixDate
     * @param format
     * @return
     * @throws ParseException
     */
    public static Long daysBetweenStrings(String preDate, String suffixDate,
            String format) throws ParseException {
        // Both strings must match the one format; a mismatch throws ParseException to the caller
        // instead of falling back to the current time. A 36-hour gap returns 1.
        SimpleDateFormat fm = new SimpleDateFormat(format);
        Date pDate = fm.parse(preDate);
        Date sDate = fm.parse(suffixDate);
        Long sTime = sDate.getTime();
        Long pTime = pDate.getTime();
        return (sTime - pTime) / MILLIS_PER_DAY;
    }

    /*
     * 获得今天日期
     */
    public static String today() {
        Date date = new Date();
        // Uses yyyy-MM-dd in the default time zone.
        return DateUtil.formatDate(date);
    }

    /**
     * <p>
     * 将一个数字转换为00-99形式的字符串, 比如" 8"转换为"08"<br>
     * 比如"38"转为"38"
     * </p>
     * 
     * @param num
     * @return
     */
    public static String padTwoDigits(int num) {
        // Two zeros are prefixed and the last two characters are kept: 8 becomes 008 then 08, 38
        // becomes 0038 then 38, 123 becomes 23, and -5 becomes 00-5 then -5.
        String numStr = "00" + num;
        return numStr.substring(numStr.length() - 2, numStr.length());
    }

    /**
     * <p>
     * 获得形式如"yyyyMMdd"的时间字符串
     * </p>
     * 
     * @param year
     * @param month
     * @param day
     * @return
     */
    public final static String formatYearMonthDay(int year, int month, int day) {
        // The year is not padded, and the month is taken as zero-based: month 11 and day 3 append
        // 12 and 03 after the year digits.
        String y = String.valueOf(year);
        // 月从0-11
        String m = toTwoDigitString(month + 1);
        String d = toTwoDigitString(day);
        return new StringBuffer().append(y).append(m).append(d).toString();
    }

    /**
     * <p>
     * 格式化显示时间，显示成形如"08-12 15:38"的字符串形式
     * </p>
     * 
     * @param milis
     * @return
     */
    public static String formatShortDateTime(long milis) {
        // Zero millis yields an empty string; any other value is shown as MM-dd HH:mm in the
        // default time zone.
        return 0L == milis ? "" : new SimpleDateFormat(DATE_FORMAT_MONTH_MINUTE).format(new Date(milis));
    }

    /**
     * 几分钟前，几小时前，昨天
     * 将"yyyy-MM-dd HH:mm:ss"格式的时间与当前本地时间比较而得到，无法解析或不在同一年时原样返回
     * @param formatTime
     * @return
     */
    public static String friendlyTime(String formatTime){
    	// The input must be yyyy-MM-dd HH:mm:ss; a parse failure prints the stack trace and leaves
    	// otherDate null, which returns the input unchanged below.
    	DateFormat format2=new SimpleDateFormat(DATE_FORMAT_SECOND);
        Date currentDate=new Date();//当前时间
        Date otherDate=null;
        try {
        	otherDate=format2.parse(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar current=Calendar.getInstance();//当前时间
        Calendar other=Calendar.getInstance();//其他时间
        current.setTime(currentDate);
        
        if(otherDate==null){
        	return formatTime;
        }
        other.setTime(otherDate);
        
        int currentYear=current.get(Calendar.YEAR);//当前年
        int otherYear=other.get(Calendar.YEAR);//其他年
        
        int currentMonth=current.get(Calendar.MONTH);//当前月
        int otherMonth=other.get(Calendar.MONTH);//其他月
        
        int currentDay=current.get(Calendar.DAY_OF_MONTH);//当前日
        int otherDay=other.get(Calendar.DAY_OF_MONTH);//其他日
        
        int currentHour=current.get(Calendar.HOUR_OF_DAY);//当前时
        int otherHour=other.get(Calendar.HOUR_OF_DAY);//其他时
        
        int currentMinute=current.get(Calendar.MINUTE);//当前分
        int otherMinute=other.get(Calendar.MINUTE);//其他分
        // Only times in the current year get relative text. On the same day only the hour fields
        // are compared first, so 10:59 against 11:01 reports 1 hour ago and 10:05 against 10:40
        // reports 35 minutes ago; a later time on the same day has negative differences and lands
        // in the just-now branch.
        if(currentYear-otherYear==0){//同一年
            if(currentMonth-otherMonth==0&&currentDay-otherDay==0){//同一天
                if(currentHour-otherHour>=1){//XX小时前
                    return currentHour-otherHour+"小时前"; 
                }else if(currentMinute-otherMinute>=1){//XX分钟前
                    return currentMinute-otherMinute+"分钟前";
                }else {//刚刚
                    return "刚刚"; 
                }
            }else if(currentMonth-otherMonth==0&&currentDay-otherDay==1){//昨天
            	return "昨天 "+formatDateTimeWith(formatTime, TIME_FORMAT_MINUTE);
            }else{
            	// Any other day of the current year is shown as MM-dd HH:mm.
            	return formatDateTimeWith(formatTime, DATE_FORMAT_MONTH_MINUTE);
            }
            
        }
        // A time from another year is returned exactly as given.
        return formatTime;
        
    }
    
    public static String formatCalendarDate(Calendar calendar) {
    	
    	int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; month 0 and day 5 append -01-05 after the
        // unpadded year.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DATE);
        
        return new StringBuilder().append(year).append("-").append(padTwoDigits(month)).append("-").append(padTwoDigits(day)).toString(); 
    	
    }
    
    /**
     * <p>
     * 格式化显示时间，显示成形如"2014-08-22"的字符串形式
     * </p>
     * 
     * @param date
     * @return
     */
    public static String formatDate(Date date) {
    	return new SimpleDateFormat(DATE_FORMAT_DAY).format(date);
    }

    public static String formatDateWithPattern(Date date, String pattern){
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which the string converters below catch as Exception.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 解析日期字符串，并将其减去指定天数
     * @param dateStr
     * @param subtractDays
     * @param format
     * @return
     * @throws java.text.ParseException
     */
    public static Date parseAndSubtractDays(final String dateStr, final int subtractDays, final String format) throws ParseException {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        final Date date = dateFormat.parse(dateStr);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting DAY_OF_YEAR lets the lenient default Calendar carry into the previous or next
        // year while keeping the time of day: day 3 minus 5 is day -2, which resolves to the 29th
        // of December of the prior year. A negative subtractDays adds days.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - subtractDays);
        return calendar.getTime();

    }

    public static Date parseDateOrNow(final String dateStr, final String format) {
        // DateFormat.parse reads from the start of the text and ignores trailing characters, so a
        // yyyy-MM-dd format also accepts a value that carries a time after the date.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;

        try {
            date = dateFormat.parse(dateStr);
        } catch (final ParseException e) {
            // Any ParseException yields the current moment, so a caller gets the same result for
            // bad input as for the present time.
            date = new Date();
            e.printStackTrace();
        }

        return date;
    }

    /**
     * <p>
     * 按照给定的小时点，增加时间，负数为减
     * </p>
     * 
     * @param hour
     * @return
     */
    public static Date addHours(final Date time, final int hour) {
        final Calendar calendar = newCalendar();
        calendar.setTime(time);
        // Calendar.add carries across day, month and year boundaries; a negative hour subtracts.
        calendar.add(Calendar.HOUR, hour);
        return calendar.getTime();
    }

    /**
     * 判断结束日期与开始日期之差是否不小于给定天数
     * @param startDate
     * @param endDate
     * @param days
     * @return
     */
    public static boolean isWithinDays(final Date startDate, final Date endDate, final int days) {
        final long diff = endDate.getTime() - startDate.getTime();
        // MILLIS_PER_DAY is a long, so large day counts do not overflow int. The result is true
        // only when endDate is at least days*24h after startDate; days=2 needs 172800000 ms.
        return (diff - days * MILLIS_PER_DAY) >= 0;
    }

    /**
     * <p>
     * 获得上一个月份 (note:这里的月份是自然月份，0-11)
     * </p>
     * 
     * @param curYear
     *            当前年
     * @param curMonth
     *            当前月
     * @return
     */
    public final static int[] previousMonth(int curYear, int curMonth) {
        // Returns {year, month} with a zero-based month; month 0 wraps to {year - 1, 11}, so (5,
        // 0) gives {4, 11}, and any month below 0 also maps to 11 of the prior year.
        int[] pre = new int[2];
        int preMonth = curMonth - 1;
        if (preMonth < 0) {
            pre[0] = curYear - 1;
            pre[1] = 11;
        } else {
            pre[0] = curYear;
            pre[1] = preMonth;
        }
        return pre;
    }

    /**
     * <p>
     * 返回当前时间"yyyy-MM-dd HH:mm:ss"格式的字符串
     * </p>
     * 
     * @return
     */
    public static String nowDateTime() {
        Date now = new Date();
        return formatDateTime(now);
    }

    /**
     * <p>
     * 将一个整数转为两位数字的字符串, 比如" 8"转换为"08", "38"转为"38"
     * </p>
     * 
     * @param num
     * @return
     */
    public final static String toTwoDigitString(int num) {
        // Values up to 9 get a leading zero; negatives are below 10 too, so -3 becomes 0-3.
        return num > 9 ? String.valueOf(num) : "0" + num;
    }

    /**
     * 将毫秒转化为显示时间， 显示形式为"2小时 30分 5秒"、"1分钟 2秒"等
     * 
     * @param millisecond
     * @return String
     */
    public static String formatDuration(final long millisecond) {
        String str = "";
        // Each unit is what remains after the larger units: 9,005,000 ms gives hour 2, minute 150
        // - 120 = 30 and second 9005 - 7200 - 1800 = 5. Leftover milliseconds below a second are
        // dropped, and the shortest format that still shows a non-zero leading unit is chosen.
        final int hour = (int) (millisecond / MILLIS_PER_HOUR);
        final int minute = (int) (millisecond / MILLIS_PER_MINUTE - hour * 60);
        final int second = (int) (millisecond / 1000 - hour * 60 * 60 - minute * 60);
        if (hour > 0) {
            str = hour + "小时 " + minute + "分 " + second + "秒";

        } else if (minute > 0) {
            str = minute + "分钟 " + second + "秒";
        } else {
            str = second + "秒";
        }
        return str;
    }

    /**
     * 按给定格式重新格式化日期字符串，格式为null时使用yyyy-MM-dd，解析失败时原样返回
     * @param date
     * @param dataFormat
     * @return
     */
    public static String reformatDate(String date,String dataFormat) {
        String dateStr = "";
        // A null pattern falls back to yyyy-MM-dd, and a null date returns an empty string.
        if(dataFormat == null){
        	dataFormat = "yyyy-MM-dd";
        }
        if (date != null) {
            dateStr = date;
            SimpleDateFormat dateFormat = new SimpleDateFormat(dataFormat);
            try {
                // Parsing is lenient, so out-of-range fields roll over, for example month 13
                // becomes January of the next year, and the reformatted text can differ from the
                // input; on failure the input is returned unchanged.
                Date tempDate = dateFormat.parse(date);
                dateStr = dateFormat.format(tempDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dateStr;
    }


    /**
     * 描述：日期的字符串格式化并拼接助手函数
     * 
     * 把两个时间补齐为两位后拼接在给定str之后一起返回
     * 
     * 一个例子： 传入参数 str：","， a=3, b=14, 返回str=","+"03"+"14"
     * 
     * @param a
     *            时间字符串，可以非0-9；
     * @param b
     *            时间字符串，可以非0-9；
     * @return 格式化拼接后的时间
     */
    public static String joinPaddedParts(String str, String a, String b){
    
    	// Only one-character parts get a leading zero; empty or longer parts pass through as they
    	// are, and a null part throws NullPointerException on length().
    	return new StringBuffer().append(str)
    			.append((a.length()==1)?"0"+a:a)
    			.append((b.length()==1)?"0"+b:b).toString();
    }
    
    /**
     * <p>
     * 格式化时间显示，"2002/08/12"的字符串形式
     * </p>
     * 
     * @param date
     * @return
     */
    public static String formatSlashDate(Date date) {		
    	return new SimpleDateFormat(DATE_FORMAT_SLASH_DAY).format(date);
    }

    /* 
	 * format date 
	 */
	public static String formatDateSafe(Date date, String pattern) {
		try {
			// A null date returns an empty string; if the pattern throws, the stack trace is
			// printed and the date's own toString is returned.
			return date == null ? "" : new SimpleDateFormat(pattern).format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return date.toString();
	}
	
    /*
     * 计算时间差
     */
    public static String formatElapsed(Date date1, Date date2){
		long time2 = date2.getTime();
		long time1 = date1.getTime();
		
		// The gap is date2 minus date1, so a date2 earlier than date1 gives a negative duration to
		// formatDuration.
		return formatDuration(time2-time1); 
    }
	
	/**
	 * 获取某年第几周中星期几的日期（每周从星期一开始）
	 * @param year
	 * @param weekOfYear
	 * @param dayOfWeek
	 * @return
	 */
	private static Date getDateOfWeek(int year, int weekOfYear, int dayOfWeek) {
		// The Calendar starts from the current moment, so the returned Date keeps the current time
		// of day. With Monday as first day and seven minimal days, week 1 is the first week lying
		// wholly in the year, beginning on its first Monday.
		final Calendar calendar = Calendar.getInstance();
		// 将每周第一天设为星期一，默认是星期天
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		// 一年中第一周至少包含7天
		calendar.setMinimalDaysInFirstWeek(7);
		// 设置年份
		calendar.set(Calendar.YEAR, year);
		// 设置一年中的第几周
		calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear);
		// getTime resolves the date from YEAR, WEEK_OF_YEAR and DAY_OF_WEEK, so the order of the
		// set calls above does not change the day chosen.
		return calendar.getTime();
	}

    /**
     * "yyyy-MM-dd"
     * @param date
     * @return
     */
	public static Date parseDay(String date){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date ret = null;
		try {
			// A ParseException returns the current moment without printing anything; trailing text
			// after the date is ignored.
			ret = sdf.parse(date);
		} catch (ParseException e) {
			ret = new Date();
		}
		return ret;
	}

    public static Date addDays(final Date time, final int days) {
        final Calendar calendar = newCalendar();
        calendar.setTime(time);
        // Adding days carries across months and years, so one day after the last day of a month is
        // the first of the next.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
    public static boolean isWithinMinutes(final Date startDate, final Date endDate, final int minutes) {
        // The gap is absolute, so argument order does not matter; the result is true when the gap
        // is at least the given minutes. minutes * 1000 * 60 is computed in int, so results are
        // exact only for minutes up to 35,791.
        final long diff = Math.abs(endDate.getTime() - startDate.getTime());
        return (diff - minutes * 1000 * 60) >= 0;
    }
    /**
     * <p>
     * 获得下一个月份 (note:这里的月份是自然月份，0-11)
     * </p>
     *
     * @param curYear
     *            当前年
     * @param curMonth
     *            当前月
     * @return
     */
    public final static int[] nextMonth(int curYear, int curMonth) {
        // Returns {year, month} with a zero-based month; 11 wraps to {year + 1, 0}, as does any
        // month above 11.
        int[] pre = new int[2];
        int preMonth = curMonth + 1;
        if (preMonth > 11) {
            pre[0] = curYear + 1;
            pre[1] = 0;
        } else {
            pre[0] = curYear;
            pre[1] = preMonth;
        }
        return pre;
    }
    
    /**
     * 计算两个时间字符串相差多少天<br>
     * 字符串是给定字符串转换后的，且格式都是"yyyy-MM-dd"
     * @param startDateStr
     * @param endDateStr
     * @return
     */
    public static int daysBetweenDateStrings(String startDateStr, String endDateStr){
        int betweenDays = 0;
        try {
            // An unparseable string counts as the current moment, time of day included, instead of
            // raising, so the day count can come out as a truncated fraction of today.
            Date startDate = parseDateOrNow(startDateStr, "yyyy-MM-dd");
            Date endDate = parseDateOrNow(endDateStr, "yyyy-MM-dd");
            betweenDays = (int)((endDate.getTime() - startDate.getTime())/MILLIS_PER_DAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return betweenDays;
    }

    /**
     * 计算两个时间相差多少分钟
     * @param oldTime 时间1
     * @param newTime 时间2
     * @return 之间分钟数
     */
    public static int minutesBetween(Date oldTime, Date newTime){
        final long diff = newTime.getTime() - oldTime.getTime();
        // Truncates toward zero: 119,999 ms gives 1 minute.
        return (int)(diff / MILLIS_PER_MINUTE);
    }

    public static String normalizeDate(String dateStr) {
        String nowDate = "";
        try {
            // Round-trips through yyyy-MM-dd, so trailing text is dropped and bad input becomes
            // today's date.
            Date date = parseDateOrNow(dateStr, "yyyy-MM-dd");
            nowDate = formatDateWithPattern(date, "yyyy-MM-dd");
        } catch(Exception e) {
            e.printStackTrace();
        }

        return nowDate;
    }


    /**
     * <p>
     * 格式化时间显示，显示成形如"2014-08-12 15:38:15"的字符串形式
     * </p>
     * 
     * @param date
     * @return
     */
    public static String formatDateTime(Date date) {
    	return new SimpleDateFormat(DATE_FORMAT_SECOND).format(date);
    }
    
    public static Calendar newCalendar() {
        final Calendar calendar = Calendar.getInstance();
        // Monday as first day affects only week-based fields such as WEEK_OF_YEAR; zone and locale
        // stay the defaults.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar;
    }
    
    public static Date addMonths(final Date time, final int months) {
        final Calendar calendar = newCalendar();
        calendar.setTime(time);
        // Calendar.add clamps the day of month, so one month after the 31st lands on the last day
        // of a shorter month.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
    
    public static boolean isWithinSeconds(final Date startDate, final Date endDate, final int seconds) {
        final long diff = Math.abs(endDate.getTime() - startDate.getTime());
        // The gap is absolute; seconds * 1000 is computed in int, so results are exact only for
        // seconds up to 2,147,483.
        return (diff - seconds * 1000) >= 0;
    }
    
    public static int dayOfWeekMondayFirst(final Date time, int dayOfWeek) {
        final Calendar calendar = newCalendar();
        calendar.setTime(time);
        // The incoming dayOfWeek value is replaced before use. Calendar's Sunday 1 to Saturday 7
        // becomes Monday 1 to Sunday 7: Sunday 1 + 6 = 7, Monday 2 + 6 = 8 then 1, Saturday 7 + 6
        // = 13 then 6.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) + DAYS_PER_WEEK - 1;
        if (dayOfWeek > DAYS_PER_WEEK) {
            dayOfWeek -= DAYS_PER_WEEK;
        }
        return dayOfWeek;
    }

    public static int hoursBetween(Date starTime, Date endTime){
        final long diff = endTime.getTime() - starTime.getTime();
        // Truncates toward zero: 179 minutes gives 2 hours.
        return (int)(diff / MILLIS_PER_MINUTE / 60);
    }

    public static String formatSlashDateTime(String dateTime){
        String slashDate = "";
        try {
            // Expects yyyy-MM-dd HH:mm:ss; a date-only string fails to parse and becomes today's
            // date.
            Date date = parseDateOrNow(dateTime, "yyyy-MM-dd HH:mm:ss");
            slashDate = formatDateWithPattern(date, "yyyy/MM/dd");
        } catch(Exception e) {
            e.printStackTrace();
        }

        return slashDate;
    }

    public static String formatDateTimeWith(String dateTime, String pattern){
        String slashDate = "";
        try {
            // The input must be yyyy-MM-dd HH:mm:ss; friendlyTime relies on this to reprint the
            // time it has already parsed.
            Date date = parseDateOrNow(dateTime, DATE_FORMAT_SECOND);
            slashDate = formatDateWithPattern(date, pattern);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return slashDate;
    }

    /**
     * 格式化时间显示为形如"08:12"
     * @param date
     * @return
     */
    public static String formatTime(Date date){
        return new SimpleDateFormat(TIME_FORMAT_MINUTE).format(date);
    }
    
    public static Date todayStart(){
        // All four time fields are zeroed, giving local midnight of the current day.
        final Calendar calendar = toCalendar(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String chineseDateToSlash(String dateTime) {
        String slashDate = "";
        try {
            // The input uses the yyyy年MM月dd日 pattern; text that does not match becomes today in
            // yyyy/MM/dd.
            Date date = parseDateOrNow(dateTime, DATE_FORMAT_CHINESE_DAY);
            slashDate = formatDateWithPattern(date, DATE_FORMAT_SLASH_DAY);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return slashDate;
    }

    /**
     * 格式化为yyMM
     * @param date
     * @return
     */
    public static String formatYearMonthShort(Date date){

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_COMPACT_MONTH);

            String compactDate = dateFormat.format(date);
            // Drops the first two characters of the yyyyMM text, so a four-digit year leaves yyMM;
            // returns null only when formatting throws.
            return compactDate.substring(2, compactDate.length());
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 
     * 描述：获取明日0点的Date表示
     * @return
     */
    public static Date tomorrowStart() {
        Calendar calendar = Calendar.getInstance(); 
        
        calendar.setTime(todayStart()); 

        // Adding a day to today's midnight carries into the next month or year when needed.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        return calendar.getTime();
    }
    
    public static Date addMonthsOffset(final Date time, final int months) {
        final Calendar calendar = newCalendar();
        calendar.setTime(time);
        // Month-end days clamp in the same way as in addMonths.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
    /**
     * 判断str1,是否比str2大
     * to judge both param is numeric string,and judge str1 big str2 not
     * @param str1
     * @param str2
     * @return
     */
    public static final boolean isNumericGreater(final String str1, final String str2) {
        long v1 = 0L;
        long v2 = 0L;
        boolean result = false;
        // Long.parseLong throws NumberFormatException for null, blank or non-numeric text and
        // accepts a leading sign; equal values give false.
        v1 = Long.parseLong(str1);
        v2 = Long.parseLong(str2);
        if (v1 > v2) {
            result = true;
        }

        return result;
    }

    /**
     * 测试时间2是否晚于时间1
     * 
     */
    public static boolean isLaterThan(final Date date1, final Date date2) {
        // Equal times give false.
        long diff = date2.getTime() - date1.getTime();
        return 0 < diff;
    }

    /**
     * "yyyyMMddHHmm"格式转为"yyyy-MM-dd HH:mm"格式
     * @param date
     * @return
     */
    public static String compactMinuteToDateTime(String date) {
        String dateStr = "";
        try {
            // Input must be the twelve-digit yyyyMMddHHmm form; a mismatch becomes the current
            // time.
            Date date2 = parseDateOrNow(date, DATE_FORMAT_COMPACT_MINUTE);
            dateStr= formatDateWithPattern(date2, DATE_FORMAT_DAY_MINUTE);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * 格式化yyyyMM
     * @param date
     * @return
     */
    public static String formatYearMonthCompact(Date date){

        SimpleDateFormat dateFormat = null;
        try{
            dateFormat = new SimpleDateFormat(DATE_FORMAT_COMPACT_MONTH);
            // Returns null only when formatting throws.
            return dateFormat.format(date);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 
     * 描述：用于判定相同日期
     * @param firstDate
     * @param secondDate
     * @return
     */
    public static boolean isSameDay(Date firstDate, Date secondDate){
    	// Year, month and day are each read from a fresh Calendar in the default time zone, so
    	// times at 00:00 and 23:59 of one local day match.
    	if(getYear(firstDate) == getYear(secondDate)){
    		if(getMonth(firstDate) == getMonth(secondDate)){
    			if(getDayOfMonth(firstDate) == getDayOfMonth(secondDate)){
    				return true;
    			}

    		}
    	}
    	
    	return false;
    }

    /**
     * 用于判断str1是否大于str2 ,这两个String都为数值型
     * 
     * @param str1
     * @param str2
     * @return
     */
    public final static boolean isNumericGreaterThan(final String str1, final String str2) {
        long v1, v2;
        // Same parsing rules as isNumericGreater.
        v1 = Long.parseLong(str1);
        v2 = Long.parseLong(str2);
        if (v1 > v2)
            return true;
        else
            return false;
    }


    public static String compactToDateTime(String date) {
        String dateStr = "";
        try {
            // Input must be the fourteen-digit yyyyMMddHHmmss form.
            Date date2 = parseDateOrNow(date, "yyyyMMddHHmmss");
            dateStr= formatDateWithPattern(date2, "yyyy-MM-dd HH:mm:ss");
        } catch(Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }
    
    public static Calendar toCalendar(final Date time) {
        // A new Calendar is created on each call, so callers may change it freely.
        final Calendar calendar = newCalendar();
        calendar.setTime(time);
        return calendar;
    }
    
    public static final boolean isAfter(final Date future, final Date time) {
        // Strictly greater; equal times give false.
        return future.getTime() > time.getTime();
    }
    
    public static String formatChineseDate(Date date){  
		// Month and day are not zero-padded: month 7 and day 5 print as 7月5日.
		return new StringBuilder().append(getYear(date)).append("年")
				.append(getMonth(date)).append("月")
				.append(getDayOfMonth(date)).append("日").toString();
    }
    
    public static String dateToCompactDate(String date) {
        String dateStr = "";
        try {
            Date date2 = parseDateOrNow(date, "yyyy-MM-dd");
            dateStr= formatDateWithPattern(date2, "yyyyMMdd");
        } catch(Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }
    
	public static int getYear(Date date) {
		return toCalendar(date).get(Calendar.YEAR);
	}
	
	/**
	 * 
	 * 描述：紧凑字符串转日期格式
	 * @param date
	 * @return
	 */
	public static String compactToDate(String date){
        String dateStr = "";
        try {
            Date date2 = parseDateOrNow(date, "yyyyMMdd");
            dateStr= formatDateWithPattern(date2, DATE_FORMAT_DAY);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return dateStr;
	}
	
	/**
	 * 
	 * 描述：获取月
	 * @param date
	 * @return 1-12
	 */
	public static int getMonth(Date date) {
		// Calendar.MONTH is zero-based, so one is added to return 1 to 12.
		return toCalendar(date).get(Calendar.MONTH) + 1;
	}

    /**
     * date时间只保留年月日
     *
     * @param date
     * @return
     */
    public static String toDateOnly(String date) {
        String dateStr = "";
        try{
            // Requires the full yyyy-MM-dd HH:mm:ss form; a date-only value does not parse and
            // yields today.
            Date date2 = parseDateOrNow(date, DATE_FORMAT_SECOND);
            dateStr= formatDateWithPattern(date2, DATE_FORMAT_DAY);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }

	/**
	 * 
	 * 描述：获取日
	 * @param date
	 * @return
	 */
	public static int getDayOfMonth(Date date) {
		return toCalendar(date).get(Calendar.DATE);
	}

    public static String dateToDateTime(String date) {
        String dateStr = "";
        try {
            Date date2 = parseDateOrNow(date, "yyyy-MM-dd");
            // A parsed date prints with 00:00:00; an unparseable one prints the current time.
            dateStr= formatDateWithPattern(date2, "yyyy-MM-dd HH:mm:ss");
        } catch(Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }
    
	/**
	 * 
	 * 描述：获取小时
	 * @param date
	 * @return
	 */
	public static int getHourOfDay(Date date) {
		// Returns 0 to 23.
		return toCalendar(date).get(Calendar.HOUR_OF_DAY);
	}
	/**
     * 
     * 描述：字符串转日期格式
     * @param date
     * @return
     */
	public static Date parseDateTime(String date){
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_SECOND);
		Date ret = null;
		try {
			// A ParseException prints the stack trace and returns the current moment.
			ret = sdf.parse(date);
		} catch (ParseException e) {
			ret = new Date();
			e.printStackTrace();
		}
		return ret;
	}

    public static int getWeekOfYear(final Date date) {
        final Calendar calendar = toCalendar(date);
        // Minimal days in the first week stay at the locale default, unlike getWeekDates, and the
        // Calendar week number is reduced by one, so week 1 is returned as 0.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar.get(Calendar.WEEK_OF_YEAR) - 1;
    }

    /**
     * 计算今天0点到给定"yyyy-MM-dd HH:mm:ss"时间相差的天数
     * @param date
     * @return
     */
    public static long daysUntil(String date) {
        long days = 0L;
        SimpleDateFormat sdf = null;
        // When StringUtils.isNotBlank rejects the input, or parsing fails, 0 is returned.
        if (StringUtils.isNotBlank(date)) {
            try {

                String pattern = "yyyy-MM-dd HH:mm:ss";
                sdf = new SimpleDateFormat(pattern);
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting now as yyyy-MM-dd and parsing it back yields local midnight, which is
                // then rendered as yyyy-MM-dd 00:00:00 so both strings share the pattern
                // daysBetweenStrings needs. A time 36 hours after midnight gives 1; earlier times
                // give 0 or negative values truncated toward zero.
                String nowDate = dayFormat.format(new Date());
                Date todayMidnight = dayFormat.parse(nowDate);
                String todayMidnightText = sdf.format(todayMidnight);

                days = daysBetweenStrings(todayMidnightText, date, pattern);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return days;
    }
    
    /*
     * 秒级时间戳转化为"yyyy-MM-dd"
     */
    public static String timestampToDate(String timestamp){
		String date = "";
		if (StringUtils.isNotBlank(timestamp)) {
			// Appending three zeros turns seconds into milliseconds, so 1434534554 becomes
			// 1434534554000; non-numeric text throws NumberFormatException, which is not caught.
			Long time = Long.parseLong(timestamp + "000");	
			Date timeDate = new Date(time);
			date = new SimpleDateFormat( DATE_FORMAT_DAY ).format(timeDate);
		} 	
		return date;
    	
    }

    /**
     * 描述：获取一周时间的所有日期(从周一到周日)
     * @param date 可以是任意一天
     * @return
     */
    public static List<Date> getWeekDates(Date date){
        Calendar calendar =toCalendar(date);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // 一年中第一周至少包含7天
        calendar.setMinimalDaysInFirstWeek(7);
        // Week and year are read with the same Monday-first, seven-day-first-week settings that
        // getDateOfWeek applies; January days before the first Monday fall in the previous year's
        // last week. Each returned date carries the current time of day.
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        // A January date whose week number is above 5 belongs to the prior year's last week, so
        // the year is reduced by one; a January week 52 is looked up in the previous year.
        int year = calendar.get(Calendar.YEAR) - (calendar.get(Calendar.MONTH) == Calendar.JANUARY && week > 5 ? 1 : 0);

        List<Date> dates = new ArrayList<Date>();
        // Each getDateOfWeek call reads the clock separately, and the list runs Monday to Sunday.
        dates.add(getDateOfWeek(year, week, Calendar.MONDAY));
        dates.add(getDateOfWeek(year, week, Calendar.TUESDAY));
        dates.add(getDateOfWeek(year, week, Calendar.WEDNESDAY));
        dates.add(getDateOfWeek(year, week, Calendar.THURSDAY));
        dates.add(getDateOfWeek(year, week, Calendar.FRIDAY));
        dates.add(getDateOfWeek(year, week, Calendar.SATURDAY));
        dates.add(getDateOfWeek(year, week, Calendar.SUNDAY));
        return dates;
    }

    /**
     * 描述：获取日期是周几,周日到周六的数字表示为1-7
     * @param date
     * @return
     */
    public static int getDayOfWeek(Date date){
        Calendar calendar = toCalendar(date);
        calendar.setMinimalDaysInFirstWeek(7);
        // Calendar numbering: Sunday 1 through Saturday 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    
    /**
     * 描述：字符串的秒级时间戳转化为"HH:mm:ss"格式的字符串
     * @param dateTimeStamp,eg:1434534554
     * @return formatTime,eg:"13:45:00"
     * */
    public static String timestampToTime(String dateTimeStamp){
		String formatTime = "";
		if (StringUtils.isNotBlank(dateTimeStamp)) {
			// Seconds become milliseconds by appending three zeros; the time is printed as
			// HH:mm:ss in the default time zone.
			Long time = Long.parseLong(dateTimeStamp + "000");	
			Date timeDate = new Date(time);
			formatTime = new SimpleDateFormat(TIME_FORMAT_SECOND).format(timeDate);
		} 	
		return formatTime;
    }


	public static final String extractTime (final String dateTime) {
		// Characters 11 to 15 of a yyyy-MM-dd HH:mm:ss value are HH:mm; a shorter string throws
		// StringIndexOutOfBoundsException.
		return dateTime.substring(11, 16); // 返回HH:mm
	};
	
	   /**
     * <p>
     * 格式化时间显示，显示成形如"20150726"
     * </p>
     * @param date
     * @return
     */
    public static String formatCompactDate(Date date) {
        return new SimpleDateFormat(DATE_FORMAT_COMPACT_DAY).format(date);
    }
    /*
     * 计算日期是星期几 
     */
    public static final String weekdayName( String date){
    	// Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
    	String[] weeks = new String []{"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
    	// 根据时间计算出星期几 
    	SimpleDateFormat sdf_date=new SimpleDateFormat(DATE_FORMAT_DAY);
    	Calendar cld = Calendar.getInstance();
    	Date today = new Date();
    	try {
    		// Unparseable input is logged through CommonUtils and the day falls back to today.
    		today = sdf_date.parse(date);
		} catch (ParseException e) {
			CommonUtils.logDebug("ParseException = "+e.toString());
		}
    	cld.setTime(today);
		int w = cld.get(Calendar.DAY_OF_WEEK)-1;
		if (w < 0){
            w = 0;
		}
		CommonUtils.logDebug("week = "+weeks[w]);
		return weeks[w];
    }

    /**
     * 描述yyyy年MM月
     * */
    public static String formatChineseYearMonth(Date date){
        return new SimpleDateFormat(DATE_FORMAT_CHINESE_MONTH).format(date);
    }
    
    public static Date truncateToDay(Date time) {
        // Formatting to yyyy-MM-dd and parsing back drops the time, giving local midnight of the
        // same day.
        return parseDateOrNow(formatDate(time), DATE_FORMAT_DAY);
    }
    
    /**
     * format: yyyyMMdd yyyy-MM-dd HH:mm:ss
     * @param format
     * @return
     */
    public static String formatNow(String format) {
        String now = null;
        try {
            // An invalid pattern prints the stack trace and returns null.
            now = new SimpleDateFormat(format).format(new GregorianCalendar().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return now;
    }
}
