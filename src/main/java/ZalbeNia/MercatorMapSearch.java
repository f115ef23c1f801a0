package ZalbeNia;

import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.Exceptions.RepositoryException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Searches connector repository for existing Mercator maps. */
public class MercatorMapSearch implements ReposAction
{
    static private final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";

    /** Repository connection.
	 */
    private Connection conn = null;

    /** Generic query to choose existing Mercator maps.
	 */
    private String MERC_QUERY = "SELECT mapName, sourceBusObj, destBusObj FROM CxReposMercMapInfo";

    /** Create a Mercator map search task.
	 * @param c Initialized JDBC connection to repository database.
	 */
    public MercatorMapSearch(Connection c) {
		conn = c;
    }

    /*************************************************************************/
    /* Interface ReposAction */
    /*************************************************************************/

    /** Search for maps.
	 * @return A (potentially empty) Map of [MAPNAME, STRINGLIST] pairs, 
	 * where STRINGLIST contains the [SourceBusObj, DestinationBusObj] 
	 * names for MAPNAME.
	 */
    public Map execute() throws RepositoryException
    {
		// The argument is ignored; any value gives the same search.
		return (Map) execute(null);
    }

    /** Search for maps.
	 * @param input null.
	 * @return A (potentially empty) Map of [MAPNAME, STRINGLIST] pairs, 
	 * where STRINGLIST contains the [SourceBusObj, DestinationBusObj] 
	 * names for MAPNAME.
	 */
    public Object execute(Object input) throws RepositoryException
    {
		Statement stmt = null;
		ResultSet existingMaps = null;
		Map results = new HashMap();
		List busObjNames = null;

		try {
	    	stmt = conn.createStatement();
	    	existingMaps = stmt.executeQuery(MERC_QUERY);

	    	while (existingMaps.next()) {
				String mapName = existingMaps.getString("mapName");

				/* skip our local mapinfo map */
				if (mapName.equals("CxBaseMapInfo")) {
		    		continue;
				}

				// Always two entries: source at index 0, destination at index 1. Either may be
				// null.
				busObjNames = new ArrayList(2);
				busObjNames.add(existingMaps.getString("sourceBusObj"));
				busObjNames.add(existingMaps.getString("destBusObj"));

				// A repeated mapName replaces the earlier row's entry.
				results.put(mapName, busObjNames);
	    	}
		} catch (Exception e) {
	    	// Any failure, SQL or otherwise, is reported only by its message text.
	    	throw new RepositoryException(
					CxContext.msgs.generateMsg("SQL problem: " + e.getMessage(),
							 CxMsgFormat.XRD_FATAL));
		} finally {
			try { if (existingMaps != null) existingMaps.close(); } catch (Exception ignored) {}
			try { if (stmt != null) stmt.close(); } catch (Exception ignored) {}
		}

		return results;
    }
}
