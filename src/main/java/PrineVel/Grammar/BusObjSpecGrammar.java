package PrineVel.Grammar;

import PrineVel.BusObjVerb;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Translators.TranslatableAttribute;
import PrineVel.Translators.TranslatableBusObjSpec;

import java.util.HashSet;

/**
 * Contains the implementation of a parser for a business object definition
 * file. The definition starts with a BusinessObjectDefinition tag followed by
 * Name, Version and optional AppSpecificInfo, then a list of attributes, then
 * a list of verbs, and finishes with an End tag. Each attribute has a Name, a
 * Type and optional fields such as Cardinality, MaxLength, IsKey,
 * IsForeignKey, IsRequired and AppSpecificInfo.
 */
public class BusObjSpecGrammar extends Grammar
{

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";
    /**
     * Filled in as Parse runs. getParsedBoSpec returns this same object, so it is complete only
     * after Parse returns without throwing.
     */
    private TranslatableBusObjSpec boSpec = new TranslatableBusObjSpec();

    public TranslatableBusObjSpec getParsedBoSpec()
    {
        return(boSpec);
    }

  // tag definitions
   private HashSet validAttrFields = null;
  private final String END_TAG = "End";
  private final String BODEF_TAG = "BusinessObjectDefinition";
  private final String ATTRIB_TAG = "Attribute";
  private final String VERB_TAG = "Verb";

    public BusObjSpecGrammar()
    {
        init();
    }
 
    private void init()
    {
        // Names are stored in lower case. UniqueAttribSequence lowercases each incoming name
        // before the lookup, so field names match regardless of case.
        validAttrFields = new HashSet();
        // recognized attribute field names
        validAttrFields.add(new String("type"));
        validAttrFields.add(new String("cardinality"));
        validAttrFields.add(new String("maxlength"));
        validAttrFields.add(new String("iskey"));
        validAttrFields.add(new String("isforeignkey"));
        validAttrFields.add(new String("isrequired"));
        validAttrFields.add(new String("appspecificinfo"));
        validAttrFields.add(new String("defaultvalue"));
        validAttrFields.add(new String("containedobjectversion"));
        validAttrFields.add(new String("relationship"));
        validAttrFields.add(new String("isrequiredserverbound"));
        validAttrFields.add(new String("comments"));
    }

    public BusObjSpecGrammar(SymbolLineReader reader)
    {
        super(reader);
        init();
    }

    /**
     * The input must be a header, at least one attribute, at least one verb, then a closing End
     * tag. Any GrammarRuntimeException is rethrown as a checked GrammarException that holds it in
     * runtimeException.
     */
    public void Parse() throws GrammarException
    {
        try
        {
            BODHeader();
            BOBody();
            ParseTag(END_TAG);
        }
        catch (GrammarRuntimeException e)
        {
            // Wrap the runtime exception in a
            // grammar exception, so users do
            // not have to worry about catching
            // the runtime exception.
            throw new GrammarException(e);
        }
    }

    protected void BODHeader()
    {
        BasicHeader();
        // AppSpecificInfo is optional, but any name-value pair in this position is read as it. A
        // pair with another name raises IncorrectIdentifierException.
        if (nextIsNameValue())
        {
            boSpec.setAppText(AppInfo());
        }
    }

    protected void BasicHeader()
    {
        ParseTag(BODEF_TAG);
        boSpec.setName(Name());
        boSpec.setVersion(this.Version());
    }

    protected void BOBody()
    {
        AttribList();
        VerbList();
    }

    /**
     * At least one attribute is required. The method recurses once per attribute, so stack depth
     * grows with the attribute count.
     */
    protected void AttribList()
    {
        TranslatableAttribute attribute = AttribDef();
        boSpec.appendAttribute(attribute);
        if (attribute.isObjectEventIdAttr())
        {
            // If we have the Object Event Id
            // attribute, then it is taken as
            // the last attribute in the object
            // definition.
            ExpectEndOfAttribList();
        }
        else if (NextIsAttribute())
        {
            AttribList();
        }
    }

