/*
 * Decodes an IetfAttrSyntax sequence into its optional policy authority, found by tag [0], and its
 * required values sequence. getValues takes the last element, so the values are found whether or
 * not the authority comes before them.
 */
package jit.pms.ACCert;

import java.util.Enumeration;

import jit.asn1.ASN1Sequence;
import jit.asn1.DERObject;

/**
 * IetfAttrSyntax ::= SEQUENCE {
 *     policyAuthority [0] GeneralNames OPTIONAL,
 *     values SEQUENCE OF CHOICE {
 *         octets    OCTET STRING,
 *         oid       OBJECT IDENTIFIER,
 *         string    UTF8String } }
 */
public class IetfAttrSyntax {

	private ASN1Sequence seq = null;

	protected IetfAttrSyntax(ASN1Sequence seq){
		this.seq = seq;
	}

	/**
	 * 该项不存在时返回null
	 */
	public String[] getPolicyAuthority() throws ACCertException{
		return jitGeneralNames.getTaggedNames(seq, 0);
	}

	public IetfAttrValue[] getValues() throws ACCertException{
		if(seq.size() < 1)
			throw new ACCertException("证书结构错误",
					"jit.pms.ACCert.IetfAttrSyntax.getValues()", "证书缺少必须项");
		// values 总是最后一项
		ASN1Sequence values = ASN1Sequence.getInstance(seq.getObjectAt(seq.size() - 1));
		IetfAttrValue[] result = new IetfAttrValue[values.size()];
		int i = 0;
		// Each element is wrapped as an IetfAttrValue without a type check; an unsupported type
		// only fails later, when getValue is called on that value.
		for(Enumeration e = values.getObjects(); e.hasMoreElements(); i++){
			result[i] = new IetfAttrValue((DERObject) e.nextElement());
		}
		return result;
	}
}
