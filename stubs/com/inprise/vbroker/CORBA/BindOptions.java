// Stand-in for the VisiBroker bind options (com.inprise.vbroker.CORBA.BindOptions), not served on
// Maven Central. The generated helpers only pass it through to ORB.bind.
package com.inprise.vbroker.CORBA;

public class BindOptions
{
}
