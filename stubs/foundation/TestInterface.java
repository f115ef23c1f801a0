// Stand-in for the outside test harness "foundation": what a test class gives the harness.
package foundation;

import java.util.Hashtable;
import java.util.Vector;

public interface TestInterface
{
    void CreateInstance(String sFile, String sKey, Script sScript, Hashtable htAttr) throws JtsException;

    void CreateInstance(String sKey, Script sScript, Hashtable htAttr) throws JtsException;

    Hashtable CreateQualifier(Hashtable htAttributes) throws JtsException;

    Object CreateQualifier(String sClassName) throws JtsException;

    void TestEnter() throws JtsException;

    Result Test() throws JtsException;

    Vector MultiTest() throws JtsException;

    void TestResult() throws JtsException;

    void TestExit() throws JtsException;
}
