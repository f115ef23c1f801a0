package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;

import java.util.ArrayList;

public class SingleBOValidator implements ICollabValidator {
    protected ArrayList semantics;
    protected int stepNumber = 0;
    protected int status;
    protected String testcasename;
    
    public SingleBOValidator() {
        semantics = new ArrayList();
    }
    
    
    public void setUpSemantics(ArrayList semantics) {
        this.semantics = semantics;
    }
    
    protected void addAStepToSemantic(String name, String verb) {
        semantics.add(new SemanticStep(name, verb, ""));
    }
    
    /**
     * Checks bo against the next expected step, and stepNumber advances even on a mismatch.
     * Returns SUCCESS_FINISHED when the last step matches, SUCCESS_CONTINUE for an earlier match, and
     * FAILURE for a mismatch or once all steps are used.
     */
    public synchronized int validate(BusinessObjectInterface bo) {
        if(stepNumber == semantics.size()) {
            return setStatus(FAILURE);
        }
        SemanticStep currentStep = (SemanticStep)semantics.get(stepNumber ++);    
        
        String receivedVerb = bo.getVerb().trim();
        String expectedVerb = currentStep.getVerb().trim();
        String receivedBOName = bo.getName().trim();
        String expectedBOName = currentStep.getBOName().trim();

        if((receivedVerb.equals(expectedVerb) && receivedBOName.equals(expectedBOName))) {
            if(isAtTheEnd()) {
                return setStatus(SUCCESS_FINISHED);
            } else 
                return setStatus(SUCCESS_CONTINUE);
        }
        return setStatus(FAILURE);
    }
    
    public int validate(BusinessObjectInterface bo,String testcasename) {
        return 0;
    }
    
    public boolean isAtTheEnd(){
        return stepNumber >= semantics.size();
    }
    
    /**
     * Once status is FAILURE it stays FAILURE, although the new value is still returned to the caller.
     */
    protected int setStatus(int status) {
        if(this.status == FAILURE)
            return status;
        this.status = status;
        return status;
    }
    
    
    public int getStatus() {
        return status;
    }
}
