/*
 * Serves one repository verb over CORBA. Each name, event subscription, app specific info and
 * scenario name accessor is forwarded directly to a wrapped ReposVerb.
 */
package Server.RepositoryServices;

import PrideTia.IReposBusObjSpecVerbPOA;

import org.omg.CORBA.SystemException;

public class IdlReposBusObjSpecVerb extends IReposBusObjSpecVerbPOA {
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * Null after the no-argument constructor, and every accessor dereferences it. getReposVerb
     * exposes it so that IdlReposBusObjSpec.IaddVerb can add the verb to a specification.
     */
    private ReposVerb reposVerb;

    public IdlReposBusObjSpecVerb() {
    }

    public IdlReposBusObjSpecVerb(ReposVerb reposVerb) {
        this.reposVerb = reposVerb;
    }

    public final void Iname(String name) {
        reposVerb.setEntityName(name);
    }

    public final String Iname() {
        return reposVerb.getEntityName();
    }

    public final boolean IsubscribesEvents() {
        return reposVerb.getSubscribesEvents();
    }

    public final void IsubscribesEvents(boolean value) {
        reposVerb.setSubscribesEvents(value);
    }

    public final void IappSpecificInfo(String value) throws SystemException {
        reposVerb.setAppSpecificInfo(value);
    }

    public final String IappSpecificInfo() throws SystemException {
        return reposVerb.getAppSpecificInfo();
    }

    public final void IscenarioName(String value) throws SystemException {
        reposVerb.setScenarioName(value);
    }
    
    public final String IscenarioName() throws SystemException {
        return reposVerb.getScenarioName();
    }

    public final ReposVerb getReposVerb() {
        return reposVerb;
    }

    public final void setReposVerb(ReposVerb reposVerb_) {
        reposVerb = reposVerb_;
    }
}
