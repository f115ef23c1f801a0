/*
 * Builds SQL text for listing repository artifacts by type, registers it with a persistent session
 * under fixed keys, and turns query rows into Artifact lists. initAccessors must run before
 * registerAccessors, because the SQL arrays it fills are static and start out null. In execute,
 * the "*t" wildcard recurses over every type in allTypes. DBConnection and Schedule go to their
 * own helper methods. Every other type goes through handleSelectQuery and runQuery, and the rows
 * are converted and filtered before the session is released.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposQueryException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Tracing.Trace;
import PrineVel.Tracing.TraceObject;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.model.Artifact;

import Server.Engine;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Repository query service that finds artifacts
 * of a given type and name.
 */
public class ReposQuery implements ReposAPIConstants
{
    private static final String copyright = "(C) Copyright Example Software 1997, 2003.";
    /**
     * Maps a type name to the index used by all the parallel arrays. Schedule maps to 10, but
     * execute sends Schedule to querySchedules before any array is indexed.
     */
    private static Map type2int = new HashMap();
    // start indexes at 0 to match with allTypes[] indexes
    private static final int BO_IDX = 0;
    private static final int CONNECTOR_IDX = 1;
    private static final int MAP_IDX = 2;
    private static final int STATIC_RELN_IDX = 3;
    private static final int DYNAMIC_RELN_IDX = 4;
    private static final int COLLAB_IDX = 5;
    private static final int DB_CONN_IDX = 6;
    private static final int COLLAB_T_IDX = 7;
    private static final int BENCHMARK_IDX = 8;
    private static final int SYSTEM_RELN_DFLT_IDX = 9;
    private static final int SCHEDULE_IDX = 10;


    private static final String SELECT_BOS = "select_bos";
    private static final String SELECT_CONNECTORS = "select_conn";
    private static final String SELECT_MAPS = "select_maps";
    private static final String SELECT_S_RELNS = "select_s_relns";
    private static final String SELECT_D_RELNS = "select_d_relns";
    private static final String SELECT_COLLABS = "select_collabs";
    private static final String SELECT_DB_CONNS = "select_dbc";
    private static final String SELECT_COLLAB_TS = "select_collab_t";
    private static final String SELECT_BENCHMARKS = "select_bench";
    private static final String SELECT_SYS_RELN_DFLT = "select_sys_reln_dflt";

    private static final String PRED_SELECT_BO = "p_select_bos";
    private static final String PRED_SELECT_CONNECTOR = "p_select_conn";
    private static final String PRED_SELECT_MAP = "p_select_maps";
    private static final String PRED_SELECT_S_RELN = "p_select_s_relns";
    private static final String PRED_SELECT_D_RELN = "p_select_d_relns";
    private static final String PRED_SELECT_COLLAB = "p_select_collabs";
    private static final String PRED_SELECT_DB_CONN = "p_select_dbc";
    private static final String PRED_SELECT_COLLAB_T = "p_select_collab_t";
    private static final String PRED_SELECT_BENCHMARK = "p_select_bench";
    private static final String PRED_SELECT_SYS_RELN_DFLT = "p_select_sys_reln_dflt";

    /**
     * Keys under which registerAccessors registers the unfiltered queries; position i pairs with
     * selectAccessors[i] and with the *_IDX constants.
     */
    private static String[] selectAccessorKeys =
    {
        SELECT_BOS,
        SELECT_CONNECTORS,
        SELECT_MAPS,
        SELECT_S_RELNS,
        SELECT_D_RELNS,
        SELECT_COLLABS,
        SELECT_DB_CONNS,
        SELECT_COLLAB_TS,
        SELECT_BENCHMARKS,
        SELECT_SYS_RELN_DFLT,
    };

    /**
     * Unfiltered SQL per type index; every entry stays null until initAccessors runs.
     */
    private static String[] selectAccessors = new String[10];
    /**
     * Keys for the name-filtered variants; position i pairs with pSelectAccessors[i].
     */
    private static String[] pSelectAccessorKeys =
    {
        PRED_SELECT_BO,
        PRED_SELECT_CONNECTOR,
        PRED_SELECT_MAP,
        PRED_SELECT_S_RELN,
        PRED_SELECT_D_RELN,
        PRED_SELECT_COLLAB,
        PRED_SELECT_DB_CONN,
        PRED_SELECT_COLLAB_T,
        PRED_SELECT_BENCHMARK,
        PRED_SELECT_SYS_RELN_DFLT,
    };
    /**
     * Name-filtered SQL per type index, derived from selectAccessors by initAccessors.
     */
    private static String[] pSelectAccessors =
    {
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    };
    /**
     * Types expanded by the "*t" wildcard, in index order 0 to 9; Schedule is absent, so a
     * wildcard query never lists schedules.
     */
    private static final String[] allTypes =
    {
        "BusinessObject", "Connector", "NativeMap",
        "StaticRelationship", "DynamicRelationship", "Collaboration",
        "DBConnection", "CollaborationTemplate", "Benchmark", "SystemRelationshipDefault"
    };
    /**
     * The only query type execute accepts; any other value ends in a RepositoryException.
     */
    public static final int SELECT = 0;

