/*
 * Deletes repository components listed as XML artifact nodes, inside one repository session
 * transaction. delete() turns each node's type string into an integer code, looks up the
 * descriptor class for it in a static table, and creates, initialises and queues one descriptor
 * per name and type; a deep delete also queues the component's dependents. All queued descriptors
 * then run prepareDelete(), which fetches the repository entity and checks that deletion is
 * allowed, and only afterwards doDelete(). The work is then committed. All descriptors share the
 * same session and component set.
 */
package Server.metadata;

import Collaboration.CollaborationManager;

import Connector.BusObjManager;
import Connector.ConnState;
import Connector.InactiveState;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.DeployHaltException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.metadata.client.ConstantMaps;
import PrineVel.metadata.client.ReposAPIConstants;

import Server.MapMetaData;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposBusObjSpecification;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposDBConnectionPoolManager;
import Server.RepositoryServices.ReposNativeMapDefinition;
import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposScheduleEntry;
import Server.RepositoryServices.RepositoryEntity;
import Server.metadata.components.ComponentInSetInfo;
import Server.metadata.components.ComponentSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * This class is responsible for the top level deployment delete.
 * This class deletes components. It provides delete for component subSet.
 */
class CxReposDeleteUtil implements ReposAPIConstants
{	
	private static final String copyright = "(C) Copyright Acme Software 1997, 2003.";
	/**
	 * Filled once in the static block and only read afterwards; new Integer keys match the stored
	 * keys because Integer compares by value.
	 */
	private static HashMap theTypeToDescriptorMap = new HashMap();
    
	
	// maps the numeric component type to the descriptor class that deletes it
	static
	{
		theTypeToDescriptorMap.put(new Integer(0),  
                CxReposDeleteUtil.CxBODeleteDescriptor.class);
                
		theTypeToDescriptorMap.put(new Integer(2), 
                CxReposDeleteUtil.CxMapDeleteDescriptor.class);
		                                           
		theTypeToDescriptorMap.put(new Integer(1), 
                CxReposDeleteUtil.CxConnectorDeleteDescriptor.class);
                
		theTypeToDescriptorMap.put(new Integer(5),  
                CxReposDeleteUtil.CxRelationDeleteDescriptor.class);
                
		theTypeToDescriptorMap.put(new Integer(6),  
                CxReposDeleteUtil.CxCollabDeleteDescriptor.class);     
         
		theTypeToDescriptorMap.put(new Integer(8),  
                CxReposDeleteUtil.CxCollabTemplateDeleteDescriptor.class); 
                
		theTypeToDescriptorMap.put(new Integer(9), 
                CxReposDeleteUtil.CxBenchmarkDeleteDescriptor.class); 
        	
		theTypeToDescriptorMap.put(new Integer(7),  
                CxReposDeleteUtil.CxDBConnDeleteDescriptor.class);  
        
		theTypeToDescriptorMap.put(new Integer(10),  
                CxReposDeleteUtil.CxScheduleDeleteDescriptor.class);                                                                        
	}
	
	
	/**
	 * Each node must carry name and type attributes, or getNamedItem returns null and the read
	 * fails; version and subtype are optional. An InterchangeExceptions rolls the session back;
	 * the session is released in every case.
	 */
	void delete(NodeList artifacts, boolean force, boolean deepDelete) throws InterchangeExceptions
	{
		// key to be componentName+componentType, value to be the delete descriptor
		HashMap objectsToDelete = new HashMap();
		PersistentSession ps = null;
		boolean isError = false;
		try 
		{
			ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
			ps.beginWork();
			ComponentSet compset = ComponentSet.home.newRepositoryComponentSet();
			for(int i=0;i<artifacts.getLength(); i++)
			{
				Node aArtifactNode = artifacts.item(i);
				String name = aArtifactNode.getAttributes().getNamedItem("name").getNodeValue();				
				String type = aArtifactNode.getAttributes().getNamedItem("type").getNodeValue();
				// Example: if type2int maps the type string to 2, the lookup yields
				// CxMapDeleteDescriptor; a code with no entry gives null.
				Class descCl = (Class)theTypeToDescriptorMap.get(new Integer(ConstantMaps.cwTypeDispenser.type2int(type)));
				if(descCl != null )
				{
					CxComponentDeleteDescriptor desc;
					
					try
	                {
	                    // Every descriptor has a no-argument constructor that sets its type code;
	                    // a reflection failure is turned into a deploy halt.
	                    desc = (CxComponentDeleteDescriptor)descCl.newInstance();
	                }
	                catch(Exception iex)
	                {
	                    CxExceptionObject exo = CxContext.msgs.generateMsg(2806,6,iex.getMessage());
	                    throw new DeployHaltException(exo,2813,null);
	                }
					
					// optional attributes handed to the descriptor
					HashMap props = new HashMap();
					Node versionNode = aArtifactNode.getAttributes().getNamedItem("version"); 
					if(versionNode != null)
					{
						props.put("version", versionNode.getNodeValue());
					}
					Node subTypeNode = aArtifactNode.getAttributes().getNamedItem("subtype");
					if(subTypeNode != null)
					{
						props.put("subtype", subTypeNode.getNodeValue());
					}
					// The same props map is handed on to the dependents of this component during a
					// deep delete.
					desc.init(name, props, ps, compset,force, deepDelete);
					// Keyed by name plus type, so naming the same component twice, or again as a
					// dependent, keeps only the last descriptor.
					objectsToDelete.put(name+type,desc);
					if(deepDelete)
					{						
						getDependentsForDeepDelete(objectsToDelete, name, type, props, ps, compset, force, deepDelete);
					}
				}
				else
				{
					// An unknown top-level type is only logged and skipped. An unknown dependent
					// type halts the deploy instead.
					CxExceptionObject exo = CxContext.msgs.generateMsg(2805,1, name, type);
                    CxContext.log.logMsg(exo);
				}
			}
			// Every queued component is retrieved and checked before any of them is deleted, so
			// one refusal halts the deploy before any doDelete runs.
			Iterator ite = objectsToDelete.values().iterator();
			while(ite.hasNext())
			{
				CxComponentDeleteDescriptor desc = (CxComponentDeleteDescriptor)ite.next();
				desc.prepareDelete();
			}
			Iterator ite1 = objectsToDelete.values().iterator();
			while(ite1.hasNext())
			{
				CxComponentDeleteDescriptor desc = (CxComponentDeleteDescriptor)ite1.next();
				desc.doDelete();
			}
			// Commit happens only after every doDelete has returned.
			ps.commit();
		}
		catch (InterchangeExceptions ex)
        {
            isError = true;
            throw ex;
        }
		finally
		{
			// Rollback is limited to the InterchangeExceptions path; release runs whether or not
			// an error occurred.
			if (isError && ps != null)
            {
                ps.rollback();
            }
			if(ps != null )
			{
				ps.release();
			}
		}
	}
	
