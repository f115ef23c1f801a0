/**
 *  An example custom data type (not a business object).
 */
public class MyObject {

    private String _name;

    MyObject( String name ) { _name = name; }
    /**
     * Copies this object's name into o, not the other way round.
     */
    public void copy( MyObject o ) { o._name = _name; }
    public MyObject duplicate() { return new MyObject( _name ); }
    public String getName() { return _name; } 
 
}
