package tiny.lib.misc.inject;

/** Kinds of views {@link ViewInject} fields receive. */
public enum ViewIdType{
	/** the action bar view, wrapped in an ActionBarWrapper */
	ExActionBar,
	/** the activity's content view */
	ContentView
}
