/*
 * Reads a role attribute value: the optional role authority names under tag [0], and the required
 * role name under tag [1], whose absence throws ACCertException.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;
import jit.asn1.ASN1TaggedObject;
import jit.asn1.DERObject;

/**
 * 角色属性 (2.5.4.72)
 * RoleSyntax ::= SEQUENCE {
 *     roleAuthority  [0] GeneralNames OPTIONAL,
 *     roleName       [1] GeneralName }
 */
public class X509Role {

	private ASN1Sequence seq = null;

	protected X509Role(ASN1Sequence seq){
		this.seq = seq;
	}

	/**
	 * 该项不存在时返回null
	 */
	public String[] getRoleAuthority() throws ACCertException{
		return jitGeneralNames.getTaggedNames(seq, 0);
	}

	public String getRoleName() throws ACCertException{
		DERObject roleName = jitGeneralNames.getTagged(seq, 1);
		if(roleName == null)
			throw new ACCertException("证书结构错误",
					"jit.pms.ACCert.X509Role.getRoleName()", "证书缺少必须项");
		// roleName is a single GeneralName, so the tagged content is read as one name rather than
		// as a list.
		return new jitGeneralName((ASN1TaggedObject) roleName).getName();
	}
}
