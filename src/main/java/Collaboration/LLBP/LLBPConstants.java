/*
 * Interface fields are implicitly public static final and are built once, when the interface
 * initializes. CID_URI_PREFIX_LEN is 4, so for an href of cid:part1 the content id part1 starts at
 * index 4.
 */
package Collaboration.LLBP;

import PrineVel.dom.Namespace;

/**
 * Namespaces and link syntax of the long-lived business process context documents. The
 * readers look the root elements up by the same namespace URI.
 */
public interface LLBPConstants
{
    Namespace m_ns = Namespace.getNamespace("llbp",
        "http://www.ibm.com/websphere/valredor/2002/llbp/workflow");

    /** The namespace of the href attributes that link the parts of a context. */
    Namespace m_xlink = Namespace.getNamespace("xlink", "http://www.w3.org/1999/xlink");

    /** Length of the "cid:" prefix of a link to a content id. */
    int CID_URI_PREFIX_LEN = "cid:".length();
}
