/*
 * Turns one business-object definition from a BusObjSchema into an XML Schema document and writes
 * it to a Writer. write first loads the object's dependency set and their prefixes into instance
 * fields, then builds a schema root with namespace declarations, one import per child object type,
 * and a single top-level element. Simple attributes become typed elements and child-object
 * attributes become references to the child's element, each carrying optional bx annotations. The
 * shared fields must be filled before the root or any child reference is built, and each write
 * call replaces them.
 */
package PrineVel.xbom.bx;

import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;
import PrineVel.xbom.model.BusObjSpecVerb;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BusObjSpecXMLWriter implements BusObjSpecConstants {
   private static final String copyright = "(C) Copyright Sample Vendor Ltd 1997, 2003.";

   private static final Namespace m_xml = Namespace.getNamespace("xml", "http://www.w3.org/XML/1998/namespace");
   private static final Namespace m_xs = Namespace.getNamespace("xs", "http://www.w3.org/2001/XMLSchema");
   private static final Namespace m_bx = Namespace.getNamespace("bx", "http://www.ibm.com/websphere/valredor/2002/BOSchema");

   /**
    * Source of definitions, URIs, dependencies and prefixes; fixed for the writer's life.
    */
   private final BusObjSchema m_bsDir;
   /**
    * Names of the objects the current definition depends on; set at the start of each write and
    * read when declaring namespaces on the root.
    */
   private Set m_dependencies;
   /**
    * Maps each dependency name to its namespace prefix; used both for root declarations and for
    * qualified child references, so the two always agree.
    */
   private Map m_boPrefixes;

   /**
    * Per-instance formatter for the generation timestamp; DateFormat keeps internal state, so it
    * is not shared across instances.
    */
   private final DateFormat m_df = DateFormat.getDateTimeInstance();
   private static final String m_timezone = Calendar.getInstance().getTimeZone().getDisplayName();
   /**
    * Built once at class load as a leading space, the timezone name, "; " and the default locale's
    * display name, appended after the timestamp in the root documentation.
    */
   private static final String m_localeDesc = new StringBuffer().append(' ').append(m_timezone).append("; ").append(Locale.getDefault().getDisplayName()).toString();

   public BusObjSpecXMLWriter(final BusObjSchema bsDir) {
      m_bsDir = bsDir;
   }

   /**
    * Unindented output with indent 0 and exceptions not ignored.
    */
   public void write(final String bsName, final Writer output) throws IOException, DOMException, BusObjDocumentException { write(bsName, output, false, 0); }
   /**
    * Indent width defaults to 2 whenever indenting is chosen through this overload.
    */
   public void write(final String bsName, final Writer output, final boolean indenting, final boolean ignoreException) throws IOException, DOMException, BusObjDocumentException { write(bsName, output, indenting, 2, ignoreException); }
   public void write(final String bsName, final Writer output, final boolean indenting) throws IOException, DOMException, BusObjDocumentException { write(bsName, output, indenting, 2); }
   public void write(final String bsName, final Writer output, final boolean indenting, final int indent) throws IOException, DOMException, BusObjDocumentException { write(bsName, output, indenting, indent, false); }

   /**
    * ignoreException is only forwarded to the dependency lookup; every other failure propagates
    * after the builder is released.
    */
   private void write(final String bsName, final Writer output, final boolean indenting, final int indent, final boolean ignoreException) throws IOException, DOMException, BusObjDocumentException {
      DOMBuilder builder = null;
      try {
         builder = DOMBuilder.getInstance();

         // Dependencies and prefixes must be loaded before createRootSchemaElement, which reads
         // both fields.
         m_dependencies = m_bsDir.getBusObjDependencies(bsName, ignoreException);
         m_boPrefixes = m_bsDir.getBusObjPrefixes(m_dependencies);

         BusObjSpecDefinition bs = m_bsDir.getBusObjSpecDefinition(bsName);
         Document doc = builder.newDocument();
         Element root = createRootSchemaElement(doc, bsName);

         // Imports are added right after the root annotation because XML Schema requires import
         // elements before any element or type declaration.
         for (Iterator it = bs.getChildBusObjTypes().iterator(); it.hasNext();)
            setImportSchema(root, (String)it.next());

         Element target = createTargetElement(root, bs);
         for (Iterator attrIt = bs.getAttributes().iterator(); attrIt.hasNext();) {
            BusObjSpecAttribute attr = (BusObjSpecAttribute)attrIt.next();
            // Child-object attributes get a complex type referencing the child element; all others
            // get a simple type.
            if (attr.isBusObj())
               setBoChildBusObj(target, bs, attr);
            else
               setBoAttribute(target, bs, attr);
         }
         // Serialization happens only after the whole tree is built, so a failure mid-build writes
         // nothing.
         doc.serialize(output, indenting, indent);
      } finally {
         // The builder is null here only if getInstance itself failed; otherwise it is released on
         // both normal and exceptional exit.
         if (builder != null) {
            builder.release();
            builder = null;
         }
      }
   }

   /**
    * The schema location is the bare object name plus ".xsd", e.g. "Customer" gives
    * "Customer.xsd", so child schemas are expected beside this one.
    */
   private void setImportSchema(final Element parent, final String boName) {
      Element top = parent.createElement("import", m_xs);
      parent.addContent(top);
      top.setAttribute("namespace", m_bsDir.getBusObjSpecURI(boName));
      top.setAttribute("schemaLocation", new StringBuffer().append(boName).append(".xsd").toString());
   }

   private Element createRootSchemaElement(final Document doc, final String bsName) {
      Element root = doc.createRootElement("schema", m_xs);
      root.addNamespaceDeclaration(m_bx);

      final String targetNamespace = m_bsDir.getBusObjSpecURI(bsName);
      for (Iterator it = m_dependencies.iterator(); it.hasNext();) {
         final String name = (String)it.next();
	 // Declares each dependency's prefix against its URI so that qualified names such as
	 // prefix:Name built for child references resolve.
	 root.addNamespaceDeclaration(Namespace.getNamespace((String)m_boPrefixes.get(name), m_bsDir.getBusObjSpecURI(name)));
      }
      root.setAttribute("targetNamespace", targetNamespace);
      // With qualified element form, local elements also belong to the target namespace.
      root.setAttribute("elementFormDefault", "qualified");

      root.addContent(root.createElement("annotation", m_xs)
         .addContent(root.createElement("documentation", m_xs)
            .setText(new StringBuffer().append(m_df.format(new Date())).append(m_localeDesc).toString())));
      return root;
   }

   /**
    * Returns the restriction rather than the simpleType so callers can add facets or enumerations;
    * a null name yields an anonymous type nested in the parent.
    */
   private Element createSimpleTypeElement(final Element parent, final String name, final String baseType) {
      Element top = parent.createElement("simpleType", m_xs);
      if (name != null) top.setAttribute("name", name);
      parent.addContent(top);
      Element base = top.createElement("restriction", m_xs);
      base.setAttribute("base", baseType);
      top.addContent(base);
      return base;
   }

   /**
    * Returns the sequence that will hold one element per attribute, not the top-level element.
    */
   private Element createTargetElement(final Element parent, final BusObjSpecDefinition bs) {
      Element top = parent.createElement("element", m_xs);
      top.setAttribute("name", bs.getName());
      parent.addContent(top);

      Element appInfo = createAppInfoElement(top, bs.getAppSpecInfo());
      // force is true so the boDefinition element always exists and the next line can set its
      // version even without app-specific text.
      Element bxDef = setAppInfo(top, "boDefinition", null, appInfo, null, null, true);
      bxDef.setAttribute("version", bs.getVersion());

      // The sequence is added before the attributes because XML Schema requires attribute
      // declarations to follow the content model inside a complexType.
      Element type = top.createElement("complexType", m_xs);
      top.addContent(type);

      Element target = type.createElement("sequence", m_xs);
      type.addContent(target);

      setElementAttribute(type, "version", "xs:token", false, "0.0.0");
      setElementAttribute(type, "delta", "xs:boolean", false, "false");
      // verb has no type attribute; its type is an anonymous NMTOKEN enumeration of the
      // definition's verbs.
      setVerbType(setElementAttribute(type, "verb", null, true, null), bs);

      return target;
   }

   private Element setElementAttribute(final Element parent, final String name, final String type, final boolean isRequired, final String defaultValue) {
      Element attr = parent.createElement("attribute", m_xs);
      attr.setAttribute("name", name);
      parent.addContent(attr);
      if (type != null) attr.setAttribute("type", type);
      if (isRequired)  attr.setAttribute("use", "required");
      if (defaultValue != null) attr.setAttribute("default", defaultValue);
      return attr;
   }

   private void setVerbType(final Element parent, final BusObjSpecDefinition bs) {
      // Each verb becomes one enumeration value, annotated with a boVerb element only if the verb
      // has app-specific text.
      Element base = createSimpleTypeElement(parent, null, "xs:NMTOKEN");
      for (Iterator it = bs.getVerbs().iterator(); it.hasNext();) {
         Element verb = base.createElement("enumeration", m_xs);
	 base.addContent(verb);
	 BusObjSpecVerb v = (BusObjSpecVerb)it.next();
	 verb.setAttribute("value", v.getName());

	 Element appInfo = createAppInfoElement(parent, v.getAppSpecInfo());
	 setAppInfo(verb, "boVerb", null, appInfo, null, null, false);
      }
   }

   /**
    * Annotation is added before the type so that, when a simpleType is nested, annotation stays
    * the first child as XML Schema requires.
    */
   private void setBoAttribute(final Element parent, final BusObjSpecDefinition bs, final BusObjSpecAttribute attr) {
      Element top = parent.createElement("element", m_xs);
      top.setAttribute("name", attr.getName());
      parent.addContent(top);

      Element appInfo = createAppInfoElement(top, attr.getAppSpecInfo());
      Element attributeInfo = createBoAttributeElement(top, attr);
      setAppInfo(top, "boAttribute", attr.getComments(), appInfo, attributeInfo, null, false);

      if ("ObjectEventId".equals(attr.getName()))   // ObjectEventId is always a plain string
         top.setAttribute("type", "xs:string");
      else
         setBoAttributeType(top, attr.getTypeId(), Integer.toString(attr.getMaxLength()));

      final String defaultValue = attr.getDefaultValue();
      if (defaultValue != null) top.setAttribute("default", defaultValue);
      // Optional attributes may be absent; required ones keep the schema default of exactly one
      // occurrence.
      if (!attr.isRequired()) top.setAttribute("minOccurs", "0");
   }

   public void setBoChildBusObj(final Element parent, final BusObjSpecDefinition bs, final BusObjSpecAttribute attr) {
      Element top = parent.createElement("element", m_xs);
      top.setAttribute("name", attr.getName());
      parent.addContent(top);

      Element appInfo = createAppInfoElement(top, attr.getAppSpecInfo());
      Element attributeInfo = createBoAttributeElement(top, attr);
      Element childInfo = createBoChildInfoElement(top, attr);
      setAppInfo(top, "boAttribute", attr.getComments(), appInfo, attributeInfo, childInfo, false);

      if (!attr.isRequired()) top.setAttribute("minOccurs", "0");

      final String boType = attr.getTypeDesc();
      // Builds the qualified reference as prefix, colon, type name, using the same prefix map that
      // declared the namespaces on the root.
      final String qName = new StringBuffer().append((String)m_boPrefixes.get(boType)).append(':').append(boType).toString();
      setBoChildType(top, qName, attr.isMulitpleCardinality());
   }

   /**
    * Returns the bx element, or null when it was not created; creates nothing at all when there
    * are no comments, no info elements and force is false.
    */
   private Element setAppInfo(final Element parent, final String name, final String comments, Element appSpecificInfo, Element attributeInfo, Element childInfo, final boolean force) {
      final boolean hasAppInfo = (appSpecificInfo != null) || (attributeInfo != null) || (childInfo != null);
      final boolean hasComments = (comments != null);

      // Skipping here avoids emitting an empty annotation element.
      if (!hasAppInfo && !hasComments && !force)
         return null;

      Element annotation = parent.createElement("annotation", m_xs);
      parent.addContent(annotation);

      if (hasComments)
         annotation.addContent(annotation.createElement("documentation", m_xs).setText(comments));

      Element bxDef = null;
      // A comments-only case gets documentation but no appinfo, so callers must expect null back.
      if (hasAppInfo || force) {
         bxDef = annotation.createElement(name, m_bx);
         if (appSpecificInfo != null) bxDef.addContent(appSpecificInfo);
         if (attributeInfo != null) bxDef.addContent(attributeInfo);
         if (childInfo != null) bxDef.addContent(childInfo);
	 annotation.addContent(annotation.createElement("appinfo", m_xs).addContent(bxDef));
      }
      return bxDef;
   }

   /**
    * Null or empty text yields null, which setAppInfo treats as no app-specific info.
    */
   private Element createAppInfoElement(final Element parent, final String text) {
      if (text != null && text.length() != 0) {
         Element appInfo = parent.createElement("appSpecificInfo", m_bx);
         appInfo.setText(text);
         return appInfo;
      }
      return null;
   }

   private Element createBoAttributeElement(final Element parent, final BusObjSpecAttribute attr) {
      // Returns null unless at least one of the text, key or foreign-key flags is set; each set
      // flag adds one attribute.
      if (!attr.isTextEx() && !attr.isKey() && !attr.isForeignKey())
         return null;
      Element appInfo = parent.createElement("attributeInfo", m_bx);
      if (attr.isTextEx()) appInfo.setAttribute("textType", attr.getTypeDesc());
      if (attr.isKey()) appInfo.setAttribute("isKey", "true");
      if (attr.isForeignKey()) appInfo.setAttribute("isForeignKey", "true");
      return appInfo;
   }

   /**
    * Always returns an element, so every child-object attribute ends up with a bx annotation
    * carrying at least its version.
    */
   private Element createBoChildInfoElement(final Element parent, final BusObjSpecAttribute attr) {
      Element appInfo = parent.createElement("childObjectInfo", m_bx);
      appInfo.setAttribute("version", attr.getChildBOVersion());
      final String relationship = attr.getRelationship();
      // The relationship attribute is written only when it is not "Containment".
      if (!"Containment".equals(relationship)) appInfo.setAttribute("relationship", relationship);
      if (attr.isRequiredServerBound()) appInfo.setAttribute("isRequiredServerBound", "true");
      return appInfo;
   }

   private void setBoAttributeType(final Element parent, final int typeId, final String maxLengthDesc) {
      String attrBase = "xs:string";
      // Type ids 1 to 4 map to boolean, int, float and double; any other id falls back to string,
      // e.g. typeId 2 sets type="xs:int" directly.
      switch(typeId) {
         case 1:   attrBase = "xs:boolean";   break;
	 case 2:   attrBase = "xs:int";       break;
	 case 3:   attrBase = "xs:float";     break;
	 case 4:   attrBase = "xs:double";    break;
	 default:
	    break;
      };

      if ("xs:string".equals(attrBase) && (maxLengthDesc != null)) {
         Element base = createSimpleTypeElement(parent, null, attrBase);
         Element maxLength = base.createElement("maxLength", m_xs);
	 maxLength.setAttribute("value", maxLengthDesc);
	 base.addContent(maxLength);
      } else {
         parent.setAttribute("type", attrBase);
      }
   }

   private void setBoChildType(final Element parent, final String qName, final boolean isUnbounded) {
      Element type = parent.createElement("complexType", m_xs);
      parent.addContent(type);

      Element target = type.createElement("sequence", m_xs);
      type.addContent(target);

      Element top = target.createElement("element", m_xs);
      top.setAttribute("ref", qName);
      if (isUnbounded) top.setAttribute("maxOccurs", "unbounded");
      target.addContent(top);

      // Multi-valued children also get an optional size attribute defaulting to 1, placed after
      // the sequence as the schema grammar requires.
      if (isUnbounded)
         setElementAttribute(type, "size", "xs:positiveInteger", false, "1");
   }

   /**
    * Adds a uniqueness constraint requiring the index attribute of the elements matched by qName
    * to be distinct.
    */
   private void setBoChildIndex(final Element parent, final String qName, final String indexName) {
      Element top = parent.createElement("unique", m_xs);
      top.setAttribute("name", indexName);
      parent.addContent(top);

      Element selector = top.createElement("selector", m_xs);
      selector.setAttribute("xpath", qName);
      top.addContent(selector);

      Element field = top.createElement("field", m_xs);
      field.setAttribute("xpath", "@index");
      top.addContent(field);
   }
}
