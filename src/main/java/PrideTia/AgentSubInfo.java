/*
 * Holds a struct value with two strings, boname and verb, which the helper and holder classes
 * marshal. toString prints each field in quotes, or the bare word null when it is unset.
 */
package PrideTia;

public final class AgentSubInfo implements org.omg.CORBA.portable.IDLEntity
{
    public java.lang.String boname;
    public java.lang.String verb;
    public AgentSubInfo()
    {
    }
    public AgentSubInfo(java.lang.String boname, java.lang.String verb)
    {
        this.boname = boname;
        this.verb = verb;
    }
    public java.lang.String toString()
    {
        java.lang.StringBuffer _ret = new java.lang.StringBuffer("struct PrideTia.AgentSubInfo {");
        _ret.append("\n");
        _ret.append("java.lang.String boname=");
        _ret.append(((boname != null)?new java.lang.StringBuffer().append('"').append(boname).append('"').toString():null));
        _ret.append(",\n");
        _ret.append("java.lang.String verb=");
        _ret.append(((verb != null)?new java.lang.StringBuffer().append('"').append(verb).append('"').toString():null));
        _ret.append("\n");
        _ret.append("}");
        return _ret.toString();
    }
    public boolean equals(java.lang.Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof AgentSubInfo)
        {
            AgentSubInfo obj = (AgentSubInfo) o; 
            boolean res = true;
            // Each field matches when both references are the same object, including both null, or
            // when both are non-null and equal. A null on one side only gives false, and verb is
            // compared only if boname already matched.
            res = ((boname == obj.boname)||(((boname != null)&&(obj.boname != null))&&(boname.equals(obj.boname))));
            if (res) res = ((verb == obj.verb)||(((verb != null)&&(obj.verb != null))&&(verb.equals(obj.verb))));
            return res;
        }
        return false;
    }
}
