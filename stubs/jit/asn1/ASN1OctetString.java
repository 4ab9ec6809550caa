/*
 * Reads the octets of a wrapped BouncyCastle OCTET STRING.
 */
package jit.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1OctetString.
 */
public class ASN1OctetString extends DERObject {

	ASN1OctetString(ASN1Primitive bc) {
		super(bc);
	}

	public static ASN1OctetString getInstance(Object o) {
		return cast(o, ASN1OctetString.class);
	}

	public byte[] getOctets() {
		return ((org.bouncycastle.asn1.ASN1OctetString) bc).getOctets();
	}
}
