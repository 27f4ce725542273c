package tiny.lib.misc.util;

/**
 * Resource ids resolved from their full names.
 */
public final class ResourceUtils{
	private ResourceUtils(){}

	/**
	 * The id named like {@code "com.android.internal.R.style.Theme_Dialog_Alert"}, read by reflection
	 * from the class {@code com.android.internal.R$style}; 0 when it can't be read.
	 */
	public static int resolveId(String name){
		try{
			final int field = name.lastIndexOf('.');
			final int type = name.lastIndexOf('.', field - 1);
			final Class<?> cls = Class.forName(name.substring(0, type) + "$" + name.substring(type + 1, field));
			return cls.getField(name.substring(field + 1)).getInt(null);
		}
		catch(Exception e){
			return 0;
		}
	}
}
