/*
 * Runs two manual checks and prints their results to standard output; main runs test before
 * testLoadDB. test decodes two small inline definition texts into component sets and builds a
 * referential integrity analysis over them. It then prints the merged components, the dependents
 * of F, the missing prerequisites of B, the incomplete components and all missing prerequisites.
 * testLoadDB compares the repository's component set with the set decoded from RepoContent using
 * ComponentSetDiff.
 */
package Zenlalor.metadata.analysis;

import Server.metadata.analysis.ReferentialIntegrityAnalysis;
import Server.metadata.components.ComponentSet;

import java.util.Set;

public class AnalysisTest {

  public static void main(String[] args) throws Exception {
      AnalysisTest analysisTest = new AnalysisTest();
      analysisTest.test();
      
      analysisTest.testLoadDB();
  }
  
  public void testLoadDB() throws Exception {
          // This set is the first argument to diff, so entries found only here are reported as
          // Missing and entries found only in the content definition as Additional.
          ComponentSet componentsDBRepo = ComponentSet.home.newRepositoryComponentSet();
          ComponentSet componentsContentDef = new RepoContent().getComponents();
          
          ComponentSetDiff difftool = new ComponentSetDiff();
          difftool.diff(componentsDBRepo, componentsContentDef);
  }
  
  final ComponentUtil util = new ComponentUtil();
   
  public void test() throws Exception {
      // Each line holds a "type name" pair, optionally followed by ", type name" for a direct
      // prerequisite; "A A, D D" makes D a prerequisite of A.
      String repositorydef = getRepositoryComponentDef();
      String incrementdef = getIncrementComponentDef();
      
      Set repository = util.getArtifacts(repositorydef);
      Set increment = util.getArtifacts(incrementdef);
      ReferentialIntegrityAnalysis analysis = ReferentialIntegrityAnalysis.manager.newAnalysis(repository, increment);
      
      util.printComponents(analysis);
      
      //dependents
      String name = "F";
      String type = "F";
      util.printAllDependents(analysis, name, type);
      //missing in increment
      name = "B";
      type = "B";
      // In the repository text B lists L as a prerequisite, and L has no line of its own in either
      // text.
      Set missingPrereqs = analysis.getAllMissingPrerequisites(name, type);
      util.printShallowToOutput("Missing prerequisites of <"+type+":"+name+">", missingPrereqs.iterator());
  
  
      //incomplete
      util.printShallowToOutput("Incomplete components", analysis.getIncompleteArtifacts().iterator());
   
      //missing in repository
      util.printMissingPrerequisites(analysis);
   }
  
  private String getRepositoryComponentDef() {
      return "A A        \n" +
      "A A, D D   \n" +     
      "A A, G G   \n" +     
      "D D        \n" +     
      "G G        \n" +     
      "G G, F F   \n" +     
      "G G, K K   \n" +     
      "D D, E E   \n" +     
      "D D, F F   \n" +     
      "F F        \n" +     
      "B B        \n" +     
      "B B, G G   \n" +     
      "B B, L L   \n";
  }
  
  /**
   * C lists D, which only the repository defines, and L; K is defined here while G in the
   * repository lists it.
   */
  private String getIncrementComponentDef() {
      return "C C        \n" + 
             "C C, L L   \n" + 
             "C C, D D   \n" + 
             "K K        \n";
  }
  
}
