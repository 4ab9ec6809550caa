package jit.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle: a context-tagged object as read from DER.
 */
public class DERTaggedObject extends ASN1TaggedObject {

	DERTaggedObject(ASN1Primitive bc) {
		super(bc);
	}
}
