package tiny.lib.misc.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.log.Logger;

/**
 * Array adapter backed by a list, with an optional filter and selection tracking.<br>
 * Items are bound to their views through a {@link ViewBinder}.
 *
 * @param <T> The type of the list items.
 */
public final class ExArrayAdapter<T> extends BaseAdapter implements Filterable, ViewContextProvider<T> {
	// ========================================================================
	// Fields
	// ========================================================================	
	
	/**
	 * Copy of the unfiltered items.<br>
	 * {@code null} until the filter runs for the first time.
	 */
    protected List<T> originalItems;
    /**
     * Guards the copy of items into originalItems, which the filter makes from its worker thread.
     */
    final Object lock = new Object();
    protected List<T> items = new ArrayList<T>();

    /** Selection mode set by the constructor. */
    private int selectionMode;

    /** Tracks the selected items */
    private SelectionTracker<T> selectionTracker;

    /** The list of expanded items. */
    private List<T> expandedItems;

    /** The list of checked items. */
    private List<T> checkedItems;

    /** 
     * The current filter string.<br>
     * Empty or null means filtering is not wanted.
     */
    CharSequence filterConstraint = null;
	
    /** Set when the data set changes. */
	private boolean dirty = true;
    
	/** The parent context */
	private Context context;

	/** If set, takes precedence over {@link #context}. */
	private Context overrideContext;

	/** The LayoutInflater for convenience */
	private LayoutInflater inflater;

	/** Use several view types, or not? */
	private boolean multiTypeView;
    
	/** Creates the item views and binds the items to them */
	ViewBinder<T> viewBinder;

	/** The filter engine */
	private ExArrayAdapterFilter filter;

	/**
	 * Constructor.
	 * 
	 * @param context The associated context
	 * @param items The data list
	 * @param viewBinder A View binder implementation
	 */	
	public ExArrayAdapter(Context context, List<T> items, ViewBinder<T> viewBinder) {
		super();
		
		this.context = context;
		this.multiTypeView = false;
		this.inflater = LayoutInflater.from(context);
		
		// A null list keeps the empty ArrayList from the field initializer, so getCount() never
		// reads a null list.
		if(items != null){
			this.items = items;
		}
		
        this.viewBinder = viewBinder;
        this.selectionMode = 1;
     
        // hasStableIds() reads this.items, so items must be assigned before this check. The
        // tracker kind follows the list kind.
        if(usesStableIds()){
        	selectionTracker = new StableSelectionTracker<T>((StableIdList)this.items);
        }
        else{
        	selectionTracker = new ListSelectionTracker<T>(this.items);
        }
        
        expandedItems = new ArrayList<T>();
        checkedItems = new ArrayList<T>();
	}

    /**
     * True only when items is a StableIdList, because hasStableIds() already requires that.
     */
    private boolean usesStableIds(){
        return hasStableIds() && (items == null || items instanceof StableIdList);
    }
    
    /**
     * Called after the filter swaps in a new list. The tracker is replaced when the list kind
     * changes; otherwise it is rebound, so selection always refers to the current items.
     */
    protected final void refreshTracker(){
    	if(usesStableIds() && !(selectionTracker instanceof StableSelectionTracker)){
    		selectionTracker = new StableSelectionTracker<T>((StableIdList)items);
    	}
    	else if(!usesStableIds() && selectionTracker instanceof StableSelectionTracker){
    		selectionTracker = new ListSelectionTracker<T>(items);
    	}
    	else{
        	selectionTracker.setItems(items);
    	}
    }
	
	/**
	 * Distinguishes between normal and stable views.
	 */
	private View dispatchView(int position, View convertView, ViewGroup parent){
	    return multiTypeView ? bindStableView(position, convertView, parent) : bindView(position, convertView, parent);
	}
	
	/**
	 * Returns an empty view when the item is null or its position is out of range. A non-null
	 * convertView other than an empty view is reused as given.
	 */
	private View bindView(int position, View convertView, ViewGroup parent){
		View view;
		T item = getItem(position);
		
		if(item != null){
			view = convertView instanceof EmptyView ? null : convertView;
	
			if(view == null){
				view = viewBinder.newView(this, parent);
			}

    		CharSequence constraint = this.filterConstraint; 
    		if(constraint == null || constraint.equals("")){
    			// only when the binder is also a filter
    			if(viewBinder instanceof ItemFilter){
    				try{
    					int matchMode = ResourceIds.matchMode;
    				}
    				catch(Exception e){
    					Logger.logException("ExArrayAdapter", "bindView(): match", e);
    				}
    			}
    		}
			
			int flags =  selectionFlags(item);  
			
			// bind the item to its view
			viewBinder.bindView(this, item, position, view);
		}		
		else{
			view = new EmptyView(getContext());
		}
		
		return view;
	}
	
