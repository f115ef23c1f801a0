/*
 * Wraps a ReposDLMParmReference as a CORBA servant for a native-map DLM parameter, translating
 * between the NativeMapDLMParmInfo structure and the delegate's separate fields.
 * IsetInstanceAttributes copies the name, object type, version and usage onto the delegate, and
 * IgetInstanceAttributes rebuilds the structure from them. Isave and delete pass through to the
 * delegate, rethrowing failures with their own message number.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.BusinessObjectDefinitionId;
import PrideTia.ICxServerError;
import PrideTia.IReposNativeMapDLMParmPOA;
import PrideTia.NativeMapDLMParmInfo;

public class IdlReposDLMParm extends IReposNativeMapDLMParmPOA
{
  private static final String copyright = "(C) Copyright Example Systems 1997, 2003.";
	private ReposDLMParmReference delegate;

	public IdlReposDLMParm(ReposDLMParmReference delegate)
	{
		this.delegate = delegate;
	}

	public void IsetInstanceAttributes(NativeMapDLMParmInfo entityInstanceAttributes)
	throws ICxServerError
	{
		// Through IsetName, a null parmName leaves the delegate's existing name unchanged.
		IsetName(entityInstanceAttributes.parmName);
		delegate.setParmObjType(entityInstanceAttributes.parmType.name);
		delegate.setVersionReq(entityInstanceAttributes.parmType.version);
		// parm usage: 1 for input, 2 otherwise
		if(entityInstanceAttributes.isInput)
			delegate.setParmUsage(1);
		else
			delegate.setParmUsage(2);

	}

	public NativeMapDLMParmInfo IgetInstanceAttributes()
	{
		// Only this getter guards against a null delegate; the other methods dereference it
		// directly.
		if(delegate==null )
			return null;
		// Only usage 1 counts as input, so 2 or any other value reads back as not input.
		boolean isInput = delegate.getparmUsage() == 1;
		// The sequence number comes straight from the delegate, because IsetInstanceAttributes
		// never sets it.
		return new NativeMapDLMParmInfo(IgetName(), isInput, delegate.getseqNo(), IgetBOId());
	}

	public void IsetName(String name)
	throws ICxServerError
	{
	   if (name != null)
       delegate.setEntityName(name);
	}

	public String IgetName()
	{
		return delegate.getEntityName();
	}

	public BusinessObjectDefinitionId IgetBOId()
	{
		return new BusinessObjectDefinitionId(delegate.getParmObjType(), delegate.getVersionReq());
	}

	public ReposDLMParmReference getDelegate()
	{
		return delegate;
	}

	public void Isave()
    throws ICxServerError
	{
		try
		{
			delegate.write();
		}
		catch(InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
		}
	}

	public void delete()
	throws ICxServerError
	{
		try
		{
			delegate.delete();
		}
		catch(InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
		}
	}
}
