package wifi;

/**
 * Each method is a default stub: getters return null or 0, while setters, start and stop do
 * nothing.
 */
abstract public class WifiSession
{
	public String getLabel(Profile paramProfile)
	{
		return null;
	}
	
	public void setRetryCount(int paramInt)
	{
	}
	
	public void setChannel(int paramInt)
	{
	}
	
	public void setSsid(String paramString)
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
