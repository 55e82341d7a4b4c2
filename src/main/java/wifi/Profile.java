package wifi;

/** A saved network profile, passed to WifiSession.getLabel. */
public class Profile
{
}
