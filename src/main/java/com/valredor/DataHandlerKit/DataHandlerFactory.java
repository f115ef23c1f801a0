/*
 * Keeps two static tables that map a MIME type to a class name, one for handlers and one for name
 * handlers; initialize fills them and cleanup empties them. getDataHandler asks the pool first and
 * builds a handler by reflection only on a miss, while a release goes straight back to the pool.
 */
package com.valredor.DataHandlerKit;

import PrineVel.CxContext;
import PrineVel.CxProperty;

import java.util.Hashtable;

/**
 * Hands out data handlers by MIME type: a pooled one when DataHandlerPool has one for the same
 * properties, else a new instance of the class configured for the MIME type. Each data handler
 * property names its mimeType first, then className and optionally nameHandler and Pool.
 */
public class DataHandlerFactory {
	private static Hashtable handlerClasses = new Hashtable();
	private static Hashtable nameHandlerClasses = new Hashtable();

	/**
	 * Replaces both tables on every call. Within one property's children the order matters:
	 * className and nameHandler count only after a mimeType, and a later mimeType takes over. For
	 * example, mimeType=a, className=A, mimeType=b, className=B maps a to A and b to B.
	 */
	public static synchronized void initialize(CxProperty[] dataHandlerProperties) throws DataHandlerException {
		handlerClasses = new Hashtable();
		nameHandlerClasses = new Hashtable();
		for (int i = 0; i < dataHandlerProperties.length; i++) {
			CxProperty[] children = dataHandlerProperties[i].getAllChildProps();
			if (children == null) {
				continue;
			}
			String mimeType = null;
			for (int j = 0; j < children.length; j++) {
				String name = children[j].getName();
				String value = children[j].getFirstValue();
				if ("mimeType".equals(name)) {
					mimeType = value;
				} else if (mimeType != null && "className".equals(name)) {
					handlerClasses.put(mimeType, value);
				} else if (mimeType != null && "nameHandler".equals(name)) {
					nameHandlerClasses.put(mimeType, value);
				}
			}
		}
	}

	public static synchronized void cleanup() {
		handlerClasses = new Hashtable();
		nameHandlerClasses = new Hashtable();
	}

	public static BaseDataHandler getDataHandler(String mimeType, CxProperty invocationProperties) throws DataHandlerException {
		BaseDataHandler handler = DataHandlerPool.getDataHandler(mimeType, invocationProperties);
		if (handler == null) {
			String className = (String) handlerClasses.get(mimeType);
			// A MIME type with no configured class fails with message 39001, which names that
			// type.
			if (className == null) {
				throw new DataHandlerException(CxContext.msgs.generateMsg(39001, 6, mimeType));
			}
			handler = (BaseDataHandler) newInstance(className);
			String nameHandlerClass = (String) nameHandlerClasses.get(mimeType);
			// A fresh handler stores the invocation properties, and its name handler later
			// receives them.
			handler.configure(nameHandlerClass == null ? null : (BONameHandler) newInstance(nameHandlerClass),
					invocationProperties);
		}
		// Clears the idle mark on pooled and new handlers alike, so the next sweep does not count
		// the handler as unused.
		handler.setInUse();
		return handler;
	}

	public static void releaseDataHandler(String mimeType, CxProperty invocationProperties, BaseDataHandler dataHandler)
			throws DataHandlerException {
		DataHandlerPool.releaseDataHandler(mimeType, invocationProperties, dataHandler);
	}

	private static Object newInstance(String className) throws DataHandlerException {
		try {
			// Needs a no-argument constructor that the caller can reach; a lookup or construction
			// failure becomes a DataHandlerException carrying the reflection error text.
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new DataHandlerException(e.toString());
		}
	}
}