	/**
	 * Queues one descriptor for each entry returned by getAllDependents and logs their names as a
	 * comma-separated list. The method does not call itself for the dependents. A component
	 * missing from the set, or a dependent of a type with no descriptor, halts the deploy.
	 */
	private void getDependentsForDeepDelete(HashMap objectsToDelete, String name, String type, HashMap props, PersistentSession ps, ComponentSet set, boolean force, boolean deep) throws InterchangeExceptions
	{
		ComponentInSetInfo ci = set.lookupAvailable(name, type);
		if(ci != null)
		{
			Set dependents = ci.getAllDependents();
			StringBuffer buf = new StringBuffer();
			Iterator ite = dependents.iterator();
			while(ite.hasNext())
			{
				ComponentInSetInfo depci = (ComponentInSetInfo)ite.next();
				buf.append(depci.getComponentName()).append(", ");
				Class descCl = (Class)theTypeToDescriptorMap.
					get(new Integer(ConstantMaps.cwTypeDispenser.type2int(depci.getComponentType())));
				if(descCl != null)
				{
					try
	                {
						CxComponentDeleteDescriptor desc = (CxComponentDeleteDescriptor)descCl.newInstance();
						// The dependent receives the parent's props, so a parent's version or
						// subtype attribute also applies to its dependents.
						desc.init(depci.getComponentName(), props, ps, set, force, deep);
	                 	objectsToDelete.put(depci.getComponentName()+depci.getComponentType(),desc);
	                }
	                catch(Exception iex)
	                {
	                    CxExceptionObject exo = CxContext.msgs.generateMsg(2806,6,iex.getMessage());
	                    throw new DeployHaltException(exo,2813,null);
	                }
					
				}
				else
				{
					CxExceptionObject exo = CxContext.msgs.generateMsg(2805,6, name, type);
                    throw new DeployHaltException(exo,2813,null);
				}
			}
			CxContext.log.logMsg(CxContext.msgs.generateMsg(2801,5,name,type,buf.toString()) ); 
		}
		else
		{
			CxExceptionObject exo = CxContext.msgs.generateMsg(2807,6,name);
            throw new DeployHaltException(exo,2813,null);
		}
	}
		
	
	/**
	 * Lifecycle: the subclass constructor sets m_ComponentType, then init, prepareDelete and
	 * doDelete are called in that order by CxReposDeleteUtil. prepareDelete must set m_Repos;
	 * doDelete does nothing when it is null.
	 */
	abstract static class CxComponentDeleteDescriptor
	{
		String m_ComponentName;
		int m_ComponentType;
		HashMap m_Props;
		RepositoryEntity m_Repos;
		PersistentSession m_ps;
		ComponentSet m_ComponentSet;
		/**
		 * Only the schedule descriptor turns this off, which skips the component-set lookup in a
		 * simple delete.
		 */
		boolean m_DoDependencyCheck = true;
		boolean m_DeepDelete = false;
		boolean m_ForceDelete = false;
		
