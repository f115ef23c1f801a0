/*
 * Holds the flow control message codes and, in the nested GetEx class, builds message objects for
 * them through CxContext.msgs.generateMsg. Callers pick getErr or getWarn, which differ only in
 * the severity they pass, and supply a code plus an optional array of text parameters for the
 * message.
 */
package FlowControl;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;

/**
 * Flow control message codes and helpers to build messages.
 */
public interface FCSErrList
{
   final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";
   /**
    * Each code is 46000 plus its suffix, so FCS_ERROR_11 is 46011 and FCS_ERROR_25 is 46025.
    */
   final static int FCS_ERROR_1 = 46001;
   final static int FCS_ERROR_2 = 46002;
   final static int FCS_ERROR_3 = 46003;
   final static int FCS_ERROR_4 = 46004;
   final static int FCS_ERROR_5 = 46005;
   final static int FCS_ERROR_6 = 46006;
   final static int FCS_ERROR_7 = 46007;
   final static int FCS_ERROR_8 = 46008;
   final static int FCS_ERROR_9 = 46009;
   final static int FCS_ERROR_10 = 46010;
   final static int FCS_ERROR_11 = 46011;
   final static int FCS_ERROR_12 = 46012;
   final static int FCS_ERROR_13 = 46013;
   final static int FCS_ERROR_14 = 46014;
   final static int FCS_ERROR_15 = 46015;
   final static int FCS_ERROR_16 = 46016;
   final static int FCS_ERROR_17 = 46017;
   final static int FCS_ERROR_18 = 46018;
   final static int FCS_ERROR_19 = 46019;
   final static int FCS_ERROR_20 = 46020;
   final static int FCS_ERROR_21 = 46021;
   final static int FCS_ERROR_22 = 46022;
   final static int FCS_ERROR_23 = 46023;
   final static int FCS_ERROR_24 = 46024;
   final static int FCS_ERROR_25 = 46025;

   
    static class GetEx
    {
       /**
        * Builds the message with severity 6, while getWarn passes severity 1.
        */
       public static CxExceptionObject getErr(int errcode, String[] params)
       {
           return getErr(errcode, 6, params);
       }
        
       public static CxExceptionObject getWarn(int errcode, String[] params)
       {
           return getErr(errcode, 1, params);
       }
      
       /**
        * Chooses the generateMsg overload by array length: one, two or three entries are passed on
        * as parameters, while a null, empty or longer array gives the message with no parameters,
        * so a four-entry array passes none.
        */
       private static CxExceptionObject  getErr(int errcode, int severity, String[] params)
       {
           CxExceptionObject ex = null;
          
           if(params==null)
               ex= CxContext.msgs.generateMsg(errcode, severity);
           else if(params.length==1)
               ex= CxContext.msgs.generateMsg(errcode, severity, params[0]);
           else if(params.length==2)
               ex= CxContext.msgs.generateMsg(errcode, severity, params[0], params[1]);
           else if(params.length==3)
               ex= CxContext.msgs.generateMsg(errcode, severity, params[0], params[1], params[2]);
           else
               ex= CxContext.msgs.generateMsg(errcode, severity);
             
           return ex;
       }
    }
}
