/*
 * Finds ComponentDescriptor objects for repository components. A caller names a component by
 * numeric type code, class name, Class or ComponentDescriptorKey. Each path resolves to a Class,
 * creates a new instance of it as a ComponentDescriptorHelper, and asks that instance for one
 * named descriptor or for all descriptors. getComponentDescriptors merges the lists of eight
 * helper classes into one set and adds a placeholder for each database connection name. No state
 * is kept between calls.
 */
package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ComponentDescriptorQuery implements ComponentDescriptor.Home {
	private static final String TYPE_EXCEPTION = "Repos type does not implement ComponentDescriptor interface.";
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	public ComponentDescriptorQuery() {
		super();
	}

	/**
	 * The code is resolved by getClassByType first, so an unknown code fails with
	 * IllegalArgumentException before any repository lookup.
	 */
	public final ComponentDescriptor getComponentDescriptor(int componentType, String componentName) throws RepositoryException {
		return getComponentDescriptor(getClassByType(componentType), componentName);
	}
	
	public ComponentDescriptor getComponentDescriptor(ComponentDescriptorKey key) throws RepositoryException {
		return getComponentDescriptor(key.getComponentClass(), key.getComponentName());
	}

	/**
	 * A class name that Class.forName cannot load is printed to standard output, and null is
	 * returned rather than an exception thrown.
	 */
	public final ComponentDescriptor getComponentDescriptor(String componentClassName, String componentName) throws RepositoryException {
		final Class componentClass;
		try {
			componentClass = Class.forName(componentClassName);

			return getComponentDescriptor(componentClass, componentName);
		} catch (ClassNotFoundException e) {
			System.out.println(e);
		}
		return null;
	}

	/**
	 * Codes map to repository classes; for example 4 gives ReposBusObjSpecification. Both 1 and 33
	 * give ReposCollaboration. Any other code, such as 5, throws IllegalArgumentException with
	 * TYPE_EXCEPTION.
	 */
	private static Class getClassByType(int componentType) throws RepositoryException {
		Class rc;
		switch( componentType) {
				case 1 :
					rc = ReposCollaboration.class;
					break;
				case 15 : 
					rc = ReposScheduleEntry.class;
					break;
				case 3 : 
					rc = ReposConnector.class;
					break;
				case 30 :
					rc = ReposBenchMark.class;
					break;
				case 16 :
					rc = ReposRelnDefinition.class; 
					break;
				case 4 :
					rc = ReposBusObjSpecification.class; 
					break;
				case 2 :
					rc = ReposCollaborationTemplate.class;	
					break;
				case 19 :
					rc = ReposNativeMapDefinition.class;
					break;
				case 33 :
					rc = ReposCollaboration.class;
					break;
				default :
					throw new IllegalArgumentException(TYPE_EXCEPTION);
			}
		return rc;
	}

	/**
	 * newInstance needs an accessible no-argument constructor, and the class must implement
	 * ComponentDescriptorHelper. Instantiation and cast failures are only printed, not rethrown.
	 * The helper then returns the descriptor for componentName.
	 */
	public ComponentDescriptor getComponentDescriptor(final Class componentClass, final String componentName) throws RepositoryException {
		ComponentDescriptorHelper helperInstance = null;
		try {
			helperInstance = (ComponentDescriptorHelper) componentClass.newInstance();
		} catch (InstantiationException e) {
			System.out.println(e);
		} catch (IllegalAccessException e) {
			System.out.println(e);
		} catch (ClassCastException e) {
			System.out.println(e);
		}
		return helperInstance.getAComponentDescriptor(componentName);
	}

	/**
	 * Each element must be a String. The names are looked up one by one, each with a fresh helper,
	 * and results keep the order of the names. The caller's enumeration is used up afterwards.
	 */
	public final Enumeration getComponentDescriptorsByNames(final int componentType, final Enumeration componentNames) throws RepositoryException {
		final CxVector returnSet = new CxVector();
		while (componentNames.hasMoreElements()) {
			final ComponentDescriptor aDescriptor = getComponentDescriptor(componentType, (String) componentNames.nextElement());
			returnSet.add(aDescriptor);
		}
		return returnSet.elements();
	}
	
	/**
	 * Each key must be a ComponentDescriptorKey. Results go into a HashSet, so descriptors that
	 * are equal collapse into one. An empty key set gives an empty set.
	 */
	public final Set getComponentDescriptorsByKeys(final Set keys) throws RepositoryException {

		final Set returnSet = new HashSet();
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			ComponentDescriptorKey aKey = (ComponentDescriptorKey) iter.next();
			returnSet.add(getComponentDescriptor(aKey.getComponentClass(), aKey.getComponentName()));
		}
		return returnSet;
	 }

	public final Enumeration getComponentDescriptorsByType(int componentType) throws RepositoryException {
		return getComponentDescriptorsByType(getClassByType(componentType));
	}


	/**
	 * As with the single lookup by class name, an unknown name is printed and null returned.
	 */
	public final Enumeration getComponentDescriptorsByType(String componentClassName) throws RepositoryException {
		final Class componentClass;
		try {
			componentClass = Class.forName(componentClassName);

			return getComponentDescriptorsByType(componentClass);
		} catch (ClassNotFoundException e) {
			System.out.println(e);
		}
		return null;
	}

	/**
	 * Uses the same reflective creation as the single lookup, but asks the helper for every
	 * descriptor of its type.
	 */
	private Enumeration getComponentDescriptorsByType(Class componentClass) throws RepositoryException {
		ComponentDescriptorHelper helperInstance = null;
		try {
			helperInstance = (ComponentDescriptorHelper) componentClass.newInstance();
		} catch (InstantiationException e) {
			System.out.println(e);
		} catch (IllegalAccessException e) {
			System.out.println(e);
		} catch (ClassCastException e) {
			System.out.println(e);
		}

		return helperInstance.getAllComponentDescriptors();
	}

	/**
	 * The eight types are queried in a fixed order, and the HashSet merges any equal descriptors
	 * across them. An InterchangeExceptions from the connection pool is printed and rethrown as
	 * IllegalStateException, so no partial set is returned.
	 */
	public Set getComponentDescriptors() throws RepositoryException { 
		final Set returnSet = new HashSet();
		final Enumeration collabs = getComponentDescriptorsByType(ReposCollaboration.class);
		addEnumToASet(returnSet, collabs);
		final Enumeration collabTemps = getComponentDescriptorsByType(ReposCollaborationTemplate.class);
		addEnumToASet(returnSet, collabTemps );
		final Enumeration connectors = getComponentDescriptorsByType(ReposConnector.class);
		addEnumToASet(returnSet, connectors);
		final Enumeration busObjs = getComponentDescriptorsByType(ReposBusObjSpecification.class);
		addEnumToASet(returnSet, busObjs);
		final Enumeration relationships = getComponentDescriptorsByType(ReposRelnDefinition.class);
		addEnumToASet(returnSet, relationships);
		final Enumeration maps = getComponentDescriptorsByType(ReposNativeMapDefinition.class);
		addEnumToASet(returnSet, maps );
		final Enumeration schedulers = getComponentDescriptorsByType(ReposScheduleEntry.class);
		addEnumToASet(returnSet, schedulers);
		final Enumeration benchMarks = getComponentDescriptorsByType(ReposBenchMark.class);
		addEnumToASet(returnSet, benchMarks);

		try {
			final ReposDBConnectionPoolManager dbConnMgr = ReposDBConnectionPoolManager.getInstance();
			final Collection dbConnectionNames = dbConnMgr.findAllDBConnectionNames();
			for (Iterator i = dbConnectionNames.iterator(); i.hasNext();) {
				final String dbConnectionName = (String) i.next();
				// Add the DBConnection to the return Set as a dummy
				// ComponentDescriptor that just provides the componentName
				final ComponentDescriptor cd = new DummyComponentDescriptor(PrineVel.XMLServices.RuntimeEntities.DBConnection.class,
					dbConnectionName);
				returnSet.add(cd);
			}
			return returnSet;

		} catch (InterchangeExceptions e) {
			e.printStackTrace();
			throw new IllegalStateException();
		}
	}

	/**
	 * Drains the enumeration into the set, leaving it exhausted.
	 */
	private static void addEnumToASet(Set aSet, Enumeration enumeration) {
		while (enumeration.hasMoreElements()) {
			aSet.add(enumeration.nextElement());
		}
	}
	

	/**
	 * A dummy ComponentDescriptor that only carries a component class and
	 * name. getStructureVersion may throw IllegalStateException.
	 */
	static class DummyComponentDescriptor implements ComponentDescriptor {
		private Class componentClass;
		private String componentName;
		private CxVersion structureVersion;

		/**
		 * The constructor is private, so placeholders are only created within the enclosing class.
		 */
		private DummyComponentDescriptor(Class componentClass, String componentName) {
			this.componentClass = componentClass;
			this.componentName = componentName;
		}

		/**
		 * Placeholders carry no component version, and all four dependency queries return the
		 * shared empty set.
		 */
		public String getComponentVersion() {
			return null;
		}

		public Set getDirectDependents() throws RepositoryException {
			return Collections.EMPTY_SET;
		}

		public Set getDirectPrerequisites() throws RepositoryException {
			return Collections.EMPTY_SET;
		}

		public Set getDirectDependentKeys() throws RepositoryException {
			return Collections.EMPTY_SET;
		}

		public Set getDirectPrerequisiteKeys() throws RepositoryException {
			return Collections.EMPTY_SET;
		}

		public Class getComponentClass() {
			return componentClass;
		}

		public String getComponentName() {
			return componentName;
		}

		public CxVersion getStructureVersion() {
			try {
				return new CxVersion(null);
			} catch (CxVersionFormatException e) {
				e.printStackTrace();
				throw new IllegalStateException();
			}
		}

		/**
		 * A placeholder always reports that it is not in use.
		 */
		public Boolean isInUse() {
			return Boolean.FALSE;
		}
	}

}
