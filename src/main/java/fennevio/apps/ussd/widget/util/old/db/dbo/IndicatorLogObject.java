/*
 * Adds no columns of its own, so it maps only the inherited _id.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

public class IndicatorLogObject extends DatabaseObject {
}
