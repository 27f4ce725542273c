/*
 * Every public method funnels into log. It drops debug and verbose lines unless debugMode is set,
 * flattens nested argument arrays and pulls off a trailing Throwable. It then picks the tag,
 * formats the message, prints it and appends it to a 500-line buffer, which sendLog copies under
 * the same lock.
 */
package tiny.lib.log;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Static log front end over {@link android.util.Log}. Never throws: a bad format falls back to the
 * plain text and arguments. Also takes the (tag, message[, throwable]) form and nested argument
 * arrays. Recent lines are kept so that {@link #sendLog(Context, String)} can hand them on.
 */
public final class Logger{
	private static final int MAX_LINES = 500;
	private static final LinkedList<String> lines = new LinkedList<String>();
	private static String tag = "Logger";
	/** Debug and verbose lines are written only while this is set. */
	public static boolean debugMode;

	private Logger(){}

	/** Tags the log after the given logger class. */
	public static void register(Context context, Class<?> loggerClass){
		// The tag is process-wide: the last registered class names every later line that does not
		// carry its own tag.
		tag = loggerClass.getSimpleName();
	}

	public static void verbose(String format, Object... args){ log(Log.VERBOSE, format, args); }

	public static void debug(String format, Object... args){ log(Log.DEBUG, format, args); }

	public static void info(String format, Object... args){ log(Log.INFO, format, args); }

	public static void warn(String format, Object... args){ log(Log.WARN, format, args); }

	public static void error(String format, Object... args){ log(Log.ERROR, format, args); }

	public static void logError(String tag, String format, Object... args){
		// Wrapping as {format, args} makes the flattened list start with the format string, so log
		// uses tag as the tag: logError("Net", "code %d", 5) prints "code 5" under "Net".
		log(Log.ERROR, tag, new Object[]{format, args});
	}

	public static void logException(String tag, String format, Throwable t, Object... args){
		log(Log.ERROR, tag, new Object[]{format, args, t});
	}

	public static void logThrowable(String message, Throwable t){
		log(Log.ERROR, message, new Object[]{t});
	}

	/** Starts an ACTION_SEND chooser titled {@code title} with the recent log lines as text. */
	public static void sendLog(Context context, String title){
		final StringBuilder sb = new StringBuilder();
		synchronized(lines){
			for(String line : lines){
				sb.append(line).append('\n');
			}
		}
		final Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, sb.toString());
		final Intent chooser = Intent.createChooser(send, title);
		// Needed because context need not be an activity, and starting an activity from another
		// kind of context requires a new task.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	private static void flatten(Object[] args, List<Object> out){
		if(args == null){
			return;
		}
		for(Object a : args){
			if(a instanceof Object[]){
				flatten((Object[]) a, out);
			}
			else{
				out.add(a);
			}
		}
	}

	private static void log(int level, String format, Object[] args){
		// VERBOSE and DEBUG sit below INFO, so they are skipped unless debugMode is set.
		if(level < Log.INFO && !debugMode){
			return;
		}
		try{
			final List<Object> list = new ArrayList<Object>();
			flatten(args, list);
			Throwable t = null;
			if(!list.isEmpty() && list.get(list.size() - 1) instanceof Throwable){
				t = (Throwable) list.remove(list.size() - 1);
			}
			String logTag = tag;
			// (tag, message, ...) form: a first string without format specifiers is the tag
			if(format != null && format.indexOf('%') < 0 && !list.isEmpty() && list.get(0) instanceof String){
				logTag = format;
				format = (String) list.remove(0);
			}
			String message;
			try{
				message = list.isEmpty() ? String.valueOf(format) : String.format(format, list.toArray());
			}
			catch(Exception e){
				// A format that does not fit its arguments still logs; for example, "%d" with "a"
				// gives "%d [a]".
				message = format + " " + list;
			}
			if(t != null){
				message = message + "\n" + Log.getStackTraceString(t);
			}
			Log.println(level, logTag, message);
			synchronized(lines){
				lines.add(logTag + ": " + message);
				if(lines.size() > MAX_LINES){
					// The oldest line is dropped once more than MAX_LINES are held.
					lines.removeFirst();
				}
			}
		}
		catch(Throwable ignored){
		}
	}
}
