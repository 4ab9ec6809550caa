/*
 * Reads the issuer names and serial number of an IssuerSerial sequence by position, elements 0 and
 * 1. Both getters first require at least two elements, and this class never reads the optional
 * issuerUID.
 */
package jit.pms.ACCert;

import java.math.BigInteger;

import jit.asn1.ASN1Sequence;
import jit.asn1.DERInteger;

/**
 * IssuerSerial ::= SEQUENCE {
 *     issuer      GeneralNames,
 *     serial      CertificateSerialNumber,
 *     issuerUID   UniqueIdentifier OPTIONAL }
 */
public class IssuerSerial {

	private ASN1Sequence seq = null;

	protected IssuerSerial(ASN1Sequence seq){
		this.seq = seq;
	}

	public String[] getIssuer() throws ACCertException{
		if(seq.size() < 2)
			throw new ACCertException("证书格式错误",
					"jit.pms.ACCert.IssuerSerial.getIssuer()", "证书缺少必须项");
		return new jitGeneralNames(seq.getObjectAt(0)).getNames();
	}

	public BigInteger getSerial() throws ACCertException{
		if(seq.size() < 2)
			throw new ACCertException("证书格式错误",
					"jit.pms.ACCert.IssuerSerial.getSerial()", "证书缺少必须项");
		return DERInteger.getInstance(seq.getObjectAt(1)).getValue();
	}
}
