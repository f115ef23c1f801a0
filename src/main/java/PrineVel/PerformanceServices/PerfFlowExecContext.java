/*
 * Carries one timing sample of a flow component: start and end times, a computed value, the
 * component name, a statistics-type key and a sample counter. The session folds these samples into
 * its monitor tree. deserialise rebuilds samples from the strings that connector agents send,
 * filling only component, key and value.
 */
package PrineVel.PerformanceServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Messaging.CwConnectorMonitorInfo;

import java.util.StringTokenizer;

/**
 * PerfFlowExecContext holds the execution context of a flow for Performance Monitoring
*/
public class PerfFlowExecContext
{
    
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";
    private long MonitorStartExecDateTime;
    public String componentName;
    private long MonitorEndExecDateTime;
    /**
     * The sample's value; calculateValueOfMonitor sets it to the elapsed time, and deserialise
     * sets it to the parsed number.
     */
    public long MonitorValue = 0;

    public String Key = null;
    /**
     * Extra sample count read through getCount; neither the constructor nor clear resets it.
     */
    public long counter = 0;
    
    public PerfFlowExecContext()
    {
        super();
        MonitorStartExecDateTime = 0;
        componentName = null;
        MonitorEndExecDateTime = 0;
        MonitorValue= 0;
        Key = null;
    
      
    }
  
    // resets the times, the value, the component name and the key
    public void clear()
    {
        MonitorStartExecDateTime = 0;
        componentName = null;
        MonitorEndExecDateTime = 0;
        MonitorValue = 0;
        Key = null;
    }
    public long  getValueOfMonitor()
    {
        return MonitorValue;
    }
    
    /**
     * With start 1000 and end 1250 the value becomes 250. A zero start forces 0 and prints the key
     * to standard error, and a difference of zero or less leaves the previous value in place.
     */
    public void  calculateValueOfMonitor()
    {
        if (MonitorStartExecDateTime == 0) {
            MonitorValue = 0;
            System.err.println("ignored monitor for a zero value is" +Key);
        } else {
        long myValue = MonitorEndExecDateTime - MonitorStartExecDateTime;;
        if (myValue > 0) {
            MonitorValue = 0;   
            MonitorValue = myValue + MonitorValue;
        }
        }  
    }

    
    
    public void  setMonitorStartExecDateTime(long startTime)
    {
        MonitorStartExecDateTime = startTime;
    }
    public void  setMonitorEndExecDateTime(long endTime)
    {
        MonitorEndExecDateTime = endTime;
    }


    public String getStatisticsType()
    {
        return Key;
    }
   
    public void setComponentName(String componentName)
    {
        this.componentName = componentName;
    }
    
    public void setKey(String Key)
    {
        this.Key = Key; 
    }

    
    /**
    *Decompose the serialized data back into the Objects 
    */
    
    public  static CxVector deserialise(CwConnectorMonitorInfo[] agentMonitorInfo )throws PerfMonitorException
    {
        PerfFlowExecContext perfObject = new PerfFlowExecContext();
        CxVector perfObjectVector = new CxVector();
        
        try
        {    
            for (int i =0; i<agentMonitorInfo.length; i++)  
            {
                // Splits on '#', space and '~' alike and takes tokens three at a time as
                // component, key and value, so "CompA#Time~42" gives CompA, Time and 42. A token
                // count not divisible by three, or a value outside int range, fails the whole
                // array with a PerfMonitorException (message 88) and discards samples already
                // parsed.
                StringTokenizer st = new StringTokenizer(agentMonitorInfo[i].getAgentMonitor(),"# ~" , false);
                while(st.hasMoreTokens())
                {    
                    perfObject.componentName = st.nextToken();
                    perfObject.Key = st.nextToken();
                    Integer temp =  new Integer(Integer.parseInt(st.nextToken()));
                    perfObject.MonitorValue = temp.longValue();
                    perfObjectVector.addElement(perfObject);
                    // A fresh object after each add keeps the vector's entries distinct.
                    perfObject = new PerfFlowExecContext();
                }
            }
        }    
        catch(NumberFormatException e)
        {
            throw new PerfMonitorException(CxContext.msgs.generateMsg(88,6, e.toString()));
        }
        catch(Throwable ex)
        {
            throw new PerfMonitorException(CxContext.msgs.generateMsg(88,6, ex.toString()));
        }
        return perfObjectVector;
    }
        
    public long getStartMonitorTime()
    {
        return MonitorStartExecDateTime;
    }

    public long getEndMonitorTime()
    {
        return MonitorEndExecDateTime;
    }

    public void setMonitorValue ( long value)
    {
         MonitorValue = value;
    }

    public void incCount()
    {
        counter++;
    }

    public long getCount()
    {
        return counter;
    }
}// EOF
