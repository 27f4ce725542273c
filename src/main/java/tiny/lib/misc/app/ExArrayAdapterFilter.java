/*
 * Filters an ExArrayAdapter's items on a lower-cased prefix. performFiltering copies the
 * unfiltered list into originalItems on the first run, then keeps the items that the view binder
 * accepts when it is an ItemFilter. publishResults swaps the adapter's items for the result,
 * rebuilds its selection tracker and notifies observers. The filter reads and writes the adapter's
 * package fields directly, so both share that state.
 */
package tiny.lib.misc.app;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.log.Logger;

/** Filter for the {@link ExArrayAdapter} */
final class ExArrayAdapterFilter extends Filter{
	// ========================================================================
	// Fields
	// ========================================================================
	
	final ExArrayAdapter adapter;
	
	// ========================================================================
	// Constructors
	// ========================================================================

	private ExArrayAdapterFilter(ExArrayAdapter adapter){
		super();
		
		this.adapter = adapter;
	}

	/**
	 * The byte argument is not read; ExArrayAdapter.getFilter creates the filter through this
	 * constructor.
	 */
	ExArrayAdapterFilter(ExArrayAdapter adapter, byte unused){
		this(adapter);
	}
	
	// ========================================================================
	// Methods
	// ========================================================================
	
	@Override
    protected final FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
    	// Stored first so the adapter's bindView sees the constraint currently in use.
    	adapter.filterConstraint = prefix;

        // Only the first run copies the list; later runs filter from this copy, so clearing the
        // prefix brings back every item.
        if(adapter.originalItems == null){
            synchronized(adapter.lock){
            	adapter.originalItems = new ArrayList<Object>(adapter.items);
            }
        }

    	// A null or empty prefix takes the else branch and returns a copy of all original items.
    	if(prefix != null && prefix.length() != 0){
            String prefixString = prefix.toString().toLowerCase();
            List values = adapter.originalItems;
            int count = values.size();
            ArrayList<Object> filteredCopy = new ArrayList<Object>(count);

            for(int i = 0; i < count; i++){
            	Object item = values.get(i);
		    				
		    	// If the binder is no ItemFilter, no item is added, so any non-empty prefix gives
		    	// an empty list; e.g. prefix "Ab" is passed to matches as "ab".
		    	if(adapter.viewBinder instanceof ItemFilter){
		    		try{
		    			ItemFilter itemFilter = (ItemFilter)adapter.viewBinder;
		    			int matchMode = ResourceIds.matchMode;

			    		if(itemFilter.matches(item, prefixString)){
			    			filteredCopy.add(item);
			    		}
					}
		    		catch(Exception e){
		    			// An exception from matches drops only that item, and the loop goes on.
		    			Logger.logException("ExArrayAdapter", "performFiltering()", e);
		    		}
		    	}
			}

            results.values = filteredCopy;
            results.count = filteredCopy.size();
        }
        else{
            synchronized(adapter.lock){
            	ArrayList<Object> list = new ArrayList<Object>(adapter.originalItems);
                results.values = list;
                results.count = list.size();
            }
        }
        
        return results;
    }

	@Override
    protected final void publishResults(CharSequence constraint, FilterResults results){
    	// The tracker is refreshed after items is replaced, so it follows the new list before
    	// observers redraw.
    	adapter.items = (List) results.values;
		adapter.refreshTracker();
    	adapter.notifyDataSetChanged();
    }
}
