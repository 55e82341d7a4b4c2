package wifi;

import java.util.List;

/** A list of scan results with the time it was taken. */
public class ScanResult
{
	public final List results;
	public final long time;
	
	public ScanResult(List results, long time)
	{
		this.results = results;
		this.time = time;
	}
}