    protected void ExpectEndOfAttribList()
    {
        if (this.NextIsAttribute())
        {
        }
    }

    protected void VerbList()
    {
        // Verb lists are *never* ending sequences of
        // verb definitions (even though attribute lists are *always*
        // ending sequences).
        BusObjVerb verb = VerbDef();
        boSpec.appendVerb(verb);
        // At least one verb is required, because VerbDef is always called. Recursion continues
        // while the next symbol is a Verb tag.
        if (NextIsVerb()) VerbList();
    }

    protected TranslatableAttribute AttribDef()
    {
        ParseTag(ATTRIB_TAG);
        TranslatableAttribute attribute = AttribBody();
        ParseTag(END_TAG);
        return(attribute);
    }

    protected TranslatableAttribute AttribBody()
    {
        // reads Name, Type and the optional attribute fields
        TranslatableAttribute attribute = null;

        // The attribute constructor checks the name and type
        // for legality.
        try
        {
          // Name is read before Type, so the file must list them in that order. If the constructor
          // rejects them, the parse fails with a grammar error.
          attribute = new TranslatableAttribute(Name(), Type()); 
        }
        catch (CxObjectInvalidAttrException e)
        {
          throw new GrammarRuntimeException(e.getMessage());
        }

        AttribFields(attribute);
        return(attribute);
    }

    // Handles the optional attribute fields
    protected void AttribFields(TranslatableAttribute attribute)
    {
        // Each attribute gets its own copy, so names removed while parsing one attribute are still
        // expected for the next.
        HashSet set = (HashSet) validAttrFields.clone();
        UniqueAttribSequence(attribute, set);
    }

    // Assumes that each name-value pair can appear only once per
    // set of an attribute's fields. Other name-value pairs in this
    // set are ignored and allowed to follow the sequence.
    // param attribute client to get field pairs
    // param set the expected name-value pair names
    protected void UniqueAttribSequence(TranslatableAttribute attribute, 
        HashSet set)
    {
        // The loop ends at the first symbol that is not a pair, normally the attribute's End tag.
        // Unknown names and repeats of a name already taken are consumed and dropped.
        while (nextSymbol().symbolType == NVPAIR_SYMBOL)
        {
            NameValuePair nv = getNextSymbol().getNameValuePair();
            // Once every known name has been taken, the pair just read is dropped and the loop
            // stops. Any later pairs are left for the caller.
            if (!set.isEmpty())
            {
                String name = nv.name.toLowerCase();
                if (set.contains(name))
                {
                    set.remove(name);  // remove this pair from expected names,
                    // so it cannot be seen again.
                    attribute.addField(nv);
                }
            }
            else
            {
                // No more name-value pairs need be parsed, so
                // we can stop here.
                break;
            }
        }
    }

    protected BusObjVerb VerbDef()
    {
        ParseTag(VERB_TAG);
        BusObjVerb verb = VerbDefBody();
        ParseTag(END_TAG);
        return(verb);
    }

    protected BusObjVerb VerbDefBody()
    {
        // returns Name and AppInfo of a Verb
        String name = Name();
        // A verb without AppSpecificInfo gets an empty string rather than null.
        String appinfo = "";
        if (nextIsNameValue())
            appinfo = AppInfo();
        return new BusObjVerb(name, appinfo);
    }

    protected String AppInfo()
    {
        return(readAndGetValueForName("AppSpecificInfo"));
    }

    protected String Name()
    {
        return(readAndGetValueForName("Name"));
    }

    protected String Type()
    {
        return(readAndGetValueForName("Type"));
    }

    protected CxVersion Version()
    {
      try
      {
        // A version string that cannot be parsed yields null instead of an exception.
        return(new CxVersion(readAndGetValueForName("Version")));
      }
      catch (CxVersionFormatException e)
      {
        return(null);
      }
    }

    protected boolean NextIsAttribute()
    {
        // The tag name is compared ignoring case.
        return(nextIsTag(ATTRIB_TAG));
    }

    protected boolean NextIsVerb()
    {
        return(nextIsTag(VERB_TAG));
    }

}
