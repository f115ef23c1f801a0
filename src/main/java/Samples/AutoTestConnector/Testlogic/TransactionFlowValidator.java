/*
 * Defines the SimpleBO flow as five steps on one object type, Create, Update, Delete, Update,
 * Delete, appended in that order to the inherited step list.
 */
package Samples.AutoTestConnector.Testlogic;

public class TransactionFlowValidator extends SingleBOValidator{
    
    
    private static final String BOName = "SimpleBO";
    
        
    protected void setUpSemantics() {
        addAStepToSemantic(BOName, "Create"); 
        addAStepToSemantic(BOName, "Update"); 
        addAStepToSemantic(BOName, "Delete");
        addAStepToSemantic(BOName, "Update");
        addAStepToSemantic(BOName, "Delete");
    }
    

}
