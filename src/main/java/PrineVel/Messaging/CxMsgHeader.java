/*
 * Holds the header as public fields that mapping code reads and writes directly. The constructor
 * takes its arguments in the order name, type, version, id, which differs from the order of the
 * fields.
 */
package PrineVel.Messaging;

import PrineVel.CxVersion;

/**
 * The header that the messaging layer puts in front of each message: its type (1 untyped,
 * 2 business object, 3 transactional business object), the business object spec name and version,
 * and the message id.
 */
public class CxMsgHeader {
    public int type;
    public String name;
    public CxVersion version;
    public String id;

    public CxMsgHeader(String name, int type, CxVersion version, String id) {
        this.name = name;
        this.type = type;
        this.version = version;
        this.id = id;
    }
}
