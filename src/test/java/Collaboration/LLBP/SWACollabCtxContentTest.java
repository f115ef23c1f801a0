/*
 * Builds the XML element for a collaboration context through the private createCollabContext
 * method, then parses its startTime attribute with SWACollabCtxHandler's date format and expects
 * the original instant.
 */
package Collaboration.LLBP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Collaboration.CollaborationContext;

import PrineVel.dom.DOMBuilder;
import PrineVel.dom.Document;
import PrineVel.dom.Element;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * The start time of a persisted collaboration context.
 */
class SWACollabCtxContentTest
{
    @Test
    void anAfternoonStartTimeIsReadBackUnchanged() throws Exception
    {
        // With hour 14, a format that wrote a 12-hour clock hour without an AM/PM marker would
        // read back as 2 in the morning and fail the equality.
        Date start = new GregorianCalendar(2026, 11, 16, 14, 0).getTime();
        CollaborationContext ctx = new CollaborationContext("Order", "Create", start, null, null, null, null, null,
                null, 0, 0, null, null, false, "1", null, 0, 0, false, 0, 0, null, null, null, null, null);
        Method create = SWACollabCtxContent.class.getDeclaredMethod("createCollabContext", Document.class);
        create.setAccessible(true);
        Element root = (Element) create.invoke(new SWACollabCtxContent(ctx, null), DOMBuilder.getInstance().newDocument());

        assertEquals(start, new SWACollabCtxHandler(null).m_df.parse(root.getAttributeValue("startTime")));
    }
}
