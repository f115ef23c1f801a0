/*
 * Holds a login name and password, each paired with a boolean flag, as a CORBA IDL struct with
 * public, mutable fields and no validation. LoginInfoHelper marshals these four fields in
 * declaration order, and toString and equals walk them in that same order.
 */
package PrideTia;

public final class LoginInfo implements org.omg.CORBA.portable.IDLEntity {
    public String loginName;
    public boolean loginNameFromDefault;
    public String loginPassword;
    public boolean loginPasswordFromDefault;

    public LoginInfo() {
    }

    /**
     * Stores each argument as given, without copies or checks.
     */
    public LoginInfo(String loginName, boolean loginNameFromDefault, String loginPassword, boolean loginPasswordFromDefault) {
        this.loginName = loginName;
        this.loginNameFromDefault = loginNameFromDefault;
        this.loginPassword = loginPassword;
        this.loginPasswordFromDefault = loginPasswordFromDefault;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("struct PrideTia.LoginInfo {");
        ret.append("\n");
        ret.append("java.lang.String loginName=");
        // A non-null name is wrapped in double quotes, so abc prints as "abc", while a null field
        // appends the bare text null without quotes.
        ret.append(this.loginName != null ? new StringBuffer().append('"').append(this.loginName).append('"').toString() : null);
        ret.append(",\n");
        ret.append("boolean loginNameFromDefault=");
        ret.append(this.loginNameFromDefault);
        ret.append(",\n");
        ret.append("java.lang.String loginPassword=");
        ret.append(this.loginPassword != null ? new StringBuffer().append('"').append(this.loginPassword).append('"').toString() : null);
        ret.append(",\n");
        ret.append("boolean loginPasswordFromDefault=");
        ret.append(this.loginPasswordFromDefault);
        ret.append("\n");
        ret.append("}");
        return ret.toString();
    }

    public boolean equals(Object o) {
        if(this == o) {
             return true;
        }
        if(o == null) {
             return false;
        }
        // LoginInfo is final, so the instanceof test admits only exact LoginInfo instances;
        // anything else compares unequal.
        if(o instanceof LoginInfo) {
            LoginInfo obj = (LoginInfo)o;
            boolean res = true;
            // Strings match when both are null or equal by content, and a null on only one side
            // fails; each later field is compared only while every earlier one matched.
            res = this.loginName == obj.loginName || (this.loginName != null && obj.loginName != null && this.loginName.equals(obj.loginName));
            if(res) {
                res = this.loginNameFromDefault == obj.loginNameFromDefault;
                if(res) {
                    res = this.loginPassword == obj.loginPassword || (this.loginPassword != null && obj.loginPassword != null && this.loginPassword.equals(obj.loginPassword));
                    if(res) {
                        res = this.loginPasswordFromDefault == obj.loginPasswordFromDefault;
                    }
                }
            }
            return res;
        }
        return false;
    }
}
