package jit.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1TaggedObject. getObject gives the
 * parsed base object: the one element of a constructed tag, a sequence of its elements when it
 * holds several, or an OCTET STRING of a primitive (IMPLICIT) tag's contents.
 */
public class ASN1TaggedObject extends DERObject {

	ASN1TaggedObject(ASN1Primitive bc) {
		super(bc);
	}

	public int getTagNo() {
		return ((org.bouncycastle.asn1.ASN1TaggedObject) bc).getTagNo();
	}

	public DERObject getObject() {
		return wrap(((org.bouncycastle.asn1.ASN1TaggedObject) bc).getBaseObject());
	}
}
