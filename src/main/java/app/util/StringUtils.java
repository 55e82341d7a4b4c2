/*
 * Static helpers for byte and hex conversion, number formatting, input checks, masking, splitting
 * and escape decoding of strings, with no shared state. Several methods first pass their input
 * through isBlank, which also treats the exact text "null" as empty. The formatters that take text
 * parse it to a double, wrap it in an exact BigDecimal and print it with a fixed DecimalFormat
 * pattern, giving an empty string on blank or unparseable input. The isInvalid and has checks
 * return true when input fails, while isValidPassword returns true when it passes.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;


import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils
{
	/**
	 * Combines four bytes little-endian, arr[0] lowest; masking each shifted byte stops sign
	 * extension of negative bytes. Example: {0x01, 0x02, 0, 0} gives 0x0201 = 513. Needs at least
	 * four elements, and any further ones are ignored.
	 */
	public static int bytesToInt(byte[] arr)
    {
        int value = 0;
        value = (arr[0]&0x000000ff)
                | ((arr[1]<<8) &0x0000ff00)
                | ((arr[2]<<16)&0x00ff0000)
                | ((arr[3]<<24)&0xff000000);
        return value;
    }
	
	public static String formatTwoDecimals(double d)
    {
        // BigDecimal(double) keeps the exact binary value and DecimalFormat rounds half-even by
        // default, so 2.675, stored slightly below itself, prints as 2.67; the decimal separator
        // follows the default locale.
        BigDecimal bg = new BigDecimal(d);
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(bg);
    }

	public static String padTwoDigits(int i)
	{
		// Prefixes two zeros and keeps the last two characters: 5 gives "05", 123 gives "23".
		String a = "00" + i;
		return a.substring(a.length() - 2, a.length());
	}
	
	public final static String getResString(Context context, int id){
		String res = "";
		try
		{
			// A missing id is logged and turns into an empty string instead of an exception.
			res = context.getResources().getString(id);
		}
		catch (Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
		return res;
	}
	/**
	 * 将字符转中的指定的字符全部替换为指定的字符串
	 */
	public static String replaceAllOccurrences(String source, String oldString,
			String newString)
	{
		int oLength = oldString.length();
		StringBuffer buf = new StringBuffer();
		int i = source.indexOf(oldString);
		if (i == -1)
		{
			buf.append(source);
		}
		else
		{
			buf.append(source.substring(0, i));
		}
		while (i != -1)
		{
			buf.append(newString);
			// Matching is literal, not regex, and each search resumes after the end of the
			// previous match, so matches never overlap: replacing "aa" with "b" in "aaa" gives
			// "ba".
			int next = source.indexOf(oldString, i + oLength);
			if (next == -1)
			{
				buf.append(source.substring(i + oLength));
			}
			else
			{
				buf.append(source.substring(i + oLength, next));
			}
			i = next;
		}
		return buf.toString();
	}
	
	public static boolean isBlank(String value) {
		// Only the exact, untrimmed text "null" counts as blank here; " null " does not.
		return (value == null || "".equals(value.trim()) || "null".equals(value));
	}
	
	/**
	 * 生成序列值
	 * 
	 * @param low
	 *            范围开始
	 * @param upper
	 *            范围结束
	 */
	public static String[] buildNumberRange(int low, int upper)
	{
		String[] num = null;
		// Returns null, not an empty array, unless upper exceeds low, so (5, 5) gives null. Values
		// below 10 gain a leading zero: (8, 11) gives "08", "09", "10", "11".
		if (upper > low)
		{
			num = new String[upper - low + 1];
			for (int i = 0; i < num.length; i++)
			{
				num[i] = String.valueOf(low + i);
				if ((low + i) < 10)
				{
					num[i] = "0" + num[i];
				}
			}
		}
		return num;
	}
	
	/**
	 * Parse a String using the specified delimiter, and trim each of the
	 * parsed tokens.
	 *
	 * @param s the unparsed string
	 * @param separator the delimiter
	 * @return array of trimmed strings
	 */
	public static final String[] splitTrimmed(final String s, final char separator){
		if(s == null) return null;
		
		// Get a Vector of the parsed out strings
		int from = 0;
		Vector<String> stringVect = new Vector<String>();
		// A trailing separator adds no empty token, but leading and doubled ones do: "a,,b," gives
		// "a", "", "b", and an empty string gives an empty array.
		for(int x=0;x<s.length();x++){
			if(s.charAt(x) == separator){
				stringVect.addElement(s.substring(from, x).trim()); 
				from = x + 1;
			}
			else if(x == s.length()-1){
				stringVect.addElement(s.substring(from).trim());
				break;
			}
		}
	
		// Create a string array for the result
		String strArray[] = new String[stringVect.size()];
		stringVect.copyInto(strArray);
		
		return strArray;
	}
	
	public static String formatFourDecimals(double d)
	{
		BigDecimal bg = new BigDecimal(d);
		DecimalFormat df = new DecimalFormat("##0.0000");
		return df.format(bg);
	}
	
	/**
	 * Inherits getResString's empty result for an id that is not found.
	 */
	public static final String getAppString(int resId)
	{
		// Needs CommonUtils.appContext to be set before the call.
		return getResString(CommonUtils.appContext, resId);
	}
	
	public static String bytesToHex(byte[] bytes) {
		  String result = "";
		  for (int i=0; i<bytes.length; i++) {
		    // Masking with 0xFF maps a negative byte into 0 to 255, so (byte) -1 becomes "FF";
		    // single hex digits gain a leading zero, so 10 becomes "0A". An empty array gives "".
		    String hexString = Integer.toHexString(bytes[i] & 0xFF);
		    if (hexString.length() == 1) {
		       hexString = '0' + hexString;
		    }
		    result += hexString.toUpperCase();
		  }
		  return result;
	}
	/**
	 * 判断字符串是否为非空
	 */
	public static boolean isNotBlank(String value) {
		return !isBlank(value);
	}

	public static byte[] intToBytes(int i)
    {
        // Inverse of bytesToInt, least significant byte first: 513 gives {1, 2, 0, 0}, which
        // bytesToInt turns back into 513.
        byte[] result = new byte[4];
        result[0] = (byte)(i & 0x000000FF);
        result[1] = (byte)((i & 0x0000FF00)>>8);
        result[2] = (byte)((i & 0x00FF0000)>>16);
        result[3] = (byte)((i & 0xFF000000)>>24);
        return result;
    }

	/**
	 * String.split drops trailing empty strings, so "a|b|" gives just "a" and "b".
	 */
	public static String[] splitByPipe(String value)
	{
		// | 是正则表达式中的关键字，必须要使用转义字符
		return value.split("\\|");
	}
	
	public static String formatRate(String value) {
		if (isNotBlank(value)) {
			// Expects a '~' between two parts: "1.5~3" becomes "1.5%~3 %", and text after a second
			// '~' is dropped.
			String temp[] = value.split("\\~");
			value = temp[0] + "%" + "~" + temp[1] + " %";
		}
		return value;
	}
	/**
	 * 将数值转换成带有三位一逗号的字符串
	 */
	public static String formatThousands(String str)
	{
		// 默认返回空字符串
		String value = "";
		if (isNotBlank(str))
		{
			try
			{
				// Unparseable text fails here, and "NaN" parses but makes the BigDecimal
				// constructor throw NumberFormatException, so both land in the catch and return
				// "". Example: "1234567.891" gives "1,234,567.89".
				Double d = Double.parseDouble(str);
				BigDecimal bg = new BigDecimal(d);
				DecimalFormat df = new DecimalFormat("###,##0.00");
				value = df.format(bg);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		return value;
	}
	/**
	 * 保留两位有效数字的字符串
	 */
	public static  String formatTwoDecimalsString(String str)
	{
		// 默认返回空字符串
		String value = "";
		if (isNotBlank(str))
		{
			try
			{
				Double d = Double.parseDouble(str);
				BigDecimal bg = new BigDecimal(d);
				DecimalFormat df = new DecimalFormat("##0.00");
				value = df.format(bg);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		return value;
	}
	/**
	 * 单位：元保留两位小数
	 */
	public static  String formatMoney(String str)
	{
		// 默认返回空字符串
		String value = "";
		// Same steps and pattern as formatTwoDecimalsString, so "3" gives "3.00" from both.
		if (isNotBlank(str))
		{
			try
			{
				Double d = Double.parseDouble(str);
				BigDecimal bg = new BigDecimal(d);
				DecimalFormat df = new DecimalFormat("##0.00");
				value = df.format(bg);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 保留四位有效数字的字符串
	 */
	public static  String formatFourDecimalsString(String str)
	{
		// 默认返回空字符串
		String value = "";
		if (isNotBlank(str))
		{
			try
			{
				Double d = Double.parseDouble(str);
				BigDecimal bg = new BigDecimal(d);
				DecimalFormat df = new DecimalFormat("##0.0000");
				value = df.format(bg);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		return value;
	}
	/**
	 * 保留一位小数
	 */
	public static String formatOneDecimal(String str)
	{
		// 默认返回空字符串
		String value = "";
		if (isNotBlank(str))
		{
			try
			{
				Double d = Double.parseDouble(str);
				BigDecimal bg = new BigDecimal(d);
				// Rounds half-even on the exact value: "0.25" gives "0.2" and "0.35", stored
				// slightly below itself, also gives "0.3".
				DecimalFormat df = new DecimalFormat("##0.0");
				value = df.format(bg);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		return value;
	}
	
	/**
	 * 6-14位字母和数字组合
	 */
	public final static boolean isValidPassword(String password)
			throws PatternSyntaxException {
		boolean flag = false;
		try {
			// The two lookaheads reject all-digit and all-letter strings before the 6 to 14 length
			// check: "abc123" passes, while "abcdef" and "12345" fail. A null password is caught
			// and gives false.
			String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(password);
			flag = m.matches();
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}
	/**
	 * 是否包含非法字符
	 */
	public final static boolean hasIllegalChars(String value) throws PatternSyntaxException {
		boolean flag = false;
		try {
			// 仅支持中文、字母、数字和下划线
			String regex = "[a-zA-Z0-9_\u4e00-\u9fa5]*";
			boolean match = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
					.matcher(value).matches();
			if (!match) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 含有非中文则返回true
	 */
	public final static boolean hasNonChinese(String value) throws PatternSyntaxException {
		boolean flag = false;
		try {
			// Empty input matches and gives false, while any Latin letter or digit makes the match
			// fail and gives true.
			String regex = "[\u4e00-\u9fa5]*";
			boolean match = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
					.matcher(value).matches();
			if (!match) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 含有非字母和数字则返回true，只允许字母和数字
	 */
	public final static boolean hasNonAlphanumeric(String value)
			throws PatternSyntaxException {
		boolean flag = false;
		try {
			// 中文不属于该集合
			String regex = "[a-zA-Z0-9]*";
			boolean match = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
					.matcher(value).matches();
			if (!match) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 校验手机号码
	 */
	public final static boolean isInvalidPhone(String phoneNumber) {
		// Accepts an optional two- or three-digit prefix in parentheses, or three digits and a
		// hyphen, then 11 digits starting 13, 14, 15 or 18: "13812345678" gives false,
		// "12812345678" gives true. Unlike the checks above, no exception is caught here.
		String regex = "((\\(\\d{2,3}\\))|(\\d{3}\\-))?(1[3458]\\d{9})";
		Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(phoneNumber);
		return !m.matches();
	}
	/**
	 * 充值金额的校验,对于带了小数点的情况则最多允许两位小数
	 * 金额格式正确且大于0时返回false，否则返回true
	 */
	public final static boolean isInvalidAmount(String str) {
		boolean flag = true;
		if (isNotBlank(str)) {
			// With a point, the integer part is one digit or has no leading zero and one or two
			// decimals follow; without one, matches() needs the whole text to be "0" or to start
			// with 1 to 9. A match clears the flag only when its value is above zero: "0.5" gives
			// false, while "0", "0.00", "01" and "1.234" give true.
			String regex = str.contains(".")?"^([0-9]|([1-9][0-9]+))(\\.[0-9]{1,2})?$":"^0|([1-9]\\d*)$";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(str);
			boolean match = m.matches();
			if(!match)
			{
				flag = !m.matches();
			}
			else if(!(Double.parseDouble(str) <=0))
			{
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 掩码处理。保留第一位，后续所有字符变成（*）
	 */
	public static String maskAllButFirst(String value) {
		StringBuilder sb = new StringBuilder();
		char c;
		// "abc" gives "a**"; an empty value gives an empty string.
		for (int i = 0; i < value.length(); i++) {
			if (i == 0) {
				// 保留第一位
				sb.append(value.charAt(i));
				continue;
			}
			c = '*';
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * 身份证号的掩码处理 保留前面三个字符，最后一个字符，其它所有变成*
	 */
	public static String maskMiddle(String value) {
		StringBuffer sfz = new StringBuffer();
		char c;
		for (int i = 0; i < value.length(); i++) {
			// Keeps indexes 0 to 2 and the last one: "1234567" gives "123***7", and four or fewer
			// characters come back unchanged.
			if (i > 2 && i != value.length() - 1) {
				c = '*';
				sfz.append(c);
			} else {
				sfz.append(value.charAt(i));
			}
		}
		return sfz.toString();
	}
	/**
	 * 对字符串中间部分进行处理，保留前三位和后四位
	 */
	public static String maskMiddleKeepEnds(String str)
	{
		char comChar = '*';
		StringBuffer s = new StringBuffer();
		// Stars go only where the index is past 2 and before the last four: "13812345678" gives
		// "138****5678", and seven or fewer characters stay unchanged.
		for (int i = 0; i < str.length(); i++)
		{
			// 保留前面三位
			if (i > 2 && i < str.length() - 4)
			{
				s.append(comChar);
			}
			else
			{
				s.append(str.charAt(i));
			}
		}
		return s.toString();
	}
	/**
	 * 截取最后四位字符，为空时返回空字符串
	 */
	public static String lastFour(String value) {
		// A non-blank value shorter than four characters makes substring throw.
		return isNotBlank(value) ? value.substring(value.length() - 4) : "";
	}
	/**
	 * 银行卡卡号掩码处理,银行卡号的格式变身为4037 **** **** 0053
	 * 
	 * @param bankCard
	 *            银行卡号
	 */
	public static String maskBankCard(String bankCard) {
		StringBuffer result = new StringBuffer();
		// Prints two fixed star groups whatever the hidden length, so "4037123412340053" gives
		// "4037 **** **** 0053"; the card number needs at least four characters.
		result.append(bankCard.substring(0, 4));
		result.append(" **** **** ");
		result.append(bankCard.substring(bankCard.length() - 4));
		return result.toString();
	}
	/**
	 * 6-18位数字、字母和常用特殊字符的组合，不能为纯数字或纯字母
	 * 
	 * @return boolean 不符合时返回true
	 * @throws PatternSyntaxException
	 */
	public final static boolean isInvalidLoginPassword(String password)
			throws PatternSyntaxException {
		boolean flag = false;
		try {
			// Lookaheads reject all-digit, all-lowercase and all-uppercase strings, so "abcDEF"
			// and "abc123" pass while "abcdef" and "ABCDEF" fail.
			String regex = "^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)[0-9A-Za-z-`=///[/];',./~!@#$%^&*()_+|{}:<>?]{6,18}$";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(password);
			flag = !m.matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 校验身份证
	 */
	public final static boolean isInvalidIdCard(String idCard) throws PatternSyntaxException {
		boolean flag = false;
		try {
			// Accepts 15 digits, 18 digits, or 17 digits then X or x; anything else, including
			// spaces, gives true.
			String regex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(idCard);
			flag = !m.matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	public static String unescapeUnicode(String value) {
		int len = value.length();
		int i = 0;
		char aChar;
		StringBuffer outBuffer = new StringBuffer(len);
		while (i < len) {
			aChar = value.charAt(i++);
			if (aChar == '\\') {
				aChar = value.charAt(i++);
				// A backslash and u must be followed by exactly four hex digits of either case,
				// each shifted in four bits, so u0041 builds 0, 0, 4, 1 into 0x41, the char 'A'.
				// Escaped t, r, n and f map to control characters, and any other escaped character
				// is kept without its backslash, so a doubled backslash yields one.
				if (aChar == 'u') {
					// Read the xxxx
					int value2 = 0;
					for (int j = 0; j < 4; j++) {
						aChar = value.charAt(i++);
						switch (aChar) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							value2 = (value2 << 4) + aChar - '0';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value2 = (value2 << 4) + 10 + aChar - 'a';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value2 = (value2 << 4) + 10 + aChar - 'A';
							break;
						default:
							throw new IllegalArgumentException(
									"Malformed   \\uxxxx   encoding.");
						}

					}
					outBuffer.append((char) value2);

				} else {
					if (aChar == 't')
						aChar = '\t';
					else if (aChar == 'r')
						aChar = '\r';
					else if (aChar == 'n')
						aChar = '\n';
					else if (aChar == 'f')
						aChar = '\f';
					outBuffer.append(aChar);
				}
			} else
				outBuffer.append(aChar);
		}
		return outBuffer.toString();
	}

	/**
	 * Parse a String into lines split at '\n', ignore lines which start
	 * with '/' or are empty.
	 *
	 * @param s the unparsed string
	 * @return array of trimmed strings. <code>null</code> is returned if
	 *         <code>s</code> is <code>null</code>
	 */
	public static final String[] splitLines(final String s){
		if(s == null) return null;
		
		// Get a Vector of the parsed out strings
		int from = 0;
		Vector<String> stringVect = new Vector<String>();
		for(int x=0;x<s.length();x++){
			// A CR just before an LF is dropped so CRLF text splits cleanly. Example:
			// "a\r\n//c\n\n b " gives "a" and "b": "//c" starts with '/', the empty line is
			// skipped, and the last line, lacking an LF, is taken by the end-of-string branch.
			if(s.charAt(x) == 10){ // LF
				String line = null;
				if(x != 0 && s.charAt(x-1) == 13){ // CR
					line = s.substring(from, x-1).trim();
				}
				else {
					line = s.substring(from, x).trim();
				}
				if(line != null && !line.equals("")){
					if(line.charAt(0) != '/'){
						stringVect.addElement(line);
					}
				}
				
				from = x + 1;
			}
			else if(x == s.length()-1){
				String line = null;
				if(x != 0 && s.charAt(x-1) == 13){ // CR
					line = s.substring(from, x-1).trim();
				}
				else {
					line = s.substring(from).trim();
				}
				
				if(line != null && !line.equals("")){
					if(line.charAt(0) != '/'){
						stringVect.addElement(line);
					}
				}
			}
		}
	
		// Create a string array for the result
		String strArray[] = new String[stringVect.size()];
		stringVect.copyInto(strArray);
		
		return strArray;
	}
	
	/**
	 * 字符串转Int, 为空时返回0
	 */
	public static int parseIntOrZero(String value) {
		// Values are not trimmed before parsing, so " 5" or "abc" throw NumberFormatException,
		// while "null" gives 0.
		return isBlank(value) ? 0 : Integer.parseInt(value);
	}
}
