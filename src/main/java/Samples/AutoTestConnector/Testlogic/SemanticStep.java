/*
 * Holds one expected step of a test sequence: a business object name, a verb and a test case name,
 * each with a getter and setter. Equality compares only the name and the verb, so steps with the
 * same pair but different test case names are equal.
 */
package Samples.AutoTestConnector.Testlogic;

class SemanticStep {
    
    private String BOName;
    private String verb;
    private String testcasename;
    
    SemanticStep(String name, String verb, String testcasename) {
        BOName = name;
        this.verb = verb;
        this.testcasename = testcasename;
    }
    
    public String getVerb() {
        return verb;
    }
    
    public void setVerb(String verb) {
        this.verb = verb;
    }
    
    public String getBOName() {
        return BOName;
    }
    
    public void setBOName(String BOName) {
        this.BOName = BOName;
    }
    
      public String getTestCaseName() {
          return testcasename;
      }
    
      public void setTestCaseName(String testcasename) {
          this.testcasename = testcasename;
      }
    
      public boolean equals(Object step) {
          if(!(step instanceof SemanticStep)) {
              return false;
          }
          SemanticStep stepObj = (SemanticStep) step;
          if(stepObj == null) {
              return false;
          }
          
          try {
              // A null name or verb on either step makes this comparison throw, which the empty
              // catch turns into a false result.
              if(stepObj.getBOName().equals(BOName) && stepObj.getVerb().equals(verb)) 
                  return true;
          }catch(Exception e) {}
          return false;
   }
}
