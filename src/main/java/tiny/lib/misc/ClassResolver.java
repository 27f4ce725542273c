/*
 * Two synchronized maps bind types, one to classes and one to ready instances. instantiate checks
 * instances first, then builds an object of the resolved class by reflection. A single Handler on
 * the main looper, created on first use, serves post, postDelayed and removeCallbacks from any
 * thread.
 */
package tiny.lib.misc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import tiny.lib.misc.app.AppContext;

/**
 * Maps a type to the class or the instance that implements it, and posts work to the main thread.
 */
public final class ClassResolver{
	private static final HashMap<Class<?>, Class<?>> classes = new HashMap<Class<?>, Class<?>>();
	private static final HashMap<Class<?>, Object> instances = new HashMap<Class<?>, Object>();
	private static Handler mainHandler;

	private ClassResolver(){}

	/** Binds the type to an implementing class. */
	public static synchronized <T> void bind(Class<T> type, Class<? extends T> impl){
		classes.put(type, impl);
	}

	/** Binds the type to one instance, handed out by {@link #instantiate(Class)}. */
	public static synchronized <T> void bind(Class<T> type, T instance){
		instances.put(type, instance);
	}

	/** The class bound to the type, or the type itself. */
	@SuppressWarnings("unchecked")
	public static synchronized <T> Class<? extends T> resolve(Class<T> type){
		final Class<?> impl = classes.get(type);
		return impl != null ? (Class<? extends T>) impl : type;
	}

	/**
	 * The instance bound to the type, or a new object of the resolved class, made through its
	 * no-argument constructor or else one taking a {@link Context} ({@link AppContext#context}).
	 */
	@SuppressWarnings("unchecked")
	public static <T> T instantiate(Class<T> type){
		synchronized(ClassResolver.class){
			// An instance binding wins over a class binding for the same type.
			if(instances.containsKey(type)){
				return (T) instances.get(type);
			}
		}
		// The lock is released before reflection, so other threads are not blocked while a
		// constructor runs.
		final Class<? extends T> cls = resolve(type);
		try{
			try{
				return cls.getDeclaredConstructor().newInstance();
			}
			catch(NoSuchMethodException e){
				// Only reached when there is no no-argument constructor. If the Context
				// constructor is missing too, that NoSuchMethodException falls to the outer catch.
				return cls.getDeclaredConstructor(Context.class).newInstance(AppContext.context);
			}
		}
		catch(Exception e){
			// Every failure, including a constructor's own exception, leaves as an unchecked
			// RuntimeException naming the class.
			throw new RuntimeException("Can't instantiate " + cls.getName(), e);
		}
	}

	private static synchronized Handler handler(){
		if(mainHandler == null){
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	/** Runs the task on the main thread, queued behind what is already posted. */
	public static void post(Runnable task){
		handler().post(task);
	}

	public static void postDelayed(Runnable task, long delayMillis){
		handler().postDelayed(task, delayMillis);
	}

	public static void removeCallbacks(Runnable task){
		handler().removeCallbacks(task);
	}
}
