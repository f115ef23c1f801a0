/*
 * Turns one DLM parameter reference element into a ReposDLMParmReference on the DLM method that is
 * the inherited delegate. Attributes give the parameter name. Properties and the IsBOArray
 * property attribute are buffered as text. Close builds the reference, converting the numeric
 * values with parseSafeInt, and files it as an input or an output parameter. There are no child
 * handlers.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposDLMMethod;
import Server.RepositoryServices.ReposDLMParmReference;

import JallaLin.XMLBaseProcessor;

public class XMLDLMParamRef extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	// Attributes
	private static final String ATTRIBUTE_METHOD_NAME = "MethodName";
	private static final String ATTRIBUTE_DLM_PARM_NAME = "DLMParmName";

	// Properties
	private static final String PROPERTY_SEQ_NO = "SeqNo";
	private static final String PROPERTY_PARM_USAGE = "ParmUsage";
	private static final String PROPERTY_PARM_OBJ_TYPE = "ParmObjType";
	private static final String PROPERTY_PARM_VERSION_REQ = "ParmVersionReq";
	private static final String PROPERTY_PARM_STATUS = "ParmStatus";
	private static final String PROPERTY_ATTRIBUTE_IS_BO_ARRAY = "IsBOArray";

	private static final String[] PROPERTY_TAG_NAMES = new String[]{
		PROPERTY_SEQ_NO,
		PROPERTY_PARM_USAGE,
		PROPERTY_PARM_OBJ_TYPE,
		PROPERTY_PARM_VERSION_REQ,
		PROPERTY_PARM_STATUS
	};

	private static final String[] PROPERTY_ATTRIBUTE_TAG_NAMES = new String[]{
		PROPERTY_ATTRIBUTE_IS_BO_ARRAY
	};

	private String m_methodName;
	private String m_dlmParmName;
	private String m_seqNo;
	private String m_parmUsage;
	private String m_parmObjType;
	private String m_parmVersionReq;
	private String m_parmStatus;
	private String m_isBOArray;

	public XMLDLMParamRef()
	{
		// A null factory means no child handlers; IsBOArray is registered separately from the
		// plain property tags but is buffered in setProperty.
		super( null, PROPERTY_TAG_NAMES, PROPERTY_ATTRIBUTE_TAG_NAMES );
	}

	public void reset()
	{
		m_methodName = null;
		m_dlmParmName = null;
		m_seqNo = null;
		m_parmUsage = null;
		m_parmObjType = null;
		m_parmVersionReq = null;
		m_parmStatus = null;
		m_isBOArray = null;
	}

	public void setAttribute(String name, String value)
		throws InterchangeExceptions
	{
		if( ATTRIBUTE_METHOD_NAME.equals( name ) )
		{
			m_methodName = value;
		}
		else if( ATTRIBUTE_DLM_PARM_NAME.equals( name ) )
		{
			m_dlmParmName = value;
		}
	}

	public void setProperty(String name, String value)
		throws InterchangeExceptions
	{
		if( PROPERTY_SEQ_NO.equals( name ) )
		{
			// Each property is built up with append from its previous value, which is null after
			// reset.
			m_seqNo = append(m_seqNo, value);
		}
		else if( PROPERTY_PARM_USAGE.equals( name ) )
		{
			m_parmUsage = append(m_parmUsage, value);
		}
		else if( PROPERTY_PARM_OBJ_TYPE.equals( name ) )
		{
			m_parmObjType = append(m_parmObjType, value);
		}
		else if( PROPERTY_PARM_VERSION_REQ.equals( name ) )
		{
			m_parmVersionReq = append(m_parmVersionReq, value);
		}
		else if( PROPERTY_PARM_STATUS.equals( name ) )
		{
			m_parmStatus = append(m_parmStatus, value);
		}
		else if( PROPERTY_ATTRIBUTE_IS_BO_ARRAY.equals( name ) )
		{
			m_isBOArray = append(m_isBOArray, value);
		}
	}

	public void close()
		throws InterchangeExceptions
	{
		ReposDLMMethod dlmMethod = ( ReposDLMMethod )super.getDelegate();

		// When the inherited delegate is null, close creates nothing and the buffered values are
		// dropped.
		if( dlmMethod != null )
		{
			// Usage is parsed once because it feeds both the constructor call and the
			// input-or-output choice below.
			int parmUsage = parseSafeInt( m_parmUsage );
			ReposDLMParmReference parmRef = dlmMethod.createEmptyParmRef(     m_dlmParmName,
																			  parseSafeInt( m_seqNo ),
																			  parmUsage
																			 );

			// The match is case-sensitive: IsBOArray "Yes" gives true, while "yes" or an absent
			// property gives false.
			parmRef.setIsBOArray( "Yes".equals( m_isBOArray ) );
			// ParmObjType and ParmVersionReq are set as buffered text, which is null when the
			// property was absent.
			parmRef.setParmObjType( m_parmObjType );
			parmRef.setVersionReq( m_parmVersionReq );
			parmRef.setParmStatus( parseSafeInt( m_parmStatus ) );

			// Usage 1 is an input parameter
			if( parmUsage == ReposDLMParmReference.PARM_USAGE_INPUT )
			{
				dlmMethod.addInParmReference( parmRef );
			}
			else
			{
				// Any usage value that differs from PARM_USAGE_INPUT lands here, so the out list
				// takes every non-input usage rather than one specific code.
				dlmMethod.addOutParmReference( parmRef );
			}
		}
	}

}
