package wifi;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

abstract public class WifiController
{
	public boolean isEnabled()
	{
		return false;
	}
	
	public boolean isConnected()
	{
		return false;
	}
	
	public boolean isScanning()
	{
		return false;
	}
	
	public boolean isHidden()
	{
		return false;
	}
	
	public int getRssi()
	{
		return -1;
	}
	
	public String getBssid()
	{
		return null;
	}
	
	public ScanResult getActiveConfig()
	{
		return null;
	}
	
	public ScanResult getLastResult()
	{
		return null;
	}
	
	public ScanResult getConnectionInfo()
	{
		return null;
	}
	
	public ScanResult createResult(List results)
	{
		// A null list yields null rather than an empty result; any other list, even an empty one,
		// is wrapped.
		return results == null ? null: new ScanResult(results, 0L);
	}
	
	public synchronized void pause() {}
	
	public synchronized void resume() {}
	
	public boolean isSupported()
	{
		return false;
	}
	
	public void refresh() {}
	
	public boolean hasPermission()
	{
		return false;
	}
	
	/** Case-insensitive check whether the text mentions WPA or WEP. */
	public boolean isWepOrWpa(String text)
	{
		// Null or empty text returns false before any pattern is compiled.
		if(TextUtils.isEmpty(text))
			return false;
		else
		{
			// find() matches anywhere in the text, so "WPA2-PSK" or "[WEP]" counts.
			return Pattern.compile("wpa|wep", Pattern.CASE_INSENSITIVE).matcher(text).find();
		}
	}
	
	public String getCurrentSsid()
	{
		return null;
	}
}
