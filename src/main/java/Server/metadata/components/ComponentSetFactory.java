/*
 * Default ComponentSet.Home. It builds component sets from caller collections or from repository
 * descriptors, and makes keys as Key objects. The constructor fills a class-to-type map used when
 * descriptor classes are converted into type strings. Repository loading makes one component per
 * descriptor, copies its version fields, and links its prerequisites through addPrerequisite,
 * which also records the reverse dependent link.
 */
package Server.metadata.components;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.metadata.model.ComponentKey;

import Server.RepositoryServices.ComponentDescriptor;
import Server.RepositoryServices.ComponentDescriptorKey;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class ComponentSetFactory implements ComponentSet.Home {

   private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

   Map class2type;
   
   ComponentSetFactory() {
      class2type = new HashMap();
      Object[] classToTypePairs = ComponentDescriptor.Home.class2types;
      // The array is read as alternating class and type entries. For example, four elements give
      // two map entries; an odd length throws ArrayIndexOutOfBoundsException at i+1.
      for( int i = 0; i < classToTypePairs.length; i +=2 ) {
         Object clazz = classToTypePairs[i];
         Object type = classToTypePairs[i+1];
         class2type.put( clazz, type );
      }
   }
  
   public ComponentSet newRepositoryComponentSet() throws RepositoryException {
      
      return new ComponentSetImpl( loadRepository() );
   }
   
   public ComponentSet newComponentSet( Collection componentInfos ) {

      return new ComponentSetImpl( componentInfos );
   }

   public ComponentKey newComponentKey( String name, String type ) {

      // Key is the concrete ComponentKey used for lookups in sets.
      return new Key( name, type );
   }
   
   protected Set loadRepository() throws RepositoryException {
      
      Set descriptors = ComponentDescriptor.home.getComponentDescriptors();
      // Components with the same name and type keep only the first one added, since TreeSet.add
      // leaves an existing element in place.
      Set artifacts = new TreeSet( ComponentKey.comparator );
      for( Iterator i = descriptors.iterator(); i.hasNext(); ) {
         
         ComponentDescriptor descriptor = (ComponentDescriptor)i.next();
         AccessibleComponentInfo component = 
            newComponentInfo( 
                  descriptor.getComponentName(), 
                  descriptor.getComponentClass() );
         
         component.setVersion( descriptor.getComponentVersion() );
         // A null structure version from a descriptor throws NullPointerException here.
         component.setStructureVersion( descriptor.getStructureVersion().toString() );
         component.setIsInUse( descriptor.isInUse() );
         artifacts.add( component );
         setPrerequisites( component, descriptor );
      }
      return artifacts;
   }

   private void setPrerequisites(
      AccessibleComponentInfo artifact , 
      ComponentDescriptor descriptor ) 
   throws RepositoryException {
      
      Set prerequisites;
      try {
         prerequisites = descriptor.getDirectPrerequisiteKeys();
      }
      catch( UnsupportedOperationException e ) {
         // descriptors that cannot list their prerequisites get none.
         prerequisites = Collections.EMPTY_SET;
      }
      for( Iterator i = prerequisites.iterator(); i.hasNext(); ) {
         ComponentDescriptorKey prerequisiteKey = (ComponentDescriptorKey)i.next();
         String name = prerequisiteKey.getComponentName();
         Class type = prerequisiteKey.getComponentClass();
         // Each prerequisite key yields a new component object rather than one looked up in the
         // loaded set. addPrerequisite also records the artifact as that object's dependent.
         AccessibleComponentInfo prerequisiteArtifact = newComponentInfo( name, type );
         artifact.addPrerequisite( prerequisiteArtifact );
      }
   }

   private String getType( ComponentDescriptorKey componentDescriptorKey ) {
      // Returns null when the class has no mapped type.
      return (String)class2type.get( componentDescriptorKey.getComponentClass() );
   }

   private AccessibleComponentInfo newComponentInfo( String name, Class clazz ) {
      
      // A class missing from class2type yields a component whose type is null.
      String type = (String)class2type.get( clazz );
      return newComponentInfo( name, type );
   }

   private AccessibleComponentInfo newComponentInfo( String name, String type ) {

      return new DummyComponent( name, type );
   }
   
   /**
    * Adds nothing to Component; it is the concrete class for every component this factory builds.
    */
   private static class DummyComponent extends Component {
      
      DummyComponent( String name, String type ) {
         super( name, type );
      }
   }
}
