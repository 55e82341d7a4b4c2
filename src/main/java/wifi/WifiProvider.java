package wifi;

public final class WifiProvider
{
	/**
	 * This class caches nothing; every call goes straight to WifiControllerFactory.create().
	 */
	public static WifiController getInstance()
	{
		return WifiControllerFactory.create();
	}
}
