// Stand-in for the VisiBroker Object Activation Daemon operations
// (com.inprise.vbroker.Activation.OADOperations), not served on Maven Central. The OAD itself is
// not rebuilt: OADHelper.bind never finds one on a standard ORB.
package com.inprise.vbroker.Activation;

import com.inprise.vbroker.extension.CreationImplDef;

public interface OADOperations
{
    CreationImplDef create_CreationImplDef();

    void reg_implementation(CreationImplDef impl) throws DuplicateEntry, InvalidPath;

    void unreg_implementation(String repositoryId, String objectName) throws NotRegistered;
}
