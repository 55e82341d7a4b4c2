/*
 * Persists login details in a private SharedPreferences file named "UserInfo" through static typed
 * getters and setters keyed by the constants below. Every accessor lowercases the key first, so
 * keys differing only in case share one entry. Setters ignore null or empty keys, write with
 * commit() and log and swallow failures; getters return "", false or 0 for an absent key. clear
 * removes every entry in the file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此为学员登录信息存储
 * 
 */
public class UserInfoStore
{

	public final static String studentId = "STU_ID";
	// 学员状态
	public final static String studentStage = "STU_STAGE";
	// 分站Id
	public final static String siteId = "SITE_ID";
	// 科目Id
	public final static String subjectId = "SUBJECT_ID";
	// 姓名
	public final static String studentName = "STU_NM";
	// 驾照
	public final static String docNumber = "DOC_NUM";
	// 性别
	public final static String sex = "SEX";
	//用户电话
	public final static String userTel = "USR_TEL";
	//是否已经登录
	public final static String hasLogin = "HAS_LOGIN";
	//是否有新信息
	public final static String newMsg = "NEW_MSG";
	
	public static String getString(Context context, String names)
	{
		SharedPreferences sp = context.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		String value = "";
		// Reading a key saved by putInt or putBoolean throws ClassCastException, since
		// SharedPreferences does not convert between types.
		if (sp.contains(names.toLowerCase()))
		{
			value = sp.getString(names.toLowerCase(), "");
		}
		return value;
	}

	public static void clear(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		// commit() writes synchronously, so the file is empty once this returns.
		sp.edit().clear().commit();
	}

	public static void putInt(Context context, String names, int value)
	{
		if (names != null && !"".equals(names))
		{
			SharedPreferences sp = context.getSharedPreferences("UserInfo",
					Context.MODE_PRIVATE);
			try
			{
				sp.edit().putInt(names.toLowerCase(), value).commit();
			}
			catch (Exception e)
			{
				LogUtil.logInfo("SharePreStore", "save " + names + ": "
						+ e.getMessage());
				e.printStackTrace();
			}
		}
	}

	public static void putString(Context context, String names, String value)
	{
		if (names != null && !"".equals(names))
		{
			SharedPreferences sp = context.getSharedPreferences("UserInfo",
					Context.MODE_PRIVATE);
			try
			{
				// String.valueOf turns a null value into the text "null", which
				// StringUtils.isBlank later treats as blank.
				sp.edit()
						.putString(names.toLowerCase(), String.valueOf(value))
						.commit();
			}
			catch (Exception e)
			{
				LogUtil.logInfo("SharePreStore", "save " + names + ": "
						+ e.getMessage());
				e.printStackTrace();
			}
		}
	}

	public static void putBoolean(Context context, String names, boolean value)
	{
		if (names != null && !"".equals(names))
		{
			SharedPreferences sp = context.getSharedPreferences("UserInfo",
					Context.MODE_PRIVATE);
			try
			{
				sp.edit().putBoolean(names.toLowerCase(), value).commit();
			}
			catch (Exception e)
			{
				LogUtil.logInfo("SharePreStore", "save " + names + ": "
						+ e.getMessage());
				e.printStackTrace();
			}
		}
	}

	public static boolean getBoolean(Context context, String names)
	{
		SharedPreferences sp = context.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		boolean value = false;
		if (sp.contains(names.toLowerCase()))
		{
			value = sp.getBoolean(names.toLowerCase(), false);
		}
		return value;
	}

	public static int getInt(Context context, String names)
	{
		SharedPreferences sp = context.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		int value = 0;
		if (sp.contains(names.toLowerCase()))
		{
			value = sp.getInt(names.toLowerCase(), 0);
		}
		return value;
	}
}
