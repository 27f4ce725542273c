package tiny.lib.sorm;

import java.util.List;

/**
 * @see DbSchema
 */
public interface SchemaProvider {
	/** All table classes to generate tables and schema updates for. */
	public List<Class<? extends PersistentDbObject>> tables();
	/** The single sequence of all schema updates to create/update all tables. */
	public List<Class<? extends DbSchema>> schemas();
	/** The storage name. */
	public String name();
}
