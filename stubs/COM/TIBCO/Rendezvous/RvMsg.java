/*
 * Stand-in for COM.TIBCO.Rendezvous.RvMsg (vendor library, not on Maven Central): named fields in
 * the order appended; sent as an ActiveMQ MapMessage.
 */
package COM.TIBCO.Rendezvous;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Session;

public class RvMsg {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public RvMsg() {
    }

    /** Adds a field; false when the name is null or the value is neither a string, number, boolean nor bytes. */
    public boolean append(String name, Object value) {
        if (name == null || !(value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof byte[])) {
            return false;
        }
        fields.put(name, value);
        return true;
    }

    public Object get(String name) {
        return fields.get(name);
    }

    MapMessage toJms(Session session) throws JMSException {
        MapMessage m = session.createMapMessage();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            m.setObject(e.getKey(), e.getValue());
        }
        return m;
    }

    static RvMsg fromJms(MapMessage m) throws JMSException {
        RvMsg msg = new RvMsg();
        for (Enumeration<?> e = m.getMapNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            msg.fields.put(name, m.getObject(name));
        }
        return msg;
    }
}
