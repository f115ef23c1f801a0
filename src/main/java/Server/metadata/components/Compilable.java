/*
 * compile and getCompileMessages both return an Enumeration; compile may fail with
 * InterchangeExceptions, and getComponentName names the component being compiled.
 */
package Server.metadata.components;

import PrineVel.Exceptions.InterchangeExceptions;

import java.util.Enumeration;

/**
 * A deployed component that is compiled after it is stored (collaboration templates, maps).
 */
public interface Compilable
{
   Enumeration compile() throws InterchangeExceptions;
   Enumeration getCompileMessages();
   String getComponentName();
}
