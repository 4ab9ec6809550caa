package jit.asn1;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1BitString; it also reads an OCTET
 * STRING from an IMPLICIT primitive tag as a BIT STRING.
 */
public class DERBitString extends DERObject {

	DERBitString(ASN1Primitive bc) {
		super(bc);
	}

	public static DERBitString getInstance(Object o) {
		if (o instanceof ASN1OctetString) {
			return new DERBitString(ASN1BitString.getInstance(implicit((ASN1OctetString) o), false));
		}
		return cast(o, DERBitString.class);
	}

	public byte[] getBytes() {
		return ((ASN1BitString) bc).getBytes();
	}
}
