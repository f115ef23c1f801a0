/**
 * Shows how Java passes object references by value, with main printing the object's name before
 * and after each call. method1 builds a new object and calls copy with the argument, so any
 * visible change depends on copy. method2 only reassigns its own parameter, so the caller keeps
 * the same object, and the returned value is discarded.
 */
public class TestRefChange {

	public static void main(String [] args){
		TestRefChange t = new TestRefChange();
		MyObject triggeringBusObj = new MyObject("TriggeringBusObj");
		
		System.out.println("before method1() call " + triggeringBusObj.getName());
		t.method1(triggeringBusObj);
		System.out.println("after method1() call " + triggeringBusObj.getName());

		System.out.println("before method2() call " + triggeringBusObj.getName());
		t.method2(triggeringBusObj);
		System.out.println("after method2() call " + triggeringBusObj.getName());

		
		
		
	}
	
	private void method1(MyObject o){
		MyObject ret = new MyObject("ChangedObj1");
		ret.copy(o);
	}
	
	private MyObject method2(MyObject o){
		MyObject ret = new MyObject("ChangedObj2");
		o = ret.duplicate();
		return o;
	}
	
}
