package wifi;

/**
 * Each method is a default stub: getters return null or 0, while setters, start and stop do
 * nothing.
 */
abstract public class WifiSession
{
	public String getLabel(Profile profile)
	{
		return null;
	}
	
	public void setRetryCount(int retryCount)
	{
	}
	
	public void setChannel(int channel)
	{
	}
	
	public void setSsid(String ssid)
	{
	}
	
	public synchronized void start()
	{
	}
	
	public synchronized void stop()
	{
	}
	
	public int getNetworkId()
	{
		return 0;
	}
	
	public String getPassphrase()
	{
		return null;
	}
	
	public Profile getProfile()
	{
		return null;
	}
	
	public int getState()
	{
		return 0;
	}
}
