/*
 * Holds a fixed definition text of components and their direct prerequisites and turns it into a
 * ComponentSet. getComponents decodes the text with a fresh TestDecoder and wraps the decoded
 * sorted set through ComponentSet.home.newComponentSet. AnalysisTest.testLoadDB compares the
 * resulting set with the repository's component set.
 */
package Zenlalor.metadata.analysis;

import Server.metadata.components.ComponentSet;

public class RepoContent {
    
    /**
     * Each line names a component as "type name", and an optional second pair after the comma is
     * one direct prerequisite. The decoder splits on tabs, spaces and commas, so the padding at
     * line ends is ignored. Lines sharing a first pair add prerequisites to one component;
     * BusinessObject SimpleBO, for example, gets VerySimpleBO and VeryVerySimpleBO. A lone pair,
     * like BusinessObject VeryVerySimpleBO, declares a component with no prerequisites. The
     * Collaboration and the Template list each other, forming a cycle. Both list SimpleSourceBO
     * twice, giving two addPrerequisite calls each. Every prerequisite named here also has lines
     * of its own.
     */
    static final String componentdefs =
  "Collaboration AutoTestTransCollabObj,Template AutoTestTransCollab\t\t\t\t\n" +
  "Collaboration AutoTestTransCollabObj,Connector AutoDestConnector\t\t\t\t\n" +     
  "Collaboration AutoTestTransCollabObj,Connector AutoSourceConnector\t\t\t\t\n" +     
  "Collaboration AutoTestTransCollabObj,BusinessObject SimpleBO\t\t\t\t    \n" +     
  "Collaboration AutoTestTransCollabObj,BusinessObject VerySimpleBO\t\t\t\t\n" +     
  "Collaboration AutoTestTransCollabObj,BusinessObject VeryVerySimpleBO\t\t\t\n" +     
  "Collaboration AutoTestTransCollabObj,BusinessObject SimpleDestBO\t\t\t\t\n" +     
  "Collaboration AutoTestTransCollabObj,BusinessObject SimpleSourceBO\t\t\t\t\n" +     
  "Collaboration AutoTestTransCollabObj,BusinessObject SimpleSourceBO\t\t\t\t\n" +     
  "Collaboration AutoTestTransCollabObj,Map Bo_Dest_Map\t\t\t\t            \n" +    
  "Collaboration AutoTestTransCollabObj,Map Source_Bo_Map\t\t\t\t            \n" +
  "Template AutoTestTransCollab,Collaboration AutoTestTransCollabObj\t\t\t\t\n" + 
  "Template AutoTestTransCollab,Connector AutoDestConnector\t\t\t\t        \n" +     
  "Template AutoTestTransCollab,Connector AutoSourceConnector\t\t\t\t        \n" +     
  "Template AutoTestTransCollab,BusinessObject SimpleBO\t\t\t\t            \n" +     
  "Template AutoTestTransCollab,BusinessObject SimpleDestBO\t\t\t    \t    \n" +     
  "Template AutoTestTransCollab,BusinessObject SimpleSourceBO\t\t\t\t        \n" +     
  "Template AutoTestTransCollab,BusinessObject SimpleSourceBO\t\t\t\t        \n" +     
  "Template AutoTestTransCollab,BusinessObject VerySimpleBO\t\t\t\t        \n" +     
  "Template AutoTestTransCollab,BusinessObject VeryVerySimpleBO\t\t\t\t    \n" +     
  "Template AutoTestTransCollab,Map Bo_Dest_Map\t\t\t\t                    \n" +     
  "Template AutoTestTransCollab,Map Source_Bo_Map\t\t\t\t                    \n" +     
  "Connector AutoDestConnector,BusinessObject SimpleDestBO\t\t\t\t        \n" +     
  "Connector AutoDestConnector,Map Bo_Dest_Map\t\t\t\t                    \n" +     
  "Connector AutoDestConnector,BusinessObject SimpleBO\t\t\t\t            \n" +     
  "Connector AutoDestConnector,BusinessObject VerySimpleBO\t\t\t\t        \n" +     
  "Connector AutoDestConnector,BusinessObject VeryVerySimpleBO\t\t\t\t    \n" +     
  "Connector AutoSourceConnector,BusinessObject SimpleSourceBO\t\t\t\t    \n" +     
  "Connector AutoSourceConnector,Map Source_Bo_Map\t\t\t\t                \n" +     
  "Connector AutoSourceConnector,BusinessObject SimpleBO\t\t\t\t            \n" +     
  "Connector AutoSourceConnector,BusinessObject VerySimpleBO\t\t\t\t        \n" +     
  "Connector AutoSourceConnector,BusinessObject VeryVerySimpleBO\t\t\t\t    \n" +     
  "Map Bo_Dest_Map,BusinessObject SimpleDestBO\t\t\t\t                    \n" +     
  "Map Bo_Dest_Map,BusinessObject SimpleBO\t\t\t\t                        \n" +     
  "Map Bo_Dest_Map,BusinessObject VerySimpleBO\t\t\t\t                    \n" +     
  "Map Bo_Dest_Map,BusinessObject VeryVerySimpleBO\t\t\t\t                \n" +     
  "Map Source_Bo_Map,BusinessObject SimpleSourceBO\t\t\t\t                \n" +     
  "Map Source_Bo_Map,BusinessObject SimpleBO\t\t\t\t                        \n" +     
  "Map Source_Bo_Map,BusinessObject VerySimpleBO\t\t\t\t                    \n" +     
  "Map Source_Bo_Map,BusinessObject VeryVerySimpleBO\t\t\t\t                \n" +     
  "BusinessObject SimpleBO,BusinessObject VerySimpleBO\t\t\t\t            \n" +     
  "BusinessObject SimpleBO,BusinessObject VeryVerySimpleBO\t\t\t\t        \n" +     
  "BusinessObject VerySimpleBO,BusinessObject VeryVerySimpleBO\t\t\t\t    \n" +     
  "BusinessObject VeryVerySimpleBO\t\t\t\t                                \n" +     
  "BusinessObject SimpleDestBO\t\t\t\t                                    \n" +     
  "BusinessObject SimpleSourceBO\t\t\t\t                                    \n";
    
    public ComponentSet getComponents() throws Exception {
        
        TestDecoder decoder = new TestDecoder();
        // The decoder echoes every line it reads to standard output, so each call prints the whole
        // text again.
        decoder.decode(componentdefs);
        
        return ComponentSet.home.newComponentSet(decoder.getComponents());
    }

}
