package wifi;

final class WifiControllerFactory
{
	/** A controller with WifiController's default behaviour. */
	static WifiController create()
	{
		return new WifiController()
		{
		};
	}
}
