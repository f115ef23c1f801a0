// Stand-in for the VisiBroker OAD registration record (com.inprise.vbroker.extension.CreationImplDef),
// not served on Maven Central. It holds the fields ActivationBase fills in.
package com.inprise.vbroker.extension;

public class CreationImplDef
{
    public String repository_id;
    public String object_name;
    public byte[] id;
    public String path_name;
    public Policy activation_policy;
    public String[] args;
    public String[] env;
}
