// Stand-in for the vendor XML binding (com.ibm.btools.entity.CWTypeLibrary): the type-constant
// interface of the type library, implemented by the deployment classes.
package com.ibm.btools.entity.CWTypeLibrary;

public interface TypeConstants
{
}
