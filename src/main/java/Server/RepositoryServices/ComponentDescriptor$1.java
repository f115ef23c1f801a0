/*
 * Holds cached Class references and a lookup that turns ClassNotFoundException into
 * NoClassDefFoundError.
 */
package Server.RepositoryServices;

class ComponentDescriptor$1 {

	static Class collaborationClass, collaborationTemplateClass, connectorClass, busObjSpecificationClass, relnDefinitionClass, nativeMapDefinitionClass, 
		scheduleEntryClass, benchMarkClass, dbConnectionClass;
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
