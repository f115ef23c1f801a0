/*
 * Attribute-mapping operations over source and destination BusObjAttr arrays. IconversionLevel
 * returns an int for a pair of attribute type names. Copy, join, split and sub-map calls each
 * return a string, and all may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITranslator, as the stub sends them and the POA dispatches them.
 */
public interface ITranslatorOperations
{
	int IconversionLevel(java.lang.String strSrcAttrType, java.lang.String strDestAttrType) throws PrideTia.ICxServerError;
	/**
	 * Besides the two attribute arrays, takes the map name, map type and a conditional string.
	 */
	java.lang.String IcallSubMap(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs, java.lang.String strMapName, java.lang.String strMapType, java.lang.String strConditional) throws PrideTia.ICxServerError;
	java.lang.String Icopy(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs) throws PrideTia.ICxServerError;
	java.lang.String Ijoin(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs) throws PrideTia.ICxServerError;
	java.lang.String Isplit(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs) throws PrideTia.ICxServerError;
}
