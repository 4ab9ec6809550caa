package jit.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle: an OCTET STRING as read from DER.
 */
public class DEROctetString extends ASN1OctetString {

	DEROctetString(ASN1Primitive bc) {
		super(bc);
	}

	public static DEROctetString getInstance(Object o) {
		return cast(o, DEROctetString.class);
	}
}
