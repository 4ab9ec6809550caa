/*
 * Enumerates the elements of a wrapped BouncyCastle set.
 */
package jit.asn1;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1Set.
 */
public class ASN1Set extends DERObject {

	ASN1Set(ASN1Primitive bc) {
		super(bc);
	}

	public static ASN1Set getInstance(Object o) {
		return cast(o, ASN1Set.class);
	}

	public Enumeration getObjects() {
		return enumerate(((org.bouncycastle.asn1.ASN1Set) bc).toArray());
	}
}
