package com.valredor.utilities.samplerelationship;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.CxExecutionContext;
import PrineVel.Dtp.MapExeContext;
import PrineVel.Exceptions.RelationshipRuntimeDuplicateIdentityEntryException;
import PrineVel.Exceptions.RelationshipRuntimeException;

import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/*
 *
 * Sample Relationship Code
 *
 * This is Sample Code for the Relationship Services
 * for maintaining a Simple Identity or Composite Relationship.
 *
 * General case is shown, but much of it maybe unneeded for maintaining a relationship
 * depending on your application.
 *
 */


public class SampleRelCode{
    private static final String copyright =
            "\n\nLicensed Materials - Property of Acme Vendor"
            + 		"\n5724-C10, 5724-E30, 5724-D17"
            + 		"\n(C) Copyright Acme Vendor Inc. 1997, 2003. All Rights Reserved."
            + 		"\nUS Government Users Restricted Rights - Use, duplication or disclosure"
            + 		"\nrestricted by GSA ADP Schedule Contract with Acme Vendor Inc."
            + 		"\n\n";

    /**
     * These names identify the relationship and the participant used in every Relationship call
     * below.
     */
    final static String RELNAME                 = "<<RELNAME>>";
     // Relationship Name
    final static String APP_PARTNAME            = "<<APP_PARTNAME>>";
     // Application Participant Name
    final static String CW_PARTNAME             = "<<CW_PARTNAME>>";
     // Generic Participant Name

    static BusObj appBO = null;
     // Application Business Object
    static BusObj cwBO  = null;
     // Generic Business Object

    static BusObj foreignAppBO = null;
     // Application Business Object for Foreign Key
    static BusObj foreignCwBO  = null;
     // Generic Business Object for Foreign Key


     // These are the constants for the actual query of business object's
     // properties to maintain a key relationship.
    final static String appObjName              = "<<appObjName>>";                 // Application Object Type
    final static String cwObjName               = "<<cwObjName>>";                  // Generic Object Type

    static Object cwBOChildren                  = null;                             // Generic Child Objs
    static Object appBOChildren                 = null;                             // Application Child Objs

    final static String appObjKey               = "<<appObjKey>>";                  // Application Key Property Name
    final static String cwObjKey                = "<<cwObjKey>>";                   // Generic Key Property Name

    final static String appChildObjKey          = "<<appChildObjKey>>";             // Application Child Obj Key Property Name
    final static String cwChildObjKey           = "<<cwChildObjKey>>";              // Generic Child Obj Key Property Name

    final static String appForObjKey            = "<<appForObjKey>>";               // Application Foreign Key Property Name
    final static String cwForObjKey             = "<<cwForObjKey>>";                // Generic Foreign Key Property Name

    /**
     * Names the property on the foreign object that carries the app foreign key for lookups.
     */
    final static String appKeyInForObj          = "ObjectId";                       // Application Key Property in Foreign Obj
    final static String cwKeyInForObj           = "<<ObjectId>>";                   // Generic Key Property in Foreign Obj

    final static String appChildBOName          = "<<appChildBOName>>";             // Application Child Object Type
    final static String cwChildBOName           = "<<cwChildBOName>>";              // Generic Child Object Type

    final static String foreignAppBOName        = "<<foreignAppBOName>>";           // Application Foreign Key Obj Type Name
    final static String foreignCwBOName         = "<<foreignCwBOName>>";            // Generic Foreign Key Obj Type Name

    static CxExecutionContext exeContext   = null;                                  // Execution context
    static MapExeContext      mapContext   = null;                                  // Map execution context taken from the execution context

    /**
     * These fields are class-wide and are overwritten by setup, the dispatchers and the composite
     * code. They always hold the last value set.
     */
    static String currentVerb = null;                                               // current verb from app bo
    static String currentInitiator = null;                                          // Who called these methods

    final static String objeventid              = "ObjectEventId";                  // Property used to match generic and application child objects

    /*
     * Setup method caches the two busobj array in a static obj
     * to decrease the number of lookups.  Also caches verb of top BO so
     * children can have verbs assigned.
     *
     * The MapExeContext is stashed in the mapContext class variable for
     * use in the maintanence methods.
     */
    public static void setup( CxExecutionContext exec, BusObj app, BusObj cw){
        exeContext = exec;
        // Every maintain method reads the initiator from mapContext, so setup must run before any
        // of them.
        mapContext = (MapExeContext)exeContext.getContext("MAPCONTEXT");
        appBO = app;
        cwBO  = cw;

        try{
            // If a lookup throws, the rest of this block is skipped. Any field not yet assigned
            // keeps its value from the previous call, since these fields are static.
            cwBOChildren = cwBO.get(cwChildBOName);
            appBOChildren = appBO.get(appChildBOName);
        }
        catch(CollaborationException ce){
        }

        // currentVerb starts as the top-level app verb. The composite methods later replace it
        // with each child's verb.
        currentVerb = app.getVerb();
    }