		void init(String name, HashMap props, PersistentSession ps, ComponentSet set, boolean force, boolean deep)
		{
			m_ComponentName = name;
			m_Props = props;
			m_DeepDelete = deep;
			m_ForceDelete = force;
			m_ps = ps;
			m_ComponentSet = set;			
		}
		
		abstract void prepareDelete() throws InterchangeExceptions;
		abstract void doDelete() throws InterchangeExceptions;
		
		/**
		 * isInActive comes from each subclass: live engine state for maps, connectors and
		 * collaborations, repository data for relations and benchmarks, and a fixed true for the
		 * other types.
		 */
		protected void isDeleteAllowed(boolean isInActive) throws InterchangeExceptions
		{
			if(m_DeepDelete)
			{
				isDeepDeleteAllowed(isInActive);
			}
			else
			{
				isSimpleDeleteAllowed(isInActive);			
			}
		}
		/**
		 * A deep delete checks only activity, since the dependents are already queued for deletion
		 * alongside this component.
		 */
		private void isDeepDeleteAllowed(boolean isInActive) throws InterchangeExceptions
		{
			if(!isInActive)
			{
				CxExceptionObject exo = CxContext.msgs.generateMsg(2802,6,m_ComponentName);
				throw new DeployHaltException(exo,2813, null);
			}
			
		}
		
