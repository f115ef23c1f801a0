/*
 * Parses a multipart/related MIME message, read line by line through LineReader. readMultipart
 * first reads the envelope header to learn the boundary and the start Content-ID. It then
 * repeatedly skips to a boundary line, reads a part header and hands the part body to a subclass.
 * text/xml parts go to the MultipartHandler from getMultipartHandler, together with one shared
 * DOMBuilder. application/java parts are Base64-decoded and deserialized, then passed to
 * handleBlobContent. The MultipartParser wraps this reader itself, so part bodies are read from
 * the same buffer as header lines.
 */
package PrineVel.io;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Reads a multipart MIME message and hands its XML and Java object parts to subclasses.
 */
public abstract class MultipartReader extends LineReader {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  // MIME header names and common values
  private static final String MIME_KEY_CONTENT_TYPE = "Content-Type";
  private static final String MIME_VAL_CONTENT_TYPE_MIME = "multipart/related";
  private static final String MIME_VAL_CONTENT_TYPE_XML = "text/xml";
  private static final String MIME_VAL_CONTENT_TYPE_JAVA = "application/java";
  private static final String MIME_SUBKEY_CONTENT_BOUNDARY = "boundary";
  private static final String MIME_SUBKEY_CONTENT_START = "start";
  private static final String MIME_KEY_CONTENT_ID = "Content-ID";
  private static final String MIME_KEY_ENCODING = "Content-Transfer-Encoding";
  private static final String MIME_VAL_ENCODING_BASE64 = "base64";
  private static final String MIME_VAL_ENCODING_8BIT = "8bit";

  // content type identifiers
  private static final int CONTENT_TYPE_UNKNOWN = 0;
  private static final int CONTENT_TYPE_MIME = 1;
  private static final int CONTENT_TYPE_XML = 2;
  private static final int CONTENT_TYPE_JAVA = 3;

  // for MIME parser
  private DOMBuilder m_builder;
  /**
   * Created by readEnvelope and reused for every part after init().
   */
  private MultipartParser m_multipartParser;
  /**
   * "--" followed by the envelope's boundary parameter; a line equal to it starts a part.
   */
  private String m_mimeBoundaryBeg;
  /**
   * The start parameter of the envelope with its angle brackets removed.
   */
  private String m_primaryCid;

  public MultipartReader(final Reader input) {
    super(input);
  }

  /**
   * A null result for an XML part's ID makes readDataBlock throw MultipartException.
   */
  public abstract MultipartHandler getMultipartHandler(String contentId);

  /**
   * Receives the object deserialized from an application/java part.
   */
  public abstract void handleBlobContent(String contentId, Object data)
      throws InterchangeExceptions;

  /**
   * readEnvelope must run first, because it sets the boundary and creates m_multipartParser, which
   * readDataBlock needs.
   */
  public void readMultipart() throws InterchangeExceptions, IOException {
    this.readEnvelope();
    while (!this.isEOF()) {
      this.readDataBlock();
    }
  }

  @Override
  public void close() throws IOException {
    // The builder is obtained lazily by readDataBlock and released here before the underlying
    // reader closes.
    if (this.m_builder != null) {
      this.m_builder.release();
      this.m_builder = null;
    }
    super.close();
  }

  public String getPrimaryCid() {
    return this.m_primaryCid;
  }

  private void readEnvelope() throws IOException, InterchangeExceptions {
    final Map contentType = new HashMap();
    this.readHeader(contentType);
    // For example, boundary=xyz gives "--xyz"; parameter names were lower-cased by
    // parseContentType.
    this.m_mimeBoundaryBeg = new StringBuffer().append(
        MultipartParser.MIME_BOUNDARY_TXT).append(
        (String) contentType.get(MIME_SUBKEY_CONTENT_BOUNDARY)).toString();
    this.m_primaryCid = this.extractContentID((String) contentType
        .get(MIME_SUBKEY_CONTENT_START));
    if ((this.m_mimeBoundaryBeg != null) && (this.m_primaryCid != null)) {
      // The parser reads from this reader itself, so part bodies continue exactly where header
      // reading stopped.
      this.m_multipartParser =
          new MultipartParser(this, this.m_mimeBoundaryBeg);
    } else {
      throw new MultipartException("Missing SWA envelop info");
    }
  }

