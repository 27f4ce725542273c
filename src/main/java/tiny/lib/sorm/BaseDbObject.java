/*
 * Base class for stored entities: it caches each class's ClassInfo field layout, defines hooks
 * around reads and writes, and parcels the column fields by reflection. afterRead runs onLoad then
 * onLoaded. beforeWrite runs applyDefaults then onSave, so onSave already sees the defaults in
 * place.
 */
package tiny.lib.sorm;

import android.os.Parcel;

import java.util.HashMap;

/** Base of the stored entities: their field layout and the hooks around reads and writes. */
public abstract class BaseDbObject {
	/**
	 * Shared by all subclasses and touched only inside the synchronized classInfo.
	 */
	private static final HashMap<Class<?>, ClassInfo> classInfos = new HashMap<Class<?>, ClassInfo>();

	/** The stored fields of the class, worked out once. */
	public static synchronized ClassInfo classInfo(Class<?> klass) {
		ClassInfo info = classInfos.get(klass);
		if (info == null) {
			info = new ClassInfo(klass);
			classInfos.put(klass, info);
		}
		return info;
	}

	/** Fills fields that must not be written empty; runs before every write. */
	protected void applyDefaults() {
	}

	/** Runs first after a row was read into the fields. */
	protected void onLoad() {
	}

	/** Runs after {@link #onLoad()}. */
	protected void onLoaded() {
	}

	/** Runs last before the fields are written. */
	protected void onSave() {
	}

	protected final void afterRead() {
		onLoad();
		onLoaded();
	}

	protected final void beforeWrite() {
		applyDefaults();
		onSave();
	}

	/** Writes every column field, in column order. */
	public void writeToParcel(Parcel dest) {
		try {
			for (FieldInfo field : classInfo(getClass()).columns()) {
				dest.writeValue(field.get(this));
			}
		} catch (IllegalAccessException e) {
			// A reflective access failure is rethrown unchecked, so callers need not declare it.
			throw new RuntimeException(e);
		}
	}

	/** Reads the column fields back as {@link #writeToParcel(Parcel)} wrote them. */
	public void readFromParcel(Parcel src) {
		try {
			for (FieldInfo field : classInfo(getClass()).columns()) {
				// Values are read with the entity's own class loader so that parcelled types from
				// its package can be resolved.
				field.set(this, src.readValue(getClass().getClassLoader()));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
