/*
 * Reflection helpers that open a constructor or an object's field regardless of access modifiers.
 */
package fr.dordarex.denoria;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ReflectUtils {
	public static Constructor<?> getConstructor(Class<?> clazz, boolean isPrivate, Class<?>... parameterTypes) throws NoSuchMethodException, SecurityException{
		Constructor<?> result = null;
		// isPrivate also finds non-public constructors.
		if(isPrivate) {
			result = clazz.getDeclaredConstructor(parameterTypes);
			result.setAccessible(true);
		}else{
			result = clazz.getConstructor(parameterTypes);
			result.setAccessible(true);
		}
		return result;
	}
	
	public static void setValue(Object instance, boolean isPrivate, String fieldName, Object value) throws Exception {
		// The field is looked up on the runtime class only, so a field declared in a superclass
		// throws NoSuchFieldException.
		Field field = instance.getClass().getDeclaredField(fieldName);
		field.setAccessible(true);
		field.set(instance, value);
	}
}
