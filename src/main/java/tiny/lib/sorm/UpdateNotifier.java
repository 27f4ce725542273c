/*
 * Keeps the object it was created for; each persistent object owns one.
 */
package tiny.lib.sorm;

import tiny.lib.sorm.observers.Notifier;

final class UpdateNotifier implements Notifier<Object> {
	final PersistentDbObject owner;

	UpdateNotifier(PersistentDbObject owner) {
		this.owner = owner;
	}
}