    public static final String TXT_TRUE = "true";
    public static final String TXT_FALSE = "false";
    // descriptions of the various queries
    public static final String[] queryDescriptions =
    {
        "select"
    };

    static
    {
        type2int.put("BusinessObject", new Integer(BO_IDX));
        type2int.put("Connector", new Integer(CONNECTOR_IDX));
        type2int.put("NativeMap", new Integer(MAP_IDX));
        type2int.put("StaticRelationship", new Integer(STATIC_RELN_IDX));
        type2int.put("DynamicRelationship", new Integer(DYNAMIC_RELN_IDX));
        type2int.put("Collaboration", new Integer(COLLAB_IDX));
        type2int.put("DBConnection", new Integer(DB_CONN_IDX));
        type2int.put("CollaborationTemplate", new Integer(COLLAB_T_IDX));
        type2int.put("Benchmark", new Integer(BENCHMARK_IDX));
        type2int.put("SystemRelationshipDefault", new Integer(SYSTEM_RELN_DFLT_IDX));
        type2int.put("Schedule", new Integer(SCHEDULE_IDX));
    }

    private static final CxMsgFormat msg = CxContext.msgs;
    // Trace objects
    private static Trace globalTrace;
    private static TraceObject myTrace;
    public static final String TRACE_SUBSYSTEM = "REPOS_QUERY";

    /**
     * Looks up the engine's trace handle. If the engine has no such object, myTrace is left null.
     * Both trace fields are static, so each new instance overwrites them.
     */
    public ReposQuery()
    {
        Engine engine = EngineGlobals.getEngine();
        try
        {
            globalTrace = (Trace)engine.getInterchangeObject("TraceHandle");
            myTrace = globalTrace.getMyTraceObject(TRACE_SUBSYSTEM);
        }
        catch (CxEngineObjectNotFound nf)
        {
            myTrace = null;
        }
    }

    /**
     * Fills the static SQL arrays; the results are shared by all instances and read later by
     * registerAccessors.
     */
    public final void initAccessors()
    {
        String SELECT_BO_ACCESSOR =
            "select name, version from CxReposBusObjSpecs";
        String SELECT_CONNECTOR_ACCESSOR =
            "select name, connectorVersion from CxReposConnectors";
        String SELECT_MAP_ACCESSOR =
            "select name, version, structureVersion from CxReposCyteLio";
        String SELECT_RELN_ACCESSOR =
            "select name, contentVersion, status from CxReposRelns";
        String SELECT_SYS_RELN_DFLT_ACCESSOR =
            "select name, contentVersion from CxReposRelns " +
			"    where name = 'System Global Defaults'";
        String SELECT_COLLAB_ACCESSOR =
            "select name, version from CxReposCollabs " +
            "      where isTemplate = ?";
        String SELECT_DB_CONN_ACCESSOR =
            "select resourceClassName from CxReposResourcePoolAllocation " +
            "where ownerType ='34'";
        String SELECT_COLLAB_T_ACCESSOR =
            "select name, version, structureVersion from CxReposCollabs " +
            "      where isTemplate = ?";
        String SELECT_BENCHMARK_ACCESSOR =
        	"select bmname from CxReposBenchMark";

        // Static and dynamic relationships share one query; execute separates them by the status
        // column through filterReln.
        selectAccessors[BO_IDX] = SELECT_BO_ACCESSOR;
        selectAccessors[CONNECTOR_IDX] = SELECT_CONNECTOR_ACCESSOR;
        selectAccessors[MAP_IDX] = SELECT_MAP_ACCESSOR;
        selectAccessors[STATIC_RELN_IDX] = SELECT_RELN_ACCESSOR;
        selectAccessors[DYNAMIC_RELN_IDX] = SELECT_RELN_ACCESSOR;
        selectAccessors[COLLAB_IDX] = SELECT_COLLAB_ACCESSOR;
        selectAccessors[DB_CONN_IDX] = SELECT_DB_CONN_ACCESSOR;
        selectAccessors[COLLAB_T_IDX] = SELECT_COLLAB_T_ACCESSOR;
        selectAccessors[BENCHMARK_IDX] = SELECT_BENCHMARK_ACCESSOR;
        selectAccessors[SYSTEM_RELN_DFLT_IDX] = SELECT_SYS_RELN_DFLT_ACCESSOR;

        // Derives each name-filtered query from its unfiltered one, e.g. BO becomes "select name,
        // version from CxReposBusObjSpecs where name = ?".
        for (int i = 0; i < pSelectAccessors.length; i++)
        {
            switch (i)
            {
                // The DB connection query already has its own where clause and no name column, so
                // it is reused unchanged.
                case DB_CONN_IDX:
                    pSelectAccessors[i] = selectAccessors[i];
                    break;
                // Collaboration queries already filter on isTemplate, so the name test is joined
                // with "and". The bound values are then isTemplate first and name second, the
                // order handleSelectQuery adds them.
                case COLLAB_IDX:
                case COLLAB_T_IDX:
                    pSelectAccessors[i] = selectAccessors[i] + " and name = ?";
                    break;
                case BENCHMARK_IDX:
                    pSelectAccessors[i] = selectAccessors[i] + " where bmname = ?";
                    break;
                // The system default query already fixes the name, so its filtered form is
                // identical.
                case SYSTEM_RELN_DFLT_IDX:
                	pSelectAccessors[i] = selectAccessors[i];
                	break;

                default:
                    pSelectAccessors[i] = selectAccessors[i] + " where name = ?";
            }
        }
    }


