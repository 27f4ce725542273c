/*
 * Keeps the object it was created for; each persistent object owns one.
 */
package tiny.lib.sorm;

import tiny.lib.sorm.observers.Notifier;

final class DeleteNotifier implements Notifier<Object>{
	final PersistentDbObject owner;

	DeleteNotifier(PersistentDbObject owner) {
		this.owner = owner;
	}
}