  private int readHeader(final Map contentType) throws IOException,
      InterchangeExceptions {
    // Once a Content-Type line is seen, later lines without a colon are parsed as more
    // Content-Type parameters.
    boolean continuation = false;
    int typeID = CONTENT_TYPE_UNKNOWN;
    // Leading blank lines are skipped; the header ends at the first empty line or at end of input.
    String s = this.readNonEmptyLine();
    while (!"".equals(s)) {
      final int index = s.indexOf(':');
      if (index > 0) {
        final String key = s.substring(0, index);
        // The value keeps its leading space; parseContentType splits on spaces and semicolons
        // anyway.
        final String data = s.substring(index + 1);
        if (key.equalsIgnoreCase(MIME_KEY_CONTENT_TYPE)) {
          continuation = true;
          final int t = this.parseContentType(contentType, data);
          if (t != CONTENT_TYPE_UNKNOWN) {
            typeID = t;
          }
        } else if (key.equalsIgnoreCase(MIME_KEY_CONTENT_ID)) {
          contentType.put(MIME_KEY_CONTENT_ID, this.extractContentID(data));
        }
      } else if (continuation) {
        final int t = this.parseContentType(contentType, s);
        if (t != CONTENT_TYPE_UNKNOWN) {
          typeID = t;
        }
      } else {
        // Any other line without a colon is ignored.
        continuation = false;
      }

      if (!this.isEOF()) {
        s = this.readLine();
      } else {
        break;
      }
    }
    // When several content types are recognized, the last one wins.
    return typeID;
  }

  private String extractContentID(final String s) {
    if (s == null) {
      return null;
    }

    String contentID = null;
    final int beg = s.indexOf("<");
    // For example, "<p1@x>" gives "p1@x"; without a '<', beg is -1 and null is returned.
    final int end = s.indexOf(">", beg);
    if ((beg >= 0) && (end > 0)) {
      contentID = s.substring(beg + 1, end);
    }
    return contentID;
  }

  private int parseContentType(final Map map, final String s) {
    int typeID = CONTENT_TYPE_UNKNOWN;
    // For example, "multipart/related; boundary=xyz" yields the type MIME and the map entry
    // boundary to xyz; type names match case-sensitively.
    final StringTokenizer st = new StringTokenizer(s, " ;");
    while (st.hasMoreTokens()) {
      final String token = st.nextToken();
      final int index = token.indexOf("=");
      if (index > 0) {
        final String key = token.substring(0, index).toLowerCase();
        // The split is at the first '=', and any quotes stay in the value; a start value still
        // works, because extractContentID takes only the text between '<' and '>'.
        final String value = token.substring(index + 1);
        map.put(key, value);
      } else if (MIME_VAL_CONTENT_TYPE_MIME.equals(token)) {
        typeID = CONTENT_TYPE_MIME;
      } else if (MIME_VAL_CONTENT_TYPE_XML.equals(token)) {
        typeID = CONTENT_TYPE_XML;
      } else if (MIME_VAL_CONTENT_TYPE_JAVA.equals(token)) {
        typeID = CONTENT_TYPE_JAVA;
      }
    }
    return typeID;
  }

  private void readDataBlock() throws InterchangeExceptions, IOException {
    boolean found = false;
    // Lines are skipped until one equals the boundary exactly, so the closing line "--xyz--" never
    // matches; end of input then ends reading without error.
    while (!found) {
      final String s = this.readNonEmptyLine();
      if (this.isEOF()) {
        return;
      } else if (this.m_mimeBoundaryBeg.equals(s)) {
        found = true;
      }
    }

    final Map contentType = new HashMap();
    final int typeID = this.readHeader(contentType);
    if (typeID == CONTENT_TYPE_UNKNOWN) {
      throw new MultipartException("Unknown content type");
    }
    final String contentID = (String) contentType.get(MIME_KEY_CONTENT_ID);
    if (contentID == null) {
      throw new MultipartException("Missing content ID");
    }

    // Clears the end state left by the previous part, so the parser can read this part's body.
    this.m_multipartParser.init();
    if (typeID == CONTENT_TYPE_XML) {
      final MultipartHandler handler = this.getMultipartHandler(contentID);
      if (handler == null) {
        throw new MultipartException(new StringBuffer().append(
            "Invalid XML content: ").append(contentID).toString());
      } else {
        // One builder is created on first use and shared by all XML parts.
        if (this.m_builder == null) {
          this.m_builder = DOMBuilder.getInstance();
        }
        handler.readMultipartBlock(contentID, this.m_multipartParser,
            this.m_builder);
      }
    } else if (typeID == CONTENT_TYPE_JAVA) {
      // The decoder skips line breaks in the Base64 text; the ObjectInputStream constructor reads
      // the stream header at once.
      final Base64Decoder decoder = new Base64Decoder(this.m_multipartParser);
      final ObjectInputStream in = new ObjectInputStream(decoder);
      try {
        // Deserialization failures other than these two propagate as IOException.
        this.handleBlobContent(contentID, in.readObject());
      } catch (final OptionalDataException e) {
        throw new MultipartException(e.toString());
      } catch (final ClassNotFoundException e) {
        throw new MultipartException(e.toString());
      }
    } else {
      // A part typed multipart/related lands here, as does any other recognized type not handled
      // above.
      throw new MultipartException(new StringBuffer().append(
          "Invalid MIME content: ").append(contentID).toString());
    }
  }
}
