package com.seldalor.sdk.dynamic.utils;

import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Reflection {
	
	private Class<?> mType;
	private Field mField;
	private Method mMethod;
	private Object mCaller;
	private Constructor mConstructor;
	private static Object sVmRuntime;
	private static Method setHiddenApiExemptions;

	static {
		// Resolved once at class load. Class.forName and getDeclaredMethod are themselves invoked
		// through reflection to reach VMRuntime. On any failure only the stack trace is printed
		// and both statics stay null, so unseal() silently does nothing.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			try {
				Method forName = Class.class.getDeclaredMethod("forName", String.class);
				Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class,
						Class[].class);
				Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
				Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
                setHiddenApiExemptions =
                      (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
                sVmRuntime =
                      getRuntime.invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void unseal() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return;
		}

		if(sVmRuntime != null && setHiddenApiExemptions != null) {
			try {
				// "L" is a prefix of every class type descriptor, so this one entry exempts all
				// hidden members of all classes.
				setHiddenApiExemptions.invoke(sVmRuntime, new Object[] { new String[] { "L" } });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			return;
		}
	}

	/**
	 * A missing class surfaces as an unchecked RuntimeException wrapping ClassNotFoundException.
	 */
	public static Reflection on(String name) {
		try {
			return Reflection.on(Class.forName(name));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static Reflection on(Class<?> type) {
		Reflection reflector = new Reflection();
		reflector.mType = type;
		return reflector;
	}
	
	public static Reflection with(Object caller) {
		return Reflection.on(caller.getClass()).bind(caller);
	}
	
	/**
	 * The bound caller is the default target for get(), set(Object) and call(). Leave it null for
	 * static members.
	 */
	public Reflection bind(Object caller) {
		mCaller = caller;
		return this;
	}
	
	public Reflection unbind() {
		mCaller = null;
		return this;
	}
	
	/**
	 * Must run before newInstance(), which otherwise throws NullPointerException.
	 */
	public Reflection constructor(Class<?>... parameterTypes) {
		try {
			mConstructor = mType.getDeclaredConstructor(parameterTypes);
			mConstructor.setAccessible(true);
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public <R> R newInstance(Object... args) {
		if(mConstructor == null) {
			throw new NullPointerException("Constructor was null!");
		}
		
		try {
			return (R) mConstructor.newInstance(args);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Reflection field(String name) {
		try {
			mField = findField(name);
			mField.setAccessible(true);
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Public fields, including inherited ones, are tried first. Then declared fields are searched
	 * up the superclass chain so private inherited fields are found. If all fail, the first
	 * NoSuchFieldException is rethrown.
	 */
	private Field findField(String name) throws NoSuchFieldException {
		try {
			return mType.getField(name);
		} catch (NoSuchFieldException e) {
			for(Class<?> cls = mType; cls != null; cls = cls.getSuperclass()) {
				try {
					return cls.getDeclaredField(name);
				} catch (NoSuchFieldException e1) {
				}
			}
			throw e;
		}
	}
	
	public <R> R get() {
		return this.get(mCaller);
	}
	
	public <R> R get(Object caller) {
		check(caller, mField);
		
		try {
			return (R) mField.get(caller);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Reflection set(Object value) {
		return set(mCaller, value);
	}
	
	public Reflection set(Object caller, Object value) {
		check(caller, mField);
		
		try {
			mField.set(caller, value);
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Reflection method(String name, Class<?>... parameterTypes) {
		try {
			mMethod = findMethod(name, parameterTypes);
			mMethod.setAccessible(true);
			return this;
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same search order as findField. Parameter types must match the declaration exactly.
	 */
	private Method findMethod(String name, Class<?>... parameterTypes) throws NoSuchMethodException {
		try {
			return mType.getMethod(name,  parameterTypes);
		} catch (NoSuchMethodException e) {
			for(Class<?> cls = mType; cls != null; cls = cls.getSuperclass()) {
				try {
					return cls.getDeclaredMethod(name, parameterTypes);
				} catch (NoSuchMethodException e1) {
				}
			}
			throw e;
		}
	}
	
	public <R> R call(Object... args) {
		return this.callByCaller(mCaller, args);
	}
	
	public <R> R callByCaller(Object caller, Object... args) {
		check(caller, mMethod);
		
		try {
			// Any failure is wrapped. An exception thrown by the target itself arrives as
			// InvocationTargetException, so it is the cause of the cause.
			return (R) mMethod.invoke(caller, args);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Requires field() or method() to have been called first. A null caller is accepted only for
	 * static members.
	 */
	private void check(Object caller, Member member) {
		if(member == null) {
			throw new NullPointerException("member is null");
		}
		
		if(caller == null) {
			if(!Modifier.isStatic(member.getModifiers())) {
				throw new NullPointerException("Need a caller!");
			}
		}
	}
	
}
