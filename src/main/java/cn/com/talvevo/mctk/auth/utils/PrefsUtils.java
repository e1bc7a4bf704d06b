/*
 * Wraps Android SharedPreferences around one private default file, while the In and From variants
 * take any file name. Values are read and written by runtime type, covering String, Integer,
 * Boolean, Float and Long. Every write goes through EditorCompat, which calls Editor.apply when it
 * can and commit otherwise.
 */
package cn.com.talvevo.mctk.auth.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * <p>
 * 类名：PrefsUtils
 * <p>
 * 描述: SharedPreferences 帮助类
 */
public class PrefsUtils {
	/**
	 * Uses Editor.apply() when available, otherwise falls back to commit().
	 */
	public static class EditorCompat {

		/**
		 * Looked up once when the class loads; null means every write falls back to commit.
		 */
		private static final Method applyMethod = findApplyMethod();

		private EditorCompat() {
		}

		/**
		 * A reflective invocation failure falls through to commit, so the edit is still saved,
		 * synchronously, instead of being dropped.
		 */
		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException ignored) {
			} catch (IllegalAccessException ignored) {
			} catch (InvocationTargetException ignored) {
			}
			editor.commit();
		}

		private static Method findApplyMethod() {
			try {
				Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
				return cls.getMethod("apply");
			} catch (NoSuchMethodException ignored) {
			}

			return null;
		}

	}

	/**
	 * Default file for each method without a prefName argument; DeviceBinder's binding keys live
	 * here.
	 */
	private static final String PREF_NAME = "share_data_uias";

	public static void clearDefault(Context context) {
		clear(context, PREF_NAME);
	}

	/**
	 * Removes every key in the named file, not only keys written through this class.
	 */
	public static void clear(Context context, String prefName) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		EditorCompat.apply(editor);
	}

	public static boolean hasKey(Context context, String key) {
		return hasKeyIn(context, PREF_NAME, key);
	}

	public static boolean hasKeyIn(Context context, String prefName, String key) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		return prefs.contains(key);
	}

	/**
	 * Default-file form of getValueFrom.
	 */
	public static Object getValue(Context context, String key, Object instance) {
		return getValueFrom(context, PREF_NAME, key, instance);
	}

	
	/**
	 * Retrieve a stored key-value
	 * 
	 * @param context
	 * @param prefName
	 * @param key
	 * @param instance
	 *            int String boolean long Float等实例，参考传入
	 * @return
	 */
	public static Object getValueFrom(Context context, String prefName,
			String key, Object instance) {
		// The runtime type of instance picks the getter and is also the fallback value. For
		// example, passing "none" reads a String and returns "none" when the key is absent. An
		// unsupported type such as Double yields null, and a key stored under a different type
		// makes the getter throw ClassCastException.
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		Object result = null;
		if (instance instanceof String) {
			result = prefs.getString(key, (String) instance);
		} else if (instance instanceof Integer) {
			result = prefs.getInt(key, (Integer) instance);
		} else if (instance instanceof Boolean) {
			result = prefs.getBoolean(key, (Boolean) instance);
		} else if (instance instanceof Float) {
			result = prefs.getFloat(key, (Float) instance);
		} else if (instance instanceof Long) {
			result = prefs.getLong(key, (Long) instance);
		}
		return result;
	}

	/**
	 * Get all preferences as a map
	 * 
	 * @param context
	 * 
	 * @return
	 */
	public static Map<String, ?> getAll(Context context) {
		return getAllFrom(context, PREF_NAME);
	}

	/**
	 * Get all preferences as a map
	 * 
	 * @param context
	 * @param prefName
	 * @return
	 */
	public static Map<String, ?> getAllFrom(Context context, String prefName) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		return prefs.getAll();
	}
	public static void put(Context context, String key, Object value) {
		putIn(context, PREF_NAME, key, value);
	}

	
	/**
	 * Insert a key-value pair
	 * 
	 * @param context
	 * @param prefName
	 * @param key
	 * @param value
	 */
	public static void putIn(Context context, String prefName, String key,
			Object value) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Types other than the five handled ones are stored as their toString text, so they must
		// be read back with a String default.
		if (value instanceof String)
			editor.putString(key, (String) value);
		else if (value instanceof Integer)
			editor.putInt(key, (Integer) value);
		else if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else if (value instanceof Float)
			editor.putFloat(key, (Float) value);
		else if (value instanceof Long)
			editor.putLong(key, (Long) value);
		else
			editor.putString(key, value.toString());
		EditorCompat.apply(editor);
	}

	
	/**
	 * Remove a key-value pair
	 * 
	 * @param context
	 * 
	 * @param key
	 */
	public static void remove(Context context, String key) {
		removeIn(context, PREF_NAME, key);
	}
	/**
	 * Remove a key-value pair
	 * 
	 * @param context
	 * @param prefName
	 * @param key
	 */
	public static void removeIn(Context context, String prefName, String key) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Removing an absent key leaves the file unchanged, though the edit is still applied.
		editor.remove(key);
		EditorCompat.apply(editor);
	}

}
