package jit.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle: a SEQUENCE as read from DER.
 */
public class DERSequence extends ASN1Sequence {

	DERSequence(ASN1Primitive bc) {
		super(bc);
	}
}
