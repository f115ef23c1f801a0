/*
 * Serves one attribute of a business object specification over CORBA. Each IDL getter and setter
 * pair is forwarded straight to a wrapped ReposBusObjSpecAttr, so setters change the wrapped
 * repository object directly. getIBusObjSpecAttrStruct reads all fields at once into an IDL
 * struct. That struct is the form IdlReposBusObjSpec.IgetAllAttributesArray returns, without
 * registering this servant.
 */
package Server.RepositoryServices;

import PrideTia.IBusObjSpecAttrStruct;
import PrideTia.IReposBusObjSpecAttrPOA;

import java.util.Objects;

public class IdlReposBusObjSpecAttr extends IReposBusObjSpecAttrPOA {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * Null after the no-argument constructor, and every accessor dereferences it. It must be
     * supplied through the other constructor or through setReposBusObjSpecAttr before any
     * I-prefixed call.
     */
    private ReposBusObjSpecAttr reposBusObjSpecAttr;


    public IdlReposBusObjSpecAttr() {
    }

    public IdlReposBusObjSpecAttr(ReposBusObjSpecAttr reposSpecAttr) {
        reposBusObjSpecAttr = reposSpecAttr;
    }

    /**
     * Read-only from the client's side: simple type status comes from the wrapped attribute, and
     * no setter is offered.
     */
    public final boolean IisSimpleType() {
        return reposBusObjSpecAttr.isSimpleType();
    }

    public final void Iupgrade(String upgradeVersion) {
    }

    public final String Iname() {
        return reposBusObjSpecAttr.getEntityName();
    }

    public final String IattrType() {
        return reposBusObjSpecAttr.getType();
    }

    public final void IattrType(String value) {
        reposBusObjSpecAttr.setType(value);
    }

    public final boolean IisKey() {
        return reposBusObjSpecAttr.getIsKey();
    }

    public final void IisKey(boolean value) {
        reposBusObjSpecAttr.setIsKey(value);
    }

    public final boolean IisForeignKey() {
        return reposBusObjSpecAttr.getIsForeignKey();
    }

    public final void IisForeignKey(boolean value) {
        reposBusObjSpecAttr.setIsForeignKey(value);
    }

    public final int IordinalPosition() {
        return reposBusObjSpecAttr.getOrdinalPosition();
    }

    public final void IordinalPosition(int value) {
        reposBusObjSpecAttr.setOrdinalPosition(value);
    }

    public final boolean IisRequired() {
        return reposBusObjSpecAttr.getIsRequired();
    }

    public final void IisRequired(boolean value) {
        reposBusObjSpecAttr.setIsRequired(value);
    }

    public final String IappSpecificInfo() {
        return reposBusObjSpecAttr.getAppSpecificInfo();
    }

    public final void IappSpecificInfo(String value) {
        reposBusObjSpecAttr.setAppSpecificInfo(value);
    }

    public final String Icomments() {
        return reposBusObjSpecAttr.getComments();
    }

    public final void Icomments(String value) {
        reposBusObjSpecAttr.setComments(value);
    }

    public final String Icardinality() {
        return reposBusObjSpecAttr.getCardinality();
    }

    public final void Icardinality(String value) {
        reposBusObjSpecAttr.setCardinality(value);
    }

    public final String IrelationshipType() {
        return reposBusObjSpecAttr.getRelationshipType();
    }

    public final void IrelationshipType(String value) {
        reposBusObjSpecAttr.setRelationshipType(value);
    }

    /**
     * Read and written as a plain int; this layer enforces no range.
     */
    public final int ImaxLength() {
        return reposBusObjSpecAttr.getMaxLength();
    }

    public final void ImaxLength(int value) {
        reposBusObjSpecAttr.setMaxLength(value);
    }

    public final String IdefaultValue() {
        return reposBusObjSpecAttr.getDefaultValue();
    }

    public final void IdefaultValue(String value) {
        reposBusObjSpecAttr.setDefaultValue(value);
    }

    public final boolean IisRequiredServerBound() {
        return reposBusObjSpecAttr.getIsRequiredServerBound();
    }

    public final void IisRequiredServerBound(boolean value) {
        reposBusObjSpecAttr.setIsRequiredServerBound(value);
    }

    /**
     * The IDL name busObjRefVersion maps to the attribute's plain version field in both
     * directions.
     */
    public final String IbusObjRefVersion() {
        return reposBusObjSpecAttr.getVersion();
    }

    public final void IbusObjRefVersion(String value) {
        reposBusObjSpecAttr.setVersion(value);
    }

    /**
     * Used by IdlReposBusObjSpec.IaddAttribute after it resolves a client reference to this
     * servant, to reach the repository attribute itself.
     */
    public final ReposBusObjSpecAttr getReposBusObjSpecAttr() {
        return reposBusObjSpecAttr;
    }

    public final void setReposBusObjSpecAttr(ReposBusObjSpecAttr reposBusObjSpecAttr_) {
        reposBusObjSpecAttr = reposBusObjSpecAttr_;
    }

	/**
	 * The struct is a snapshot read at call time, and later setter calls do not change an already
	 * built struct. Arguments are positional, so their order must follow the IBusObjSpecAttrStruct
	 * constructor exactly. An IDL string cannot be null, so a missing string goes as an empty one.
	 */
	public final IBusObjSpecAttrStruct getIBusObjSpecAttrStruct() {
		
		// Iname and IattrType are passed as returned, without the empty-string substitution
		// applied to the other strings.
		IBusObjSpecAttrStruct attribute = new IBusObjSpecAttrStruct(
			Iname(),
			IordinalPosition(),
			IattrType(),
			Objects.toString(IbusObjRefVersion(), ""),
			Objects.toString(Icardinality(), ""),
			Objects.toString(IrelationshipType(), ""),
			ImaxLength(),
			IisKey(),
			IisForeignKey(),
			IisRequired(),
			Objects.toString(IappSpecificInfo(), ""),
			Objects.toString(IdefaultValue(), ""),
			IisRequiredServerBound(),
			IisSimpleType(),
			Objects.toString(Icomments(), ""));
			
		return attribute;
	}
}
