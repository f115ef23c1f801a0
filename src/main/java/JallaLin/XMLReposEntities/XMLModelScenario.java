package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelScenario;

import Server.RepositoryServices.ReposScenario;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.HashMap;

/**
 * The XMLModelScenario is an implementation of the XMLBaseProcessor
 * that processes a ModelScenario XML node.
 * <br>
 * ModelScenario is essentially a wrapper for any Diagram(s) that the repository
 * contains.  Each Diagram child tag is handled by an instance of the
 * XMLModelDiagram class.
 */  
public class XMLModelScenario extends XMLBaseProcessor 
{
  //
  //------------------------- MEMBER VARIABLES -----------------------------------
  //
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";
    
    private static final String[] CHILD_TAG_NAMES = {"Diagram"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelDiagram"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
  
    private ModelScenario m_modelScenario;
    //
    //--------------------------- METHODS ------------------------------------------
    //
    /**
    * XMLModelScenario constructor.
    */
    public XMLModelScenario() 
    {
        super(m_processorFactory, null); 
    }
    
    public void open() throws InterchangeExceptions
    {
        // The incoming delegate must be a ReposScenario. The empty ModelScenario it creates
        // becomes this handler's delegate through the getDelegate override, replacing the
        // ReposScenario.
        ReposScenario reposScenario = (ReposScenario)super.getDelegate();  
        m_modelScenario = reposScenario.createEmptyModelScenario(); 
        
        //  Start the scenario with a fresh, empty context.
        this.setContext(new HashMap());
    }

    public Object getDelegate() 
    {
        return m_modelScenario;
    }     

    public void removeDelegate() 
    {
        // Own reference is cleared before the base class, so getDelegate returns null afterwards.
        m_modelScenario = null;
        super.removeDelegate();
    } 
 }