    /**
     * Register the SQL accessors for this component
     */
    public void registerAccessors(PersistentSession ps)
        throws RepositoryException
    {
        try
        {
            for (int i = 0; i < selectAccessors.length; i++)
            {
                ps.registerAccessor(selectAccessorKeys[i],
                                    selectAccessors[i]);
                ps.registerAccessor(pSelectAccessorKeys[i],
                                    pSelectAccessors[i]);
            }
        }
        catch (DuplicateAccessorException ex)
        {
            // If this is a duplicate, we don't need to do anything.
        }
        catch (PersistentSessionException pe)
        {
           // Session failures are rethrown as RepositoryException, carrying the same exception
           // object.
           throw new RepositoryException(pe.getExceptionObject());
        }
    }

    public List execute(int queryType, Artifact artifact)
        throws RepositoryException, ReposQueryException
    {
        String accessor = null;
        List results = null;
        PersistentSession ps = null;
        String type = artifact.getType();

        // For the "*t" wildcard, the method sets the artifact's type to each known type in turn
        // and concatenates the recursive results. The caller's artifact is left with the last
        // type, SystemRelationshipDefault.
        if (type.equals("*t"))
        {
            results = new ArrayList();
            for (int i = 0; i < allTypes.length; i++)
            {
                artifact.setType(allTypes[i]);
                results.addAll(execute(queryType, artifact));
            }
            return results;
        }

        switch(queryType)
        {
            case SELECT:
                CxVector v;
                if (type.equals("DBConnection"))
                {
                    return queryDBConnections();
                }
                else if (type.equals("Schedule"))
                {
                	return querySchedules();
                }
                // Returns a session already positioned on the query's rows. The finally block
                // below must release it.
                ps = handleSelectQuery(artifact.getName(), type);
                String name;
                results = new ArrayList();
                // Cannot be null here, because handleSelectQuery has already thrown for any
                // unknown type.
                int index = ((Integer)type2int.get(type)).intValue();
                try
                {
                	while (ps.hasMoreElements())
                	{
                		v = (CxVector)ps.nextElement();
                		name = (String)v.get(0);
                		// "*v" is kept when a row has no version column, as with the benchmark
                		// query, which returns only bmname.
                		String version = "*v";
                		String structureVersion = "*v";
                		if (v.size() > 1)
                		{
                			version = (String)v.get(1);
                		}
                		// Only the map and template queries select a third, structure-version
                		// column.
                		if (((index == MAP_IDX) || (index == COLLAB_T_IDX)))
                		{
                			structureVersion = (String)v.get(2);
                		}
                		// For relationships, column 2 is the status. Rows of the other kind are
                		// skipped, and so is the system default row, which is listed under its own
                		// type.
                		if ((index == STATIC_RELN_IDX) || (index == DYNAMIC_RELN_IDX))
                		{
                			boolean addMe = filterReln((Integer)v.get(2), index);
                			if (!addMe || name.equals("System Global Defaults"))
                			{
                				continue;
                			}
                		}
                		if (
                				(index == BO_IDX) &&
                				name.equals("BaseBusinessObject"))
                		{
                			continue; //don't want to return the base bo
                		}
                		Artifact element =
                			new Artifact(name, type, version, structureVersion);
                		results.add(element);
                	}
                }
                catch (PersistentSessionException pe)
                {
                    // Logs the failure as message 2703 before rethrowing it, so the error is
                    // recorded even if the caller discards it.
                    CxExceptionObject oops = pe.getExceptionObject();
                    CxExceptionObject x = msg.generateMsg(2703,
                                                          6,
                                                          oops.getMsg());
                    CxContext.log.logMsg(x);
                    throw new RepositoryException(x);
                }
                finally
                {
                    ps.release();
                }
                break;
            default:
                // Captures the current call stack as text and puts it in the unclassified error
                // message.
                Throwable t = new Throwable();
                StringWriter stack = new StringWriter();
                PrintWriter errWriter = new PrintWriter(stack);
                t.printStackTrace(errWriter);
                throw new RepositoryException(msg.generateMsg(2700,
                                                              8, //Unclassified
                                                              stack.toString()));
        }

        return results;
    }

