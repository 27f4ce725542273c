package tiny.lib.sorm.observers;

/** Observes the changes to the objects of one class. */
public interface ChangeObserver<T> {
}