		/**
		 * Outcomes: active always halts. Inactive with no dependents passes. Inactive with
		 * dependents halts outside design mode, and in design mode halts unless force was
		 * requested.
		 */
		private void isSimpleDeleteAllowed(boolean isInActive) throws InterchangeExceptions
		{			
			if(!isInActive)
			{
				CxExceptionObject exo = CxContext.msgs.generateMsg(2802,6,m_ComponentName);
				throw new DeployHaltException(exo,2813, null);
			}
			boolean isDesign = EngineGlobals.getEngine().isDesignMode();
			boolean hasDep = false;
            StringBuffer buf = new StringBuffer();
			if(m_DoDependencyCheck)
			{
				// The int code set by the subclass constructor is turned back into a type string
				// for the component-set lookup.
				String type = ConstantMaps.cwTypeDispenser.int2type(m_ComponentType);
				ComponentInSetInfo ci = m_ComponentSet.lookupAvailable(m_ComponentName, type);
				if(ci == null)
				{
					CxExceptionObject exo = CxContext.msgs.generateMsg(2807,6,m_ComponentName);
                    throw new DeployHaltException(exo,2813,null);
				}
				Set deps = ci.getAllDependents();
				if(deps != null && deps.size() > 0 )
				{
					hasDep = true;	
					Iterator ite = deps.iterator();
					while(ite.hasNext())
					{
						ComponentInSetInfo depci = (ComponentInSetInfo)ite.next();
						buf.append(depci.getComponentName()).append(", ");
					}
				}
			}
				
			if(hasDep)
			{
				if(!isDesign)				
				{
					// Outside design mode, force has no effect once dependents exist.
					CxExceptionObject exo = CxContext.msgs.generateMsg(2804,6,m_ComponentName, buf.toString());
					throw new DeployHaltException(exo,2813, null);
					
				}
				else
				{
					if(!m_ForceDelete)
					{
						CxExceptionObject exo = CxContext.msgs.generateMsg(2803,6,m_ComponentName, buf.toString());
						throw new DeployHaltException(exo,2813, null);
					}				
				}		
			}
		}
		
	}
	
