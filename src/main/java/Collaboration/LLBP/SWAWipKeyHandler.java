/*
 * Rebuilds a WIPKey from a wipKey XML part and registers it with the LLBPContextReader under the
 * part's content id. Its attribute set matches what SWAWipKeyContent writes. Any failure while
 * parsing is rethrown as a DOMException, with a fixed message when a null is dereferenced.
 */
package Collaboration.LLBP;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.WIPServices.WIPKey;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;

public class SWAWipKeyHandler implements MultipartHandler, LLBPConstants {

  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final LLBPContextReader m_ctxr;

  public SWAWipKeyHandler(LLBPContextReader ctxr) {
    m_ctxr = ctxr;
  }

  public void readMultipartBlock(String cid, Reader input, DOMBuilder builder)
    throws InterchangeExceptions {
    try {
      Document doc = builder.build(input);
      WIPKey wipKey = readWipKey(doc.getRootElement("http://www.ibm.com/websphere/valredor/2002/llbp/workflow","wipKey"));
      m_ctxr.putWipKey(cid,wipKey);
    }
    catch (NullPointerException ex) {
      throw new DOMException("Invalid SWAWipKeyHandler document");
    }
    catch (Exception ex) {
      throw new DOMException(ex.toString());
    }
  }

  private WIPKey readWipKey(Element root) {
    int index = root.getAttributeIntValue("index");
    int stateRefCount = root.getAttributeIntValue("stateRefCount");
    boolean failedKeyReferenced = root.getAttributeBooleanValue("failedKeyReferenced");
    String inputQName = root.getAttributeValue("inputQName");
    String busObjName = root.getAttributeValue("busObjName");
    String busObjVerb = root.getAttributeValue("busObjVerb");
    // The third constructor argument is null, so whatever it holds is not carried through the
    // part.
    WIPKey wipKey = new WIPKey(inputQName,index,null,busObjName,busObjVerb);
    wipKey.setStateRefCount(stateRefCount);
    // The boolean attribute is stored back as an int: true becomes 1 and false becomes 0.
    wipKey.setFailedKeyReferenced(failedKeyReferenced?1:0);

    return wipKey;
  }
}
