package tiny.lib.misc.app;

/** Settings read by {@link ExArrayAdapter} when it filters. */
final class ResourceIds{
	/** How item filters match the filter text; 0 is the only mode. */
	static final int matchMode = 0;

	private ResourceIds(){ }
}
