/*
 * Delegates size, indexing and enumeration to a wrapped BouncyCastle sequence.
 */
package jit.asn1;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1Sequence.
 */
public class ASN1Sequence extends DERObject {

	ASN1Sequence(ASN1Primitive bc) {
		super(bc);
	}

	public static ASN1Sequence getInstance(Object o) {
		return cast(o, ASN1Sequence.class);
	}

	public int size() {
		return ((org.bouncycastle.asn1.ASN1Sequence) bc).size();
	}

	public DERObject getObjectAt(int index) {
		return wrap(((org.bouncycastle.asn1.ASN1Sequence) bc).getObjectAt(index));
	}

	public Enumeration getObjects() {
		return enumerate(((org.bouncycastle.asn1.ASN1Sequence) bc).toArray());
	}
}
