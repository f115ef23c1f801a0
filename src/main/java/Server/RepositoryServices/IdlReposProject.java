/*
 * Exposes a repository project over CORBA by forwarding each operation to a wrapped ReposProject.
 * Content is stored as a single blob string, saving writes the project, and element information is
 * converted from nested lists into ProjElementId records. Repository exceptions from
 * structure-version updates and saves become ICwServerException carrying the original message
 * number.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICwServerException;
import PrideTia.IReposProjectPOA;
import PrideTia.ProjElementId;

import java.util.ArrayList;
import java.util.Vector;

public class IdlReposProject extends IReposProjectPOA {
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private ReposProject m_delegate;

  public IdlReposProject(ReposProject delegate) {
    m_delegate = delegate;
  }

  public void IsetContent(String blobContent) {
    m_delegate.setBlob(blobContent);
  }

  public String IgetName() {
    return m_delegate.getProjectName();
  }

  /**
   * @return java.lang.String
   */
  public java.lang.String IgetStructureVersion() {
    return ( m_delegate.getStructureVersion() ).toString();
  }

  public void IsetStructureVersion(java.lang.String str) throws ICwServerException {

    try {
      m_delegate.setStructureVersion( str );
    } catch (InterchangeExceptions e) {
      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 
			      4, 0);
    }
  }

  public void Isave() throws ICwServerException {
    try {
      m_delegate.write();
    } catch (InterchangeExceptions e) {
      throw new ICwServerException (e.getMessage(), 
		  e.getExceptionObject().getMsgNumber(), 4, 0);
	}
  }

  public String IgetContent() {
    return m_delegate.getBlob();
  }

  /**
   * @return ProjElementId[]
   */
  public final ProjElementId[] IgetElementsInfo() {
    // A null delegate yields an empty array instead of failing.
    if (m_delegate == null) {
      return new ProjElementId[0];
    }

    // Each entry is a list with the name at index 0 and the type at index 1; an entry [Orders,
    // Map] becomes ProjElementId(Orders, Map).
    ArrayList list = m_delegate.getElementNames();
    int size = list.size();
    Vector infoToReturn = new Vector(size);
    for (int i = 0; i < size; i++) {
      ArrayList elementInfo = (ArrayList) list.get(i);
      String name = (String) elementInfo.get(0);
      String type = (String) elementInfo.get(1);
      infoToReturn.addElement(new ProjElementId(name, type));
    }
      
    // The array is sized to the collected count, so its length equals the number of entries.
    ProjElementId[] returnArray = new ProjElementId[infoToReturn.size()];
    infoToReturn.copyInto(returnArray);
    return returnArray;
  }
}