    /*
      * This method is to be called in by the main collab method
      * before any operations are done on any of the children.
      *
      *
      * For a one-level simple identity relationship, the Generic BO
      * maintains a property for the gen_id.
      *
      * To set up the simple identity relationship calls to this method
      * are placed before each verb case to set the gen_id in the cw bo
      * on subscription deliver, or to get and set the gen_id in the
      * app bo on consume.
      *
      * The first argument tells whether the call comes from the composite
      * handling, the second is the index of the current child on the generic
      * bo (or -1), used to read the child key on delivery.
      *
      * This setup may need to be adjusted based on your application.
      */
   public static void maintainSimpleIdentityRelationship_Sample( boolean fromComposite, int genericInstanceId ) throws RelationshipRuntimeException{

        // Initiators outside these four leave both objects unchanged. The two sets do not overlap,
        // so at most one branch runs.
        currentInitiator = mapContext.getInitiator();

       if( currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")||currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")){
           maintainSimpleIdentityRelOnSubDel(fromComposite, genericInstanceId);
       }

       if( currentInitiator.equalsIgnoreCase("CONSUME") || currentInitiator.equalsIgnoreCase("ACCESS_RETURN_REQUEST")){
           maintainSimpleIdentityRelOnConsume(fromComposite);
       }
    }

    /**
     * instanceId stays -1 when no instance is found or a lookup fails, and that -1 is still
     * written into the generic key.
     */
    public static void maintainSimpleIdentityRelOnSubDel( boolean fromComposite, int genericInstanceId ) throws RelationshipRuntimeException{

        int instanceId = -1;
        int[] instanceIds;

      if( currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")){
          // assuming subscription delivery from the business object array level.

          if( currentVerb.equalsIgnoreCase("Create")){
              try{
                  // A duplicate identity entry means the app object is already related, so its
                  // existing instance id is used instead of a new one.
                  instanceId =  Relationship.create(RELNAME, APP_PARTNAME, appBO);
              }
              catch(RelationshipRuntimeDuplicateIdentityEntryException re){
                  instanceId = re.getInstanceId();
              }
          }

          if( currentVerb.equalsIgnoreCase("Update")){
                  // Try a retrieve first, create the relationship if none exists.
                  try{
                      // Update creates the relationship when none exists, so a first Update
                      // behaves like Create. A lookup failure leaves -1.
                      instanceIds = Relationship.retrieveInstances(RELNAME, APP_PARTNAME, appBO);
                      if( instanceIds.length == 0 ){
                          instanceId = Relationship.create(RELNAME, APP_PARTNAME, appBO);
                      }
                      else{
                          // When there are several instances, only the first is used.
                          instanceId = instanceIds[0];
                      }
                  }
                  catch (RelationshipRuntimeException re){
                  }
          }

          if( currentVerb.equalsIgnoreCase("Delete")){
                   try{
                       // The id is read before the participant is deactivated, so the generic key
                       // can still carry it on Delete.
                       instanceIds = Relationship.retrieveInstances(RELNAME, APP_PARTNAME, appBO);

                       if (instanceIds.length >= 1)
                       {
                           instanceId = instanceIds[0];
                       }

                       Relationship.deactivateParticipant(RELNAME, APP_PARTNAME, appBO);
                   }
                  catch (RelationshipRuntimeException re){
                  }
          }

          try
          {
              // In composite mode cwBO holds the current child, so the id goes to the child key;
              // otherwise it goes to the top-level key. Verbs other than Create, Update and Delete
              // write -1.
              if( fromComposite ){
                  cwBO.setWithCreate(cwChildObjKey, instanceId);
              }
              else{
                  cwBO.setWithCreate(cwObjKey, instanceId);
              }
          }
          catch (CollaborationException ce)
          {
          }
         return;
      }

      if( currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")){

          BusObj genbo = mapContext.getGenericBO();

          // Without a generic object from the map, the id comes from the app object's existing
          // relationship. Create skips this and keeps -1.
          if ((genbo == null) && !currentVerb.equalsIgnoreCase("Create"))
          {
              try
              {
                  instanceIds = Relationship.retrieveInstances(RELNAME, APP_PARTNAME, appBO);
                  if (instanceIds.length >= 1)
                  {
                      instanceId = instanceIds[0];
                  }
              }
              catch (RelationshipRuntimeException re)
              {
              }
          }


          if (genbo != null)
          {
              String genIDStr = null;
              try
              {
                  if( fromComposite && genericInstanceId != -1 ){
                    // The path is literal text and must stay in step with cwChildBOName and
                    // cwChildObjKey. Index 2 gives "<<cwChildBOName>>[2].<<cwChildObjKey>>".
                    genIDStr = (String)genbo.get("<<cwChildBOName>>[" + genericInstanceId +"].<<cwChildObjKey>>");
                  }
                  else{
                    genIDStr = (String)genbo.get(cwObjKey);
                  }
              }
              catch (CollaborationException ce)
              {
              }
              try
              {
                  // A null or non-numeric key throws NumberFormatException and leaves instanceId
                  // as it was.
                  instanceId = Integer.parseInt(genIDStr);
              }
              catch (NumberFormatException badNum_e)
              {
              }
          }

          if( currentVerb.equalsIgnoreCase("Create")){
              try{
                // Create adds the app object to the instance read from the generic object. On a
                // duplicate entry, the parsed id is kept.
                instanceId = Relationship.addParticipant(RELNAME, APP_PARTNAME, instanceId, appBO);
              }
              catch(RelationshipRuntimeDuplicateIdentityEntryException rrdiee){
              }
          }

          if( currentVerb.equalsIgnoreCase("Delete")){
              // Unlike the subscription branch, a failure here is not caught. The key write below
              // is skipped and the exception reaches the caller.
              Relationship.deactivateParticipant(RELNAME, APP_PARTNAME, appBO);
          }

          try
          {
              if( fromComposite ){
                  cwBO.setWithCreate(cwChildObjKey, instanceId);
              }
              else{
                  cwBO.setWithCreate(cwObjKey, instanceId);
              }
          }
          catch (CollaborationException ce)
          {
          }

         return;

      }
   }

    /*
    * For a one-level simple relationship on consume, need to get the gen_id,
    * query for the instance and set the app_key with this value.
    */
    public static void maintainSimpleIdentityRelOnConsume( boolean fromComposite ){

        //assuming Consume from BO array level.
        int instanceId = -1;
        String genIDStr = null;

        try{
            if( fromComposite ){  // From Composite branch, the gen key is on the child.
                // In composite mode cwBO holds a copy of the current child, so the key is read
                // from the child key property.
                genIDStr = (String)cwBO.get(cwChildObjKey);
            }
            else{           // From Simple branch, only need the gen key on the top bo.
                genIDStr = (String)cwBO.get(cwObjKey);
            }
        }
        catch(CollaborationException ce){
        }

        try{
            // A missing or non-numeric key leaves -1, which is then passed to the participant
            // lookup.
            instanceId = Integer.parseInt(genIDStr);
        }
        catch (NumberFormatException badNum_e){
        }

        // Only these verbs copy the app key back; Create leaves appBO untouched.
        if(     ( currentVerb.equalsIgnoreCase("Update")||currentVerb.equalsIgnoreCase("Delete")||currentVerb.equalsIgnoreCase("Retrieve") )    ){
            try{
                BusObj out;
                Participant[] participants = Relationship.retrieveParticipants(RELNAME, APP_PARTNAME, instanceId);

                if( participants.length > 0 ){
                    out = participants[0].getBusObj();
                    try{
                        if( fromComposite ){
                            // Copies the key from the first child of the stored participant into
                            // appBO's first child, the slot the composite code swaps the current
                            // child into.
                            appBO.setWithCreate(appChildBOName + "[0]." + appChildObjKey, out.get(appChildBOName + "[0]." + appChildObjKey));
                        }
                        else{
                            appBO.setWithCreate(appObjKey, out.get(appObjKey));
                        }
                    }
                    catch(CollaborationException ce){
                    }
                }
            }
            catch(RelationshipRuntimeException re){
            }
        }
    }

    /*
      * This method is to be called in by the main collab method
      * before any operations are done on any of the children.
      *
      *
      * For a one-level Composite Relationship, the code enters through the
      * appropriate verb case & handles the composite behavior if necessary
      * calling the appropriate lower level methods, then calls the
      * maintainSimpleIdentityRelationship method.
      *
      * This relationship method handles composite relationship calls for
      * subscription delivery and consume from the Array level.
      */
   public static void maintainCompositeRelationship_Sample() throws RelationshipRuntimeException{

       BusObj[] genChildren = null;

       currentInitiator = mapContext.getInitiator();

       // Normalizes the generic children to an array. If cwBOChildren is neither type, genChildren
       // stays null, and the child paths below need it non-null.
       if( cwBOChildren instanceof BusObj){             // cwBOChildren gotten in the setup method.
           genChildren = new BusObj[1];
           genChildren[0] = (BusObj)cwBOChildren;
       }
       else if(cwBOChildren instanceof BusObjArray){
          try{
               genChildren = ((BusObjArray)cwBOChildren).getElements();
           }
           catch(CollaborationException ce){
           }
       }

        if(appBOChildren instanceof BusObj){

            // With a single child, consume tags both sides with the connector name plus "_1", for
            // example "Conn_1". The array branch numbers from "_0" instead.
            if( currentInitiator.equalsIgnoreCase("CONSUME") ){        // Tag the single child on both sides with the same event id.
                String connectorName = mapContext.getConnName();
                try{
                    genChildren[0].setWithCreate(objeventid, connectorName+"_1");
                    ((BusObj)appBOChildren).setWithCreate(objeventid, connectorName+"_1");
                }
                catch(CollaborationException ce){
                }
            }

            // cwBO is overwritten by the child copy below. The top level is therefore copied aside
            // with its verb and copied back once the simple code has run.
            BusObj saveCwBO = null;
            // Save the generic top level so we can restore it afterwards.
            try{
                saveCwBO = new BusObj(cwObjName);
                saveCwBO.copy(cwBO);
                saveCwBO.setVerb(cwBO.getVerb());
            }
            catch(CollaborationException ce){
            }

            try{
                //////   Child Level
                cwBO.copy(genChildren[0]);
            }
            catch(CollaborationException ce){
            }

            // From here on, appBO's verb and currentVerb are the child's verb. They are not set
            // back to the parent verb.
            try{
                appBO.setVerb(((BusObj)appBOChildren).getVerb());
                currentVerb = appBO.getVerb();
            }
            catch(CollaborationException ce){
            }

            // Index 0 makes the delivery path read the generic key from child [0] of the map's
            // generic object. Other initiators pass -1.
            try{
                if ( currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ"))
                {
                    maintainSimpleIdentityRelationship_Sample(true, 0);
                }
                else
                {
                    maintainSimpleIdentityRelationship_Sample(true, -1);
                }
            }
            catch(RelationshipRuntimeException re){}

            try{
                boolean delivery = currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")||currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY");
                if( delivery ){
                    // Carry the key set on the working copy back to the generic child.
                    genChildren[0].setWithCreate(cwChildObjKey, cwBO.get(cwChildObjKey));
                }
                //   Reset the top level
                cwBO.copy( saveCwBO );
                if( delivery ){
                    cwBO.set(cwChildBOName, genChildren[0]);
                }
            }
            catch (CollaborationException ce){
            }

            return;
        }
        else if(appBOChildren instanceof BusObjArray){

            if( currentInitiator.equalsIgnoreCase("CONSUME") ){
                String connectorName = mapContext.getConnName();
                // Child i on each side is tagged with the connector name, "_" and i, for example
                // "Conn_0" and "Conn_1". The app array must have at least as many elements as the
                // generic one.
                for( int i = 0; i < genChildren.length; i++ ){
                    try{
                        genChildren[i].setWithCreate(objeventid, connectorName+ "_" + i);
                        BusObj currentAppObj = ((BusObjArray)appBOChildren).elementAt(i);
                        currentAppObj.setWithCreate(objeventid, connectorName+ "_" + i);
                    }
                    catch(CollaborationException ce){
                    }
                }

                try{
                    // Consume and DELIVERBUSOBJ pair children by event id. Any other initiator
                    // falls through to positional pairing with maintainOrder false. DELIVERBUSOBJ
                    // relies on event ids already being present on both sides.
                    maintainChildrenRelationship(genChildren, (BusObjArray)appBOChildren, true);
                }
                catch(RelationshipRuntimeException re){
                }
                catch(CollaborationException ce){
                }

                return;
           }

          if( currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")){
              try{
                  maintainChildrenRelationship(genChildren, (BusObjArray)appBOChildren, true);
              }
              catch(RelationshipRuntimeException re){
              }
              catch(CollaborationException ce){
              }

              return;
           }

           try{
               maintainChildrenRelationship(genChildren, (BusObjArray)appBOChildren, false);
           }
           catch(RelationshipRuntimeException re){
           }
           catch(CollaborationException ce){
           }
        }
    }

    /*
      *  This method is to work in conjunction with the maintainCompositeRelationship
      */

    public static void maintainChildrenRelationship(BusObj[] genChildren, BusObjArray appBOChildren, boolean maintainOrder) throws RelationshipRuntimeException,CollaborationException{

        BusObj[] origAppOrder = appBOChildren.getElements();
        int       curAppIndex = 0;
        int       curGenIndex = 0;
        // Only the first min(app, generic) children are paired. With 3 generic and 2 app children,
        // numOfObjs is 2 and the third generic child is left untouched.
        int       numOfObjs = origAppOrder.length > genChildren.length ? genChildren.length : origAppOrder.length;
        BusObj saveCwBO = new BusObj(cwObjName);
        saveCwBO.copy(cwBO);

        BusObj    saveAppBO  = new BusObj(appObjName);

        saveAppBO.copy(appBO);

        for(int curIndex = 0; curIndex < numOfObjs; curIndex++){

            if( maintainOrder ){
                // Matching by event id requires every generic child to carry objeventid, and the
                // comparison ignores case. The scan walks the app array as it is currently
                // swapped, so curAppIndex is a current position, not an original one.
                String genObjEventId = (String)genChildren[curIndex].get(objeventid);

                for( curAppIndex = 0; curAppIndex < origAppOrder.length; curAppIndex++ ){
                    String appObjEventId = (String)appBOChildren.elementAt(curAppIndex).get(objeventid);
                    if(genObjEventId.equalsIgnoreCase(appObjEventId)){
                        break;
                    }
                }

                // At this point verify what was found
                if( curAppIndex == origAppOrder.length ){
                   // This throw stops the loop for all remaining children. cwBO is rebuilt and the
                   // app children are put back in their original order first.
                   cwBO = new BusObj(cwObjName);
                   cwBO.copy( saveCwBO );
                   cwBO.set(cwChildBOName, genChildren);
                   for( int i = 0; i < origAppOrder.length; i++ ){
                       appBOChildren.setElementAt(i, origAppOrder[i]);
                   }
                   throw new RelationshipRuntimeException("Could not find a matching Object Event Id in tha application Business Object");
                }
            }
            else{
                curAppIndex = curIndex;
            }

            // cwBO is pointed at a fresh child-type object that holds a copy of the generic child.
            // The fromComposite writes to cwChildObjKey land on that copy, not on
            // genChildren[curIndex].
            cwBO = new BusObj( cwChildBOName );
            cwBO.copy(genChildren[curIndex]);

            // The simple identity code reads and writes the app key at appChildBOName[0], so the
            // matched app child is swapped into slot 0 before each call. The snapshot in
            // origAppOrder lets the order be put back afterwards.
            if( curAppIndex != 0 ){
                appBOChildren.swap( curAppIndex, 0 );
            }
            // The child's verb is pushed onto appBO and currentVerb so the simple code branches on
            // the child's verb. Neither is set back to the parent verb after the loop.
            appBO.setVerb(appBOChildren.elementAt(0).getVerb());
            currentVerb = appBO.getVerb();




            try{
                if ( currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ"))
                {
                    // curIndex is the generic child index. On DELIVERBUSOBJ it is used to read
                    // that child's key from the map's generic object; other initiators pass -1.
                    maintainSimpleIdentityRelationship_Sample(true, curIndex);
                }
                else
                {
                    maintainSimpleIdentityRelationship_Sample(true, -1);
                }
            }
            catch(RelationshipRuntimeException re){}

            // On consume, for any verb but Create, the key the simple code set at
            // appChildBOName[0] on appBO is copied onto the app child now in slot 0.
            if( !currentVerb.equalsIgnoreCase("Create") && currentInitiator.equalsIgnoreCase("CONSUME")){
                appBOChildren.elementAt(0).setWithCreate(appChildObjKey, appBO.get(appChildBOName + "[0]." + appChildObjKey));
            }

            if( currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")||currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")){
                // On both delivery initiators the key set on the working copy in cwBO is carried
                // back to the generic child, because cwBO is a separate object from
                // genChildren[curIndex].
                genChildren[curIndex].setWithCreate(cwChildObjKey, cwBO.get(cwChildObjKey));
            }
        }

        // Rebuilds the top-level generic object from the copy saved before the loop and attaches
        // the updated children. This undoes the per-child replacement of cwBO.
        cwBO = new BusObj(cwObjName);

        cwBO.copy( saveCwBO );
        cwBO.set(cwChildBOName, genChildren);

        // Each slot is written back from the snapshot taken before any swap, which undoes the
        // moves into slot 0.
        if( maintainOrder ){    //set the app children back to original order
            for( curAppIndex = 0; curAppIndex < origAppOrder.length; curAppIndex++){
                appBOChildren.setElementAt(curAppIndex, origAppOrder[curAppIndex]);
            }
        }
    }

    /*
  * For a one-level simple relationship,the Generic BO
  * maintains a new property for the gen_id.
  *
  * Put this call in the main collab method before the children
  * bo list is iterated over.
  *
  * Handles the situation where an Update Verb is returned, but you
  * only have a Create Verb. This may need to be adjusted based on your application.
  */
    public static void maintainChildVerbWSimpRel_Sample() throws CollaborationException
        {
            currentInitiator = mapContext.getInitiator();
            // ACCESS_RETURN_REQUEST is not handled here, unlike in the simple identity dispatcher.
            if( currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")||currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ"))
            {
                maintainChildVerbWSimpleRelOnSubDel();
            }
            if( currentInitiator.equalsIgnoreCase("CONSUME")){
                maintainChildVerbWSimpleRelOnConsume();
            }
        }

    public static void maintainChildVerbWSimpleRelOnSubDel() throws CollaborationException
        {
            // assuming subscription delivery from the business object array level.
            // Assumes current verb has been set correctly the original subscribed from BO AND not from the children,
            // can't do everything in one method.

            Object srcChildren = appBO.get(appChildBOName);
            BusObj[] children = null;
            int numberOfChildren=0;

            if (srcChildren instanceof BusObj)
            {
                children = new BusObj[1];
                children[0] = (BusObj)srcChildren;
                numberOfChildren = 1;
            }
            else if (srcChildren instanceof BusObjArray)
            {
                children = ((BusObjArray)srcChildren).getElements();
                numberOfChildren = children.length;
            }

            if (children != null)
            {
                // Any verb other than Update is copied to every child unchanged.
                if(!currentVerb.equalsIgnoreCase("Update"))
                {
                // Children inherit verb from the parent busobj by default.
                //In other words assign parent verb to the children, this is only for any verbs that aren't Update.
                    for (int i = 0; i < numberOfChildren; i++)
                    {
                        BusObj currentChild = children[i];
                        currentChild.setVerb(currentVerb);
                    }
                    return;
                }
                else if (currentVerb.equalsIgnoreCase("Update"))
                {
                //lets  check to see if update is a faux update or real update.
                    for (int i = 0; i < numberOfChildren; i++)
                    {
                        BusObj currentChild = children[i];

                        try
                        {
                            // Each child is looked up by itself as the participant object. No
                            // instance means Create, and one or more means Update. If the lookup
                            // throws, the child keeps its verb.
                            int[] generic_id = Relationship.retrieveInstances(RELNAME, APP_PARTNAME, currentChild);

                            if ((generic_id == null) || (generic_id.length == 0))
                            {
                                currentChild.setVerb("Create");
                            }
                            else
                            {
                                currentChild.setVerb("Update");
                            }
                        }
                        catch (RelationshipRuntimeException re)
                        {
                        }
                     }
                    return;
                }
            }
        }


    public static void maintainChildVerbWSimpleRelOnConsume() throws CollaborationException{

            // assuming consume from the business object array level.
            // Assumes current verb has been set correctly the original consumed from BO AND not from the children,
            // can't do everything in one method.

            Object srcChildren = cwBO.get(cwChildBOName);
            BusObj[] children = null;
            int numberOfChildren=0;

            if (srcChildren instanceof BusObj)
            {
                children = new BusObj[1];
                children[0] = (BusObj)srcChildren;
                numberOfChildren = 1;
            }
            else if (srcChildren instanceof BusObjArray)
            {
                children = ((BusObjArray)srcChildren).getElements();
                numberOfChildren = children.length;
            }

            if (children != null)
            {
                if (!currentVerb.equalsIgnoreCase("Update"))
                {
                    // Children inherit verb from the parent busobj by default.
                    //In other words assign parent verb to the children, this is only for any verbs that aren't Update.
                    for (int i = 0; i < numberOfChildren; i++)
                    {
                        BusObj currentChild = children[i];
                        currentChild.setVerb(currentVerb);
                    }
                    return;
                }
                else if (currentVerb.equalsIgnoreCase("Update"))
                {

                //lets  check to see if update is a faux update or real update.
                    for (int i = 0; i < numberOfChildren; i++)
                    {
                        BusObj currentChild = children[i];

                        // Each child's generic key decides its verb: no participant for that id
                        // means Create, otherwise Update. A missing or non-numeric key is looked
                        // up as -1.
                        String genIDStr = (String)currentChild.get(cwChildObjKey);
                        int instanceId = -1;
                        try
                        {
                            instanceId = Integer.parseInt(genIDStr);
                        }
                        catch (NumberFormatException badNum_e)
                        {
                        }

                        try
                        {
                            Participant[] participants = Relationship.retrieveParticipants(RELNAME, APP_PARTNAME, instanceId);

                            if( (participants == null) || (participants.length <= 0))
                            {
                                currentChild.setVerb("Create");
                            }
                            else
                            {
                                currentChild.setVerb("Update");
                            }
                        }
                        catch (RelationshipRuntimeException re)
                        {
                        }

                    }
                    return;
                }
            }
        }

    /*
      * For a one-level Composite Relationship, the App child busobj maintains
      * a new property for the gen_id.
      *
      * Put this call in the main collab method before the children
      * bo list is iterated over.
      *
      * Handles the situation where an Update Verb is sent, but you only have a
      * Create Verb.
    */

    public static void maintainChildVerbWCompRel_Sample() throws CollaborationException{

        currentInitiator = mapContext.getInitiator();

        if( currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")||currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")){
            maintainChildVerbWCompRelOnSubDel();
        }

          if( currentInitiator.equalsIgnoreCase("CONSUME")){
            maintainChildVerbWCompRelOnConsume();
        }

    }

    public static void maintainChildVerbWCompRelOnSubDel() throws CollaborationException{
        // assuming subscription delivery from the business object array level.
        // Assumes current verb has been set correctly the original subscribed from BO AND not from the children,
        // can't do everything in one method.

        Object srcChildren = appBO.get(appChildBOName);
        BusObj[] children = null;
        int numberOfChildren=0;

        if (srcChildren instanceof BusObj)
        {
            children = new BusObj[1];
            children[0] = (BusObj)srcChildren;
            numberOfChildren = 1;
        }
        else if (srcChildren instanceof BusObjArray)
        {
            children = ((BusObjArray)srcChildren).getElements();
            numberOfChildren = children.length;
        }

        if (children != null)
        {
            if(!currentVerb.equalsIgnoreCase("Update"))
            { // Children inherit verb from the parent busobj by default.  In other words assign parent verb to the children, this is only for
              //any verbs that aren't Update.
                for (int i = 0; i < numberOfChildren; i++)
                {
                    BusObj currentChild = children[i];
                    currentChild.setVerb(currentVerb);
                }
                return;
            }
            else if (currentVerb.equalsIgnoreCase("Update"))
            {
            //lets  check to see if update is a faux update or real update.
                BusObj currentParent = appBO.duplicate();

                for (int i = 0; i < numberOfChildren; i++)
                {
                    BusObj currentChild = children[i];
                    try{
                        // The composite lookup uses the duplicate of the parent holding each child
                        // in turn at slot [0], so the instance is keyed on parent plus child.
                        currentParent.set(appChildBOName+"[0]", currentChild);
                        int[] generic_id = Relationship.retrieveInstances(RELNAME, APP_PARTNAME, currentParent);

                        if( ( generic_id == null ) || ( generic_id.length == 0 ) )
                        {
                            currentChild.setVerb("Create");
                        }
                        else
                        {
                            currentChild.setVerb("Update");
                        }
                    }
                    catch( RelationshipRuntimeException re )
                    {
                    }
                }
                return;
            }


        }
    }

    public static void maintainChildVerbWCompRelOnConsume() throws CollaborationException{
                   // assuming consume from the business object array level.
            // Assumes current verb has been set correctly the original consumed from BO AND not from the children,
            // can't do everything in one method.

            Object srcChildren = cwBO.get(cwChildBOName);
            BusObj[] children = null;
            int numberOfChildren=0;

            if (srcChildren instanceof BusObj)
            {
                children = new BusObj[1];
                children[0] = (BusObj)srcChildren;
                numberOfChildren = 1;
            }
            else if (srcChildren instanceof BusObjArray)
            {
                children = ((BusObjArray)srcChildren).getElements();
                numberOfChildren = children.length;
            }

            if (children != null)
            {
                if (!currentVerb.equalsIgnoreCase("Update"))
                { //Children inherit verb from the parent busobj by default.  In other words assign parent verb to the children,
                  //this is only for any verbs that aren't Update.
                    for (int i = 0; i < numberOfChildren; i++)
                    {
                        BusObj currentChild = children[i];
                        currentChild.setVerb(currentVerb);
                    }
                    return;
                }
                else if (currentVerb.equalsIgnoreCase("Update"))
                {
                //lets  check to see if update is a faux update or real update.
                    for (int i = 0; i < numberOfChildren; i++)
                    {
                        BusObj currentChild = children[i];
                        // Same rule as the simple case: no participant for the child's generic id
                        // means Create, and a missing or non-numeric key is looked up as -1.
                        String genIDStr = (String)currentChild.get(cwChildObjKey);
                        int instanceId = -1;

                        try
                        {
                            instanceId = Integer.parseInt(genIDStr);
                        }
                        catch (NumberFormatException badNum_e)
                        {
                        }

                        try
                        {
                            Participant[] participants = Relationship.retrieveParticipants(RELNAME, APP_PARTNAME, instanceId);

                            if( ( participants == null ) || ( participants.length <= 0 ) )
                            {
                                currentChild.setVerb("Create");
                            }
                            else
                            {
                                currentChild.setVerb("Update");
                            }
                        }
                        catch (RelationshipRuntimeException re)
                        {
                        }
                    }
                    return;
                }
            }
        }

   /*
     * Begin Foreign Key Lookup Code Samples.
     *
     * To set up the foreign key lookup you call the foreignKeyLookup_Sample
     * method before the object mapping takes place.
     *
     * This code assumes that lookup will be keyed off ObjectId, if this
     * is not true change the variable appKeyInForObj OR alter this
     * sample.
    */
    public static void foreignKeyLookup_Sample() throws CollaborationException{

          currentInitiator = mapContext.getInitiator();

          if( currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")||currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")){
              foreignKeyLookupOnSubDel();
          }
          if( currentInitiator.equalsIgnoreCase("CONSUME") ){
              foreignKeyLookupOnConsume();
          }
      }

    public static void foreignKeyLookupOnSubDel() throws CollaborationException{


        // A new foreign object is built on each call. Its appKeyInForObj property takes appBO's
        // foreign key, so the lookup is made on the foreign object, not on appBO.
        foreignAppBO = new BusObj(foreignAppBOName);

        // copy the current verb to the foreign app bo.
        foreignAppBO.setVerb(currentVerb);

        // Copy the app foreign key value to the foreign app bo
        foreignAppBO.setWithCreate(appKeyInForObj, appBO.get(appForObjKey));

        try{
            //  Do the relationship lookup using the current method from the api.
            int[] genIds = Relationship.retrieveInstances(RELNAME, APP_PARTNAME, foreignAppBO);

            if( genIds != null && genIds.length > 0 )
                {
                // The first generic id is stored as its decimal string. With no match, cwForObjKey
                // is left as it was.
                cwBO.setWithCreate(cwForObjKey, Integer.toString(genIds[0]));
            }
        }
        catch( RelationshipRuntimeException re ){
        }
    }



    public static void foreignKeyLookupOnConsume() throws CollaborationException{
        // A missing or non-numeric foreign key becomes -1 before the participant lookup.
        String genIDStr = cwBO.getString(cwForObjKey);

        int instanceId = -1;

        try
        {
            instanceId = Integer.parseInt(genIDStr);
        }
        catch (NumberFormatException badNum_e)
        {
        }

        try{
            BusObj foreignBO;
            Participant[] participants = Relationship.retrieveParticipants(RELNAME, APP_PARTNAME, instanceId);

            if((participants != null)&&(participants.length > 0))
            {
                foreignBO = participants[0].getBusObj();
                // The foreign key is taken from appKeyInForObj on the first stored participant.
                // With no participant, the app foreign key is left unchanged.
                appBO.setWithCreate(appForObjKey, foreignBO.get(appKeyInForObj));
            }
        }
        catch(RelationshipRuntimeException re)
        {
        }
    }

    /*
      * Begin Foreign Key Xref lookup /maintenance Code Samples.
      *
      * To set up the foreign key cross reference you call the foreignKeyXref_Sample
      * method before the object mapping takes place.
      *
      * This code assumes that lookup will be keyed off ObjectId, if this
      * is not true change the variable appKeyInForObj OR alter this
      * sample.
      *
    */
    public static void foreignKeyXref_Sample() throws CollaborationException{

        currentInitiator = mapContext.getInitiator();

        if( currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")||currentInitiator.equalsIgnoreCase("DELIVERBUSOBJ")){
            foreignKeyXrefOnSubDel();
        }
        if( currentInitiator.equalsIgnoreCase("CONSUME") ){
            foreignKeyXrefOnConsume();
        }
    }


    public static void foreignKeyXrefOnSubDel() throws CollaborationException{

        foreignAppBO = new BusObj(foreignAppBOName);

        // copy the current verb to the foreign app bo.
        foreignAppBO.setVerb(currentVerb);

        // Copy the app foreign key value to the foreign app bo
        foreignAppBO.setWithCreate(appKeyInForObj, appBO.get(appForObjKey));

        try{

            //  Do the relationship lookup using the current method from the api.

            int[] genIds = Relationship.retrieveInstances(RELNAME, APP_PARTNAME, foreignAppBO);

            // Only SUBSCRIPTION_DELIVERY with Create or Update adds a missing cross reference.
            // DELIVERBUSOBJ and other verbs only look it up.
            if( genIds != null && genIds.length > 0 )
            {
                cwBO.setWithCreate(cwForObjKey, Integer.toString(genIds[0]));
            }
            else if( currentInitiator.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")&&(currentVerb.equalsIgnoreCase("Create") || currentVerb.equalsIgnoreCase("Update")))
            {
                // No cross reference yet, add the foreign object as a participant.
                int gen_id = Relationship.addParticipant(RELNAME, APP_PARTNAME, foreignAppBO);

                // Only a positive id is written, and it is set as an int, whereas the found branch
                // stores a string.
                if( gen_id > 0 )
                {
                    cwBO.setWithCreate(cwForObjKey, gen_id);
                }

                return;
            }

        }
        catch(RelationshipRuntimeException re){
        }
    }

    public static void foreignKeyXrefOnConsume() throws CollaborationException{

        // A missing or non-numeric foreign key becomes -1 before the participant lookup.
        String genIDStr = cwBO.getString(cwForObjKey);

        int instanceId = -1;

        try
        {
            instanceId = Integer.parseInt(genIDStr);
        }
        catch (NumberFormatException badNum_e)
        {
        }

        try{
            BusObj foreignBO;
            Participant[] participants = Relationship.retrieveParticipants(RELNAME, APP_PARTNAME, instanceId);

            if ((participants != null) && (participants.length > 0))
            {
                foreignBO = participants[0].getBusObj();

                // The foreign key is taken from appKeyInForObj on the first stored participant.
                // With no participant, the app foreign key is left unchanged.
                appBO.setWithCreate(appForObjKey, foreignBO.get(appKeyInForObj));
            }
        }
        catch(RelationshipRuntimeException re)
        {
        }
    }

    /* End Foreign Key Lookup Code Samples */

}
