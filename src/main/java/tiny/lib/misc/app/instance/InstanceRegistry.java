package tiny.lib.misc.app.instance;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tiny.lib.misc.annotation.InjectPreference;
import tiny.lib.misc.annotation.InjectView;
import tiny.lib.misc.app.InstanceIdHolder;
import tiny.lib.misc.inject.ViewIdType;
import tiny.lib.misc.inject.ViewInject;
import tiny.lib.misc.ui.ActionBarWrapper;
import tiny.lib.ui.ViewIds;

/**
 * Hands out instance ids and fills the annotated view and preference fields of an activity.
 */
public final class InstanceRegistry{
	private static int lastId;

	private InstanceRegistry(){ }

	public static synchronized int nextId(){
		return ++lastId;
	}

	/** Nothing looks a holder up by its id, so none is kept. */
	public static void register(InstanceIdHolder holder){ }

	/**
	 * Resolves a reference written as "R.type.name" (for example "R.id.menu_panel") to the id of
	 * that resource in the application's package, or 0 if there is none.
	 */
	public static int resolveId(Context context, String reference){
		String[] parts = reference.split("\\.");
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}

	/**
	 * Sets the {@link ViewInject} and {@link InjectView} fields declared from the target's class up
	 * to and including {@code stop}. A field whose view is missing is set to null. A target that is
	 * a click listener becomes the listener of the {@code clickListener} views.
	 */
	public static void injectViews(Activity target, Class<?> stop){
		for(Field field : fields(target.getClass(), stop)){
			ViewInject viewInject = field.getAnnotation(ViewInject.class);
			InjectView injectView = field.getAnnotation(InjectView.class);
			
			if(viewInject != null){
				if(viewInject.type() == ViewIdType.ContentView){
					set(field, target, target.findViewById(android.R.id.content));
				}
				else{
					View bar = target.findViewById(ViewIds.actionBar);
					set(field, target, bar != null ? new ActionBarWrapper(bar) : null);
				}
			}
			else if(injectView != null){
				View view = target.findViewById(resolveId(target, injectView.resource()));
				set(field, target, view);
				
				if(view != null && injectView.clickListener()){
					view.setOnClickListener((View.OnClickListener)target);
				}
			}
		}
	}

	/**
	 * Sets the {@link InjectPreference} fields declared from the target's class up to and including
	 * {@code stop}, making the target their click or change listener where asked.
	 */
	public static void injectPreferences(PreferenceActivity target, Class<?> stop){
		for(Field field : fields(target.getClass(), stop)){
			InjectPreference inject = field.getAnnotation(InjectPreference.class);
			
			if(inject != null){
				Preference preference = target.findPreference(target.getString(resolveId(target, inject.resource())));
				set(field, target, preference);
				
				if(preference != null && inject.clickListener()){
					preference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)target);
				}
				
				if(preference != null && inject.changeListener()){
					preference.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener)target);
				}
			}
		}
	}

	/** The fields declared from the given class up to and including {@code stop}. */
	private static List<Field> fields(Class<?> type, Class<?> stop){
		List<Field> fields = new ArrayList<Field>();
		
		for(Class<?> next = type; ; next = next.getSuperclass()){
			fields.addAll(Arrays.asList(next.getDeclaredFields()));
			
			if(next == stop){
				return fields;
			}
		}
	}

	private static void set(Field field, Object target, Object value){
		try{
			field.setAccessible(true);
			field.set(target, value);
		}
		catch(IllegalAccessException e){
			throw new IllegalStateException(e);
		}
	}
}
