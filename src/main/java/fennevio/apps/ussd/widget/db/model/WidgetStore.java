/*
 * Keeps WidgetRenderer objects for widget rows in the Sorm cache, keyed by row id. create inserts
 * a new RawWidget row and caches its renderer, and findById serves a cached renderer or loads the
 * row on a miss. loadAll fills the cache from every stored row. findByAppWidgetId scans the
 * renderers held by AppDatabase. delete drops a renderer from the cache, then removes its row.
 */
package fennevio.apps.ussd.widget.db.model;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.raw.RawWidget;

import java.util.ArrayList;

import tiny.lib.sorm.Sorm;
import tiny.lib.sorm.SormDatabase;
import tiny.lib.sorm.ObjectQuery;
import tiny.lib.sorm.SormSession;

public final class WidgetStore extends Sorm {
    @Override
    public final Object create() {
        RawWidget rawWidget = new RawWidget();
        WidgetRenderer widgetRenderer = new WidgetRenderer(rawWidget);
        // The row is inserted first because the cache key is the _id read after the insert.
        rawWidget.insert();
        addToCache(rawWidget._id, widgetRenderer);
        return widgetRenderer;
    }

    @Override
    public final Object findById(int id) {
        // A cache hit returns the same instance, so callers share one RawWidget per id; a row that
        // fails to load returns null and is not cached.
        WidgetRenderer widgetRenderer = (WidgetRenderer) cache.get(id);
        if (widgetRenderer == null) {
            RawWidget rawWidget = new RawWidget();
            if (!rawWidget.load(SormSession.getConnection(), id)) {
                return null;
            }
            widgetRenderer = new WidgetRenderer(rawWidget);
            addToCache(rawWidget._id, widgetRenderer);
        }
        return widgetRenderer;
    }

    /**
     * Runs a linear scan and returns the first renderer whose app_widget_id matches, or null.
     */
    public static WidgetRenderer findByAppWidgetId(int appWidgetId) {
        for (WidgetRenderer widgetRenderer : AppDatabase.getInstance().widgets.getAll(null)) {
            if (widgetRenderer.widget.app_widget_id == appWidgetId) {
                return widgetRenderer;
            }
        }
        return null;
    }

    @Override
    public final void saveAll(SormDatabase db) {
    }

    @Override
    protected final void loadAll(SormDatabase db) {
        ArrayList rawWidgets = ObjectQuery.query(RawWidget.class, db, -1, null, null);
        int size = rawWidgets.size();
        for (int i = 0; i < size; i++) {
            RawWidget rawWidget = (RawWidget) rawWidgets.get(i);
            // Cached rows are skipped, so existing renderer instances survive a reload.
            if (cache.indexOfKey(rawWidget._id) < 0) {
                addToCache(rawWidget._id, new WidgetRenderer(rawWidget));
            }
        }
    }

    @Override
    public final boolean delete(SormDatabase db, int index) {
        // index is a position in the cache, not a row id; the renderer leaves the cache even if
        // the row delete then fails.
        WidgetRenderer widgetRenderer = (WidgetRenderer) cache.valueAt(index);
        if (widgetRenderer == null) {
            return false;
        }
        cache.remove(widgetRenderer.widget._id);
        return widgetRenderer.widget.delete(db);
    }
}
