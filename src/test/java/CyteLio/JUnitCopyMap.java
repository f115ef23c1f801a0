package CyteLio;

import Collaboration.BusObj;

import DLM.BaseDLM;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;

/**
 * The map class that Server.InterchangeServerStartTest stores as native map JUnitCopyMap (class
 * path CyteLio): its one method returns a copy of the JUnitCustomer it is given with a marked name.
 */
public class JUnitCopyMap extends BaseDLM
{
    public JUnitCopyMap() throws RunTimeEntityException
    {
        super();
    }

    public Object[] executeMethod(String methodName, Object[] input, CxExecutionContext context)
        throws RunTimeEntityException
    {
        BusObj source = (BusObj) input[0];
        BusObj copy = source.duplicate();
        copy.set("Name", source.getString("Name") + " mapped");
        return new BusObj[] {copy};
    }
}