	/**
	 * Stable view if exists, else a new empty view - never returns {@code null}
	 */
	private View bindStableView(int position, View convertView, ViewGroup parent) {
		View view;
		
		try{
			T item = getItem(position);
			
			if(item != null){
				if(convertView != null && !(convertView instanceof EmptyView)){
					view = convertView;
				}
				else{
					view = viewBinder.newView(this, parent);
				}
				
				CharSequence constraint = this.filterConstraint; 
				if(constraint == null || constraint.equals("")){
					// only when the binder is also a filter
					if(viewBinder instanceof ItemFilter){
						try{
							int matchMode = ResourceIds.matchMode;
						}
						catch(Exception e){
							Logger.logException("ExArrayAdapter", "bindStableView()", e);
						}
					}
				}
		
				int flags =  selectionFlags(item);  
				
				// bind the item to its view
				viewBinder.bindView(this, item, position, view);
			}		
			else{
				// getItemViewType() reports type 1 for these null items in multi-type mode.
				view = new EmptyView(getContext());
			}
		}
		catch(Exception e){
			Logger.logException("ExArrayAdapter", "Exception in bindStableView(): position: %s", e, position);
			view = new EmptyView(getContext());
		}
		
		return view;
	}
	
	@Override
	public final boolean hasStableIds(){
		return items instanceof StableIdList;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final T getItem(int position) {
		// Out-of-range positions are logged and give null instead of throwing, so every caller
		// must handle null.
		T item;
		
		try{
			item = items.get(position);
		}
		catch(Exception e){
			Logger.logException("ExArrayAdapter", "getItem()", e);
			item = null;
		}
	
		return item;
	}

	@Override
	public final long getItemId(int position) {
		long id;
		
		if(hasStableIds()){
			StableIdList list = (StableIdList)items;
			getItem(position);
			id = list.getStableId(position);
		}
		else{
			id = position;
		}
		
		return id;
	}

	@Override
	public final int getItemViewType(int position) {
		int viewType = 0;
		
		if(multiTypeView){
			T item = getItem(position);
		
			if(item == null){
				Logger.logError("ExArrayAdapter", "item = null in getItemViewType(): position: %s", position);
				viewType = 1;
			}
		}
		else{
			// call it anyway
			getItem(position);
		}
		
		return viewType;
	}
	
	@Override
	public final void notifyDataSetChanged(){
		// Observers are notified before the dirty flag is set.
		super.notifyDataSetChanged();
		dirty = true;
	}

	/*
	 * The override context if set, else the context given to the constructor.
	 */
	@Override
	public final Context getContext(){
		return overrideContext != null ? overrideContext : context;
	}
	
	@Override
	public final LayoutInflater getInflater(View view) {
		// With a view, the inflater uses that view's context and theme. With null, it uses the
		// inflater from the constructor's context.
		return view == null ? inflater : LayoutInflater.from(view.getContext());
	}
	
	/** 1 = selected, 4 = expanded, 2 = checked */
	private int selectionFlags(T item){
		// Bit flags that combine, for example selected and checked give 1 | 2 = 3.
		int flags = 0;
		
		if(selectionTracker.contains(item)){
			flags |= 1;
		}
		
		if(expandedItems.contains(item)){
			flags |= 4;
		}
		
		if(checkedItems.contains(item)){
			flags |= 2;
		}
		
		return flags;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return dispatchView(position, convertView, parent);
	}
	
	/*
	 * getViewTypeCount() returns the number of view types that getView() may return. 
	 */
	@Override
	public final int getViewTypeCount(){
		return multiTypeView ? 2 : 1;
	}
	
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		return dispatchView(position, convertView, parent);
	}	
	
	@Override
	public final Filter getFilter(){
		// Created once and then reused. The filter keeps its state on the adapter, not on itself.
		if(filter == null){
			filter = new ExArrayAdapterFilter(this, (byte) 0);
		}
		
		return filter;
	}
}