    /**
     * Keeps a row only when its static flag matches the requested kind. For example, status 0x21
     * has bit 0x20 set, so it is kept for STATIC_RELN_IDX and dropped for DYNAMIC_RELN_IDX; status
     * 0x01 gives the opposite result.
     */
    boolean filterReln(Integer relnStatus, int type)
    {
        int status = relnStatus.intValue();
        // status bit 0x20 marks a static relationship
        boolean findStatic = (type == STATIC_RELN_IDX);
        boolean isStatic = ((status & 0x20) == 0x20);
        return (findStatic == isStatic);
    }

    PersistentSession handleSelectQuery(String name, String type)
        throws ReposQueryException
    {
        // Looking up a null type simply yields null, so doing the lookup before the null check
        // below is harmless.
        Integer tIndex = (Integer)type2int.get(type);
        if (name == null || type == null)
        {
            throw new ReposQueryException(
                msg.generateMsg(2701, 8)); // unclassified
        }
        if (tIndex == null)
        {
            throw new ReposQueryException(
                msg.generateMsg(2702, 6, type)); // type mismatch
        }
        CxVector data = null;
        int index = tIndex.intValue();
        // Collaborations and templates share a table. The isTemplate value is bound first, "false"
        // for collaborations and "true" for templates, to match their SQL.
        if (index == COLLAB_IDX)
        {
            data = new CxVector(2);
            data.add("false");
        }
        else if (index == COLLAB_T_IDX)
        {
            data = new CxVector(2);
            data.add("true");
        }
        String accessor;
        // "*n" selects every name. Otherwise the filtered key is used with the name appended, e.g.
        // name "Order" of type Collaboration runs p_select_collabs with ["false", "Order"].
        if (name.equals("*n")) // all names
        {
            accessor = selectAccessorKeys[index];
        }
        else
        {
            accessor = pSelectAccessorKeys[index];
            if (data == null)
                data = new CxVector(1);
            data.add(name);
        }

        return runQuery(accessor, data);
    }

    /**
     * Obtains a repository session and runs the registered accessor by key with the given
     * parameters. On failure it releases the session and throws. On success the caller owns the
     * session and must release it.
     */
    PersistentSession runQuery(String accessor, CxVector params)
        throws ReposQueryException
    {
        PersistentSession ps = null;

        try
        {
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
            ps.doService(accessor, params);
        }
        catch (InterchangeExceptions ex)
        {
            ps.release();
            throw new ReposQueryException(
                msg.generateMsg(2703, 8, ex.getMessage()));
        }
        return ps;
    }

    /**
     * Reports schedules as one artifact named "JobSchedule" when any exist. Any exception is only
     * logged, and an empty list is returned.
     */
    private List querySchedules() throws RepositoryException
    {
        ArrayList results = new ArrayList();
        Artifact sch;
    	ReposScheduleEntry reposSchHelper = new ReposScheduleEntry();
    	try
    	{
	    	if (reposSchHelper.doSchedulesExist())
	    	{
	    		sch = new Artifact("JobSchedule", "Schedule");
	    		results.add(sch);
	    	}
    	}
    	catch (Exception e)
    	{
    		CxContext.log.logMsg(e.getMessage());
    	}
        return results;
    }


    /**
     * Turns each connection name from the shared pool manager into a DBConnection artifact. A
     * failure is logged, and the names gathered so far are returned.
     */
    private List queryDBConnections() throws RepositoryException
    {
        ArrayList results = new ArrayList();
        Artifact conn;

		// Maintain a single instance of the ReposDBConnectionPoolManager.
    	ReposDBConnectionPoolManager DBConnMgr = ReposDBConnectionPoolManager.getInstance();
    	 // Get the list of dbConnectionNames.
    	try {
	        Collection c = DBConnMgr.findAllDBConnectionNames();
	        Iterator DBIter = c.iterator();
	        String name;
	        while (DBIter.hasNext())
	        {
	        	name = (String)DBIter.next();
	        	conn = new Artifact(name,"DBConnection");
	        	results.add(conn);
	        }
    	} catch (InterchangeExceptions ie) {
    		CxContext.log.logMsg(ie.toString());
    	}
        return results;
    }

 }
