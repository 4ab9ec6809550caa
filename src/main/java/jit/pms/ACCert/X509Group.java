/*
 * Holds one group attribute value and returns a new IetfAttrSyntax over it on each getValue call.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;

/**
 * 组属性 (1.3.6.1.5.5.7.10.4) 的一个值，其结构为IetfAttrSyntax
 */
public class X509Group {

	private ASN1Sequence seq = null;

	protected X509Group(ASN1Sequence seq){
		this.seq = seq;
	}

	public IetfAttrSyntax getValue() throws ACCertException{
		return new IetfAttrSyntax(seq);
	}
}
