// Stand-in for the outside test harness "foundation": a method call described by a spec section.
// The section [sSection] ... sEnd of the spec file gives Class=<class name>, optional
// Method=<name> (without it the class is constructed) and optional ParameterList=<tokens>.
// Tokens are split on blanks and converted to the parameter types; the token null passes null.
package foundation;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class JtsMethod
{
    /** The value the call returned (the new object for a constructor). */
    public Object oReturn;

    private final String sTestName;
    private final Hashtable htSection = new Hashtable();

    public JtsMethod(String sTestName, String sSection, String sEnd, String sSpecFile) throws JtsException
    {
        this.sTestName = sTestName;
        boolean bIn = false;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(sSpecFile), "UTF-8")))
        {
            String sLine;
            while ((sLine = r.readLine()) != null)
            {
                sLine = sLine.trim();
                if (!bIn)
                {
                    bIn = sLine.equals("[" + sSection + "]");
                    continue;
                }
                if (sLine.equals(sEnd) || (sLine.startsWith("[") && sLine.endsWith("]")))
                    break;
                int iEq = sLine.indexOf('=');
                if (iEq > 0 && !sLine.startsWith("#"))
                    htSection.put(sLine.substring(0, iEq).trim(), sLine.substring(iEq + 1).trim());
            }
        }
        catch (IOException e)
        {
            throw new JtsException(e);
        }
        if (!bIn)
            throw new JtsException("Section [" + sSection + "] not found in " + sSpecFile + " for test " + sTestName);
    }

    public void invokeMethod() throws JtsException
    {
        String sClass = (String) htSection.get("Class");
        if (sClass == null)
            throw new JtsException("Section for test " + sTestName + " names no Class");
        try
        {
            Class c = Class.forName(sClass);
            String[] sTokens = tokens((String) htSection.get("ParameterList"));
            String sMethod = (String) htSection.get("Method");
            if (sMethod == null)
            {
                Constructor[] ctors = c.getConstructors();
                for (int i = 0; i < ctors.length; i++)
                    if (ctors[i].getParameterTypes().length == sTokens.length)
                    {
                        oReturn = ctors[i].newInstance(convert(sTokens, ctors[i].getParameterTypes()));
                        return;
                    }
                throw new JtsException("No constructor of " + sClass + " takes " + sTokens.length + " parameters");
            }
            Method m = findMethod(c, sMethod, sTokens.length);
            if (m == null)
                throw new JtsException("No method " + sMethod + " of " + sClass + " takes " + sTokens.length + " parameters");
            Object oTarget = Modifier.isStatic(m.getModifiers()) ? null : c.getConstructor().newInstance();
            oReturn = m.invoke(oTarget, convert(sTokens, m.getParameterTypes()));
        }
        catch (InvocationTargetException e)
        {
            Throwable t = e.getTargetException();
            throw t instanceof JtsException ? (JtsException) t : new JtsException(t);
        }
        catch (JtsException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new JtsException(e);
        }
    }

    /** Blank-separated tokens of a parameter list; none for null or empty. */
    static String[] tokens(String sParams)
    {
        Vector v = new Vector();
        if (sParams != null)
        {
            StringTokenizer st = new StringTokenizer(sParams);
            while (st.hasMoreTokens())
                v.addElement(st.nextToken());
        }
        String[] s = new String[v.size()];
        v.copyInto(s);
        return s;
    }

    /** The first public method of the name and arity, searched up the class hierarchy. */
    static Method findMethod(Class c, String sName, int iArity)
    {
        Method[] m = c.getMethods();
        for (int i = 0; i < m.length; i++)
            if (m[i].getName().equals(sName) && m[i].getParameterTypes().length == iArity)
                return m[i];
        for (Class k = c; k != null; k = k.getSuperclass())
        {
            m = k.getDeclaredMethods();
            for (int i = 0; i < m.length; i++)
                if (m[i].getName().equals(sName) && m[i].getParameterTypes().length == iArity)
                {
                    m[i].setAccessible(true);
                    return m[i];
                }
        }
        return null;
    }

    /** Converts spec tokens to the given parameter types. */
    static Object[] convert(String[] sTokens, Class[] cTypes) throws JtsException
    {
        Object[] o = new Object[sTokens.length];
        for (int i = 0; i < sTokens.length; i++)
        {
            String s = sTokens[i];
            Class t = cTypes[i];
            try
            {
                if (s.equals("null") && !t.isPrimitive())
                    o[i] = null;
                else if (t == int.class || t == Integer.class)
                    o[i] = Integer.valueOf(s);
                else if (t == long.class || t == Long.class)
                    o[i] = Long.valueOf(s);
                else if (t == short.class || t == Short.class)
                    o[i] = Short.valueOf(s);
                else if (t == double.class || t == Double.class)
                    o[i] = Double.valueOf(s);
                else if (t == float.class || t == Float.class)
                    o[i] = Float.valueOf(s);
                else if (t == boolean.class || t == Boolean.class)
                    o[i] = Boolean.valueOf(s);
                else if (t == char.class || t == Character.class)
                    o[i] = Character.valueOf(s.charAt(0));
                else if (t.isAssignableFrom(String.class))
                    o[i] = s;
                else
                    throw new JtsException("Parameter " + (i + 1) + " of type " + t.getName() + " cannot be given as text");
            }
            catch (NumberFormatException e)
            {
                throw new JtsException("Parameter " + (i + 1) + " '" + s + "' is not a " + t.getName());
            }
        }
        return o;
    }
}
