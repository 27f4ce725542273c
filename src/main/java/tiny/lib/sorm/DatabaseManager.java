package tiny.lib.sorm;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tiny.lib.misc.ClassResolver;

/**
 * This class is responsible for transparently setting up and reacting for
 * schema changes on the database, and controlling access of sessions to the
 * database.
 */
public class DatabaseManager {
	
	/**
	 * Created lazily by the static session getters through ClassResolver.
	 */
	private static DatabaseManager instance;
	
	/**
	 * Static and shared with OpenHelper. Once true, opening a writable session no longer runs
	 * updateTables.
	 */
	static boolean initialized = false;
	
	protected Context appContext;
	protected List<Class<? extends DbSchema>> dbSchemas;
	protected OpenHelper writeHelper;
	protected OpenHelper[] readHelpers;
	protected SchemaProvider schema;
	protected AtomicInteger nextReader;

	/**
	 * Creates one writable helper and three readable helpers for the
	 * database of the schema provider.
	 * 
	 * @param context The application activity context
	 */
	public DatabaseManager(Context context) {
		appContext  = context.getApplicationContext();
		schema      = ClassResolver.instantiate(SchemaProvider.class);
		dbSchemas   = schema.schemas();
		initialized = false;
		writeHelper = new OpenHelper(this, appContext, schema);
		readHelpers = new OpenHelper[3];
		for (int i = 0; i < readHelpers.length; i++) {
			readHelpers[i] = new OpenHelper(this, appContext, schema);
		}
		nextReader = new AtomicInteger(0);
	}

	/**
	 * Returns a session on one of the readable helpers, taken in turn.
	 * 
	 * @return The "opened" session
	 */
	public synchronized static SormSession readableSession()
	{				
		if(instance  == null){
			instance = ClassResolver.instantiate(DatabaseManager.class);			
		}	
		// Readers are taken in turn: calls 0, 1, 2 and 3 use helpers 0, 1, 2 and 0.
		int position = instance.nextReader.getAndIncrement() % instance.readHelpers.length;					
		SormSession session = new SormConnection(instance, instance.readHelpers[position].getReadableDatabase(), false);				
		// The first read also opens the writable session, so tables exist before any reads run.
		if (!initialized) {
			// make sure the schema is set up
			instance.openWritableSession();					
		}				
		return session;
	}

	/** Thread-safe. */
	public synchronized static SormSession writableSession() {
		if(instance == null) {
			instance = ClassResolver.instantiate(DatabaseManager.class);					
		}	
		return instance.openWritableSession();
	}

	/**
	 * Closes the database and forgets the manager, so that the next session opens it anew.
	 */
	public synchronized static void close() {
		if (instance != null) {
			instance.writeHelper.close();
			for (OpenHelper helper : instance.readHelpers) {
				helper.close();
			}
			instance = null;
		}
	}

	/**
	 * Versions are 1-based: version 1 is dbSchemas.get(0). The latest version equals the list
	 * size, the same number OpenHelper passes as the database version.
	 */
	protected final DbSchema schemaAt(int schemaVersion) {
		Class<? extends DbSchema> schemaClass = dbSchemas.get(schemaVersion - 1);
		return ClassResolver.instantiate(schemaClass);
	}
	
	protected final DbSchema latestSchema() {
		return schemaAt(dbSchemas.size());
	}	

	private SormSession openWritableSession(){
		SormSession writableSession = new SormConnection(this, writeHelper.getWritableDatabase(), true);
		// The flag is set before updateTables runs, so the update is attempted once per process.
		if (!initialized) {
			if(!initialized){
				initialized = true;
				latestSchema();
				DbSchema.updateTables(writableSession, schema);				
			}
		}
		return writableSession;		
	}
}
