package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Name-keyed set of ReposVerb objects. The table is only created by the first add, so a null table
 * means no verbs, and get and delete on it throw not-found.
 */
public class Verblist {
    private final static String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

    //list of verbs (if absent, contains no verbs)
    private Hashtable verbs;

    //message prefix
    private String msgPrefix;

    public Verblist(String msgPrefix) {
        this.msgPrefix = msgPrefix;
    }

    /**
     * adds ReposVerb newVerb to the list of activities the ReposObjType can
     * perform
     *
     * @param newVerb the ReposVerb to add
     * @throws RepositoryException
     */
    public final void add(ReposVerb newVerb) throws RepositoryException {
        //add verb to this ReposObjType's verb list
        if (verbs == null)
            verbs = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);

        //check if already present
        Object tempObj = verbs.get(newVerb.getEntityName());
        // Duplicate names are rejected rather than replaced, so an existing verb is never
        // overwritten.
        if (tempObj == null) {
            //	if not present then add the verb
            verbs.put(newVerb.getEntityName(), newVerb);
        } else {
            //	if present then throw an exception indicating it is a duplicate
            CxVector errorParms = new CxVector(4);
            // Each error here and below passes the same parameters in the same order: prefix with
            // ": ", the kind "verb", then the name.
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("verb");
            errorParms.addElement(newVerb.getEntityName());
            throw new RepositoryException(CxContext.msgs.generateMsg(2107,
                    6, errorParms));
        }
    }

    /**
     * deletes the ReposVerb denoted by verbName from this ReposObjType
     *
     * @param verbName the name of the verb to delete
     * @throws RepositoryException
     */
    public final void delete(String verbName, boolean doDelete)
            throws RepositoryException {
        // The entry leaves the table before the verb's own delete runs. If that call throws, the
        // verb is already gone from this list. With doDelete false, only the list entry is
        // dropped.
        CxVector errorParms;
        //if there are no verbs, throw exception
        if (verbs == null) {
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("verb");
            errorParms.addElement(verbName);
            throw new ReposEntityNotFoundException(CxContext.msgs.generateMsg(2109,
                    6, errorParms));
        }

        //get the specified verb from this method's list of verbs and remove it
        ReposVerb tempObj = (ReposVerb) verbs.remove(verbName);

        //	if removed verb is null, then throw exception indicating deletion
        //	of verb that simply is not there
        if (tempObj == null) {
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("verb");
            errorParms.addElement(verbName);
            throw new ReposEntityNotFoundException(CxContext.msgs.generateMsg(2109,
                    6, errorParms));
        }

        //	officially delete the verb object
        if (doDelete)
            tempObj.delete();
    }

    /**
     * gets the ReposVerb denoted by name from this ReposObjType, throwing
     * an exception if it is not present
     *
     * @param name the name of the verb to return
     * @throws RepositoryException
     */
    public final ReposVerb get(String name) throws RepositoryException {
        CxVector errorParms;
        //if there are no verbs, throw exception
        if (verbs == null) {
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("verb");
            errorParms.addElement(name);
            throw new ReposEntityNotFoundException(CxContext.msgs.generateMsg(2102,
                    6, errorParms));
        }

        //get the specified verb from this method's list of verbs
        ReposVerb verb = (ReposVerb) verbs.get(name);

        //	if the verb is null, then throw exception indicating the
        //	verb is simply not there
        if (verb == null) {
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("verb");
            errorParms.addElement(name);
            throw new ReposEntityNotFoundException(CxContext.msgs.generateMsg(2102,
                    6, errorParms));
        }
        return verb;
    }

    public final Enumeration getEnumerator() {
        if (verbs == null) {
            // An empty enumeration is returned when no table exists, so callers can iterate
            // without a null check.
            CxVector temp = new CxVector(1);
            return temp.elements();
        } else {
            return verbs.elements();
        }
    }

    /**
     * Returns the table itself, or null before the first add.
     */
    public final Hashtable getVerbs() {
        return verbs;
    }

    public final void setVerbs(Hashtable newVerbs) {
        // Replaces the whole table. Null returns the list to the empty state.
        verbs = newVerbs;
    }

    public final void setMsgPrefix(String value) {
        msgPrefix = value;
    }
}