	/**
	 * The engine state is not consulted for this type: isInactive is always true, so only the
	 * dependency rules apply.
	 */
	static class CxBODeleteDescriptor extends CxComponentDeleteDescriptor
	{
		CxBODeleteDescriptor()
		{
			m_ComponentType = 0;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			ReposBusObjSpecification helper = new ReposBusObjSpecification();
            m_Repos = helper.retrieve(m_ComponentName);
            isDeleteAllowed(true);
		}	
        
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
                ((ReposBusObjSpecification)m_Repos).delete(m_ps);
            }
        }			
		
	}
	static class CxMapDeleteDescriptor extends CxComponentDeleteDescriptor 
	{
		CxMapDeleteDescriptor()
		{
			m_ComponentType = 2;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			boolean isInactive = true;
			try
			{
				// A non-null map loaded in the engine counts as active. Any exception from the
				// lookup is ignored and the map is treated as inactive.
				MapMetaData map = EngineGlobals.getEngine().getMap(m_ComponentName, 2);
				if(map != null)
				{
					isInactive = false;
				}
			}
			catch(Exception e)
			{
							
			}
			
			ReposNativeMapDefinition helper = new ReposNativeMapDefinition();
            m_Repos = helper.retrieve(m_ComponentName);
            isDeleteAllowed(isInactive);
				
		}
        
    	void doDelete() throws InterchangeExceptions 
        {
        	
            if (m_Repos != null) 
            {
                ((ReposNativeMapDefinition)m_Repos).delete(m_ps, false);
            }
        }
	}
	
	static class CxConnectorDeleteDescriptor extends CxComponentDeleteDescriptor
	{
		
		CxConnectorDeleteDescriptor()
		{
			m_ComponentType = 1;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			boolean isInactive = true;
			try
			{
				// Active
				BusObjManager Conn = EngineGlobals.getEngine().getConnector(m_ComponentName);
				ConnState state = Conn.getBOMState();
				if(!(state instanceof InactiveState))
				{
					isInactive = false;
				}
			}
			catch(Exception e)
			{
				// no active connector
			}
			
			ReposConnector helper = new ReposConnector();
            m_Repos = helper.retrieve(m_ComponentName);
            isDeleteAllowed(isInactive);
		}
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
                ((ReposConnector)m_Repos).delete(m_ps);
            }
        }	
		
	}
	
	static class CxRelationDeleteDescriptor extends CxComponentDeleteDescriptor
	{
		
		CxRelationDeleteDescriptor()
		{
			m_ComponentType = 5;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			ReposRelnDefinition helper = new ReposRelnDefinition();
			ReposRelnDefinition delegate = helper.retrieve(m_ComponentName);
			// The activity flag is read from the retrieved repository definition rather than from
			// the engine.
			boolean isInactive = !delegate.isActive();
			m_Repos = delegate;
            isDeleteAllowed(isInactive);
		}
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
                ((ReposRelnDefinition)m_Repos).delete(m_ps);
            }
        }	
	}
	
	static class CxCollabDeleteDescriptor extends CxComponentDeleteDescriptor
	{
		
		CxCollabDeleteDescriptor()
		{
			m_ComponentType = 6;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			boolean isInactive = true;
			try
			{
				CollaborationManager CollabMgr = EngineGlobals.getEngine().getCollaboration(m_ComponentName);
				// Active only when the collaboration exists and the LOADED bit is set in its state
				// mask.
				if ((CollabMgr != null) && (CollabMgr.getCollaborationState() & CollaborationManager.LOADED) != 0)
				{
					isInactive = false;
				}
			}
			catch (Exception e) { } 
			ReposCollaboration helper = new ReposCollaboration();
			m_Repos = helper.retrieve(m_ComponentName);
            isDeleteAllowed(isInactive);
		}
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
                ((ReposCollaboration)m_Repos).delete(m_ps);
            }
        }	
	}
	
	
	static class CxCollabTemplateDeleteDescriptor extends CxComponentDeleteDescriptor
	{
		
		CxCollabTemplateDeleteDescriptor()
		{
			m_ComponentType = 8;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			ReposCollaborationTemplate helper = new ReposCollaborationTemplate();
			m_Repos = helper.retrieve(m_ComponentName);
            isDeleteAllowed(true);
		}
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
                ((ReposCollaborationTemplate)m_Repos).delete(m_ps);
            }
        }	
	}
	
		static class CxBenchmarkDeleteDescriptor extends CxComponentDeleteDescriptor
	{
		
		CxBenchmarkDeleteDescriptor()
		{
			m_ComponentType = 9;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			ReposBenchMark helper = new ReposBenchMark();
			ReposBenchMark delegate = helper.retrieve(m_ComponentName);
			boolean isInactive = true;
			// A benchmark whose status is 0 counts as active; any other status counts as inactive.
			if(delegate.getStatus() == 0)
			{
				isInactive = false;
			}
			m_Repos = delegate;
            isDeleteAllowed(isInactive);
		}
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
                ((ReposBenchMark)m_Repos).deleteBenchmark(m_ps);
            }
        }	
	}
	
	static class CxDBConnDeleteDescriptor extends CxComponentDeleteDescriptor
	{
		
		CxDBConnDeleteDescriptor()
		{
			m_ComponentType = 7;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			// A shared manager instance is used; the connection is picked out by name only when
			// doDelete runs.
			m_Repos = ReposDBConnectionPoolManager.getInstance();
            isDeleteAllowed(true);
		}
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
                ((ReposDBConnectionPoolManager)m_Repos).deleteDBConnection(m_ComponentName);
            }
        }	
	}
	
	static class CxScheduleDeleteDescriptor extends CxComponentDeleteDescriptor
	{
		CxScheduleDeleteDescriptor()
		{
			m_ComponentType = 10;
			// With the dependency check off and the inactive flag fixed at true, prepareDelete for
			// a schedule never refuses the deletion.
			m_DoDependencyCheck = false;
		}
		
		void prepareDelete() throws InterchangeExceptions
		{
			m_Repos = new ReposScheduleEntry();
            isDeleteAllowed(true);
		}
		
    	void doDelete() throws InterchangeExceptions 
        {
            if (m_Repos != null) 
            {
            	// version may be null when the node had no version attribute. The subtype
            	// attribute must hold an integer, since parseInt throws NumberFormatException on
            	// null or non-numeric text.
            	String version = (String)m_Props.get("version");
            	String subt = (String)m_Props.get("subtype");
            	int subtype = Integer.parseInt(subt);
            	((ReposScheduleEntry)m_Repos).deleteAll(m_ps, subtype, m_ComponentName, version);
            }
        }	
		
		
	}
	
	
	
}
