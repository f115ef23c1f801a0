package Samples.AutoTestConnector.Testlogic;

//////////////////////////////////////////////////////////////////////////

/**
 * A basic flow validator which validates the business object semantics using
 * a semantic array. It validates Create, Update and Delete for a SimpleBO. 
 */
public class BasicFlowValidator extends SingleBOValidator
{
   private static final String BOName = "SimpleBO";

   /**
    * Expects Create, Update and Delete on SimpleBO, added in that order.
    */
   protected void setUpSemantics()
   {
      addAStepToSemantic(BOName, "Create");
      addAStepToSemantic(BOName, "Update");
      addAStepToSemantic(BOName, "Delete");
   }

}
