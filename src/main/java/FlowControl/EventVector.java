package FlowControl;

/**
 * Growable array of events, read from the front in batches.
 */

class EventVector
{
    Object[]                    m_data;
    int                         m_writepos;
    //capacity increment
    int                         m_capincrement;
    //Initial capacity
    int                         m_initcap;

    private final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";

	EventVector(int initcap, int capincrement)
    {
        // Storage starts empty, and the first add allocates m_initcap slots.
        m_data = new Object[0];
        
        m_capincrement=0;
        m_initcap = 0;
        
        //Set increment and inital capacity
        m_initcap = initcap;
        m_capincrement= capincrement;
        m_writepos = 0;
    }
    
	void clean()
    {
        // The empty typed array is replaced on the next add, so it does not limit what can be
        // stored later.
        m_data = new FCSEventKey[0];
        m_writepos = 0;
    }

    final void add(Object data)
    {
        if( m_data.length == m_writepos )
            expand();
        	
        m_data[m_writepos++] = data;
    }
    
    //returns null if the write position is negative
    final Object[] remove(int howmuchtoremove)
    {
        //Copy to an array and return
        Object[] retdata = null;
        
        if( m_writepos < 0 )
            return retdata;
            
        //Compute how many events to return
        int retcnt=0;
        // At most howmuchtoremove events are taken from the front, and the rest shift down. For
        // example, 150 stored with 100 asked returns 100 and leaves 50; a negative count makes the
        // allocation throw.
        if( m_writepos < howmuchtoremove )
           retcnt = m_writepos;
       	else
           retcnt = howmuchtoremove;
       	   
        retdata = new Object[retcnt];
             	
        System.arraycopy(m_data,0,retdata,0,retcnt);
        
        //Decrement the write position
        m_writepos-=retcnt;
        
        //Shift the rest up
        if( m_writepos > 0 )
            System.arraycopy(m_data,retcnt,m_data,0,m_writepos);
        
        return retdata;     
    }
   
    private final void expand()
    {
        if( m_data.length==0 )
        {
            //create a list to hold the events
            m_data = new Object[m_initcap];
        }
        else
        {
            //expand the list
            int oldcap = m_data.length;
            int newcap;
            
            // An increment of 0 doubles the capacity, so 10 becomes 20; an increment of 5 turns 10
            // into 15.
            if( m_capincrement==0 )
               newcap =  2*oldcap;
           	else
               newcap =  oldcap+m_capincrement;
            
            Object[] newdata = new Object[newcap];
            
            //Copy all elements till m_writepos into newdata
            System.arraycopy(m_data,0,newdata,0,m_writepos);
        
            //Use the new array
            m_data = newdata;
        }
    }  
    
    
    int size()
    {
    	return m_writepos;	
    }
}
