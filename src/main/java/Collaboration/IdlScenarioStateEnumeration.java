package Collaboration;

import PrineVel.Exceptions.CorbaActiveObjException;

import PrideTia.ICxServerError;
import PrideTia.IScenarioState;
import PrideTia.IScenarioStateEnumerationPOA;
import PrideTia.IScenarioStateHelper;

import Server.OrbObjActivator;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.omg.CORBA.SystemException;

/**
 * The Idl facade for Scenario state enumeration object.
 */
public class IdlScenarioStateEnumeration extends IScenarioStateEnumerationPOA
{
	private static final String copyright =
    	"(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * The wrapped object.
	 */
	private Enumeration enum_;

	/**
	 * Constructor.
	 * @param enum_ the object to wrap
	 */
	public IdlScenarioStateEnumeration(Enumeration enum_)
	{
		// The wrapped enumeration is used up as elements are fetched, so this facade can be walked
		// only once.
		this.enum_ = enum_;
	}
	/**
	 * Tests if this enumeration contains more elements.
	 * @return <code>true</code> if and only if this enumeration object
	 *           contains at least one more element to provide;
	 *           <code>false</code> otherwise.
	 */
	public boolean IhasMoreElements()
	{
		return enum_.hasMoreElements();
	}
	/**
	 * Returns the next element of this enumeration if this enumeration
	 * object has at least one more element to provide.
	 * @return nextElement the next element of this enumeration.
	 * @exception ICxServerError if no more elements exist or the facade
	 *           could not be registered.
	 * @exception SystemException on CORBA errors.
	 */
	public IScenarioState InextElement()
		throws ICxServerError, SystemException
	{
		try
		{
			// get the next element
			ScenarioState scenarioState = (ScenarioState) enum_.nextElement();
			// generate the facade
			IdlScenarioState idlScenarioStateImpl = new IdlScenarioState(scenarioState);
			// register the facade
			IScenarioState idlScenarioState = IScenarioStateHelper.narrow(
					OrbObjActivator.registerObject(idlScenarioStateImpl));
			return idlScenarioState;
		}
		catch (CorbaActiveObjException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
		catch (NoSuchElementException e)
		{
			// Reading past the end is reported as ICxServerError, so callers should stop once
			// IhasMoreElements returns false.
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
}
