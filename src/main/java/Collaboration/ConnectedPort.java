/*
 * Pairs a port name with the BusObjConsumer that receives its objects; a consumer can be set later
 * only when none was given at construction.
 */
package Collaboration;

import PrineVel.BusObjConsumer;

public class ConnectedPort {
	
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
	
	String name;
	BusObjConsumer consumer;
	
	public ConnectedPort(BusObjConsumer consumer, String name){
		this.consumer = consumer;
		this.name = name;
	}
	
	public BusObjConsumer getConsumer(){
		return consumer;
	}
	
	public void setBusObjConsumer(BusObjConsumer bc){
		
		if (consumer==null){
			consumer = bc;
		}
	}
	
	public String getName(){
		return name;
	}
}
