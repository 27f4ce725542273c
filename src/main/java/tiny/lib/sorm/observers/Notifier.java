package tiny.lib.sorm.observers;

/** Tells observers of a change to one object. */
public interface Notifier<T> {
}
