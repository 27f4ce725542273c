package tiny.lib.sorm;

/** A collection of records that makes new ones. */
public interface SormCollection<E> {
	/** Adds a new record, stored at once. */
	E create();
}
