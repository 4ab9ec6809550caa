package jit.asn1;

import org.bouncycastle.asn1.ASN1UTF8String;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1UTF8String; it also reads an OCTET STRING
 * from an IMPLICIT primitive tag as this string type.
 */
public class DERUTF8String extends DERObject {

	DERUTF8String(ASN1Primitive bc) {
		super(bc);
	}

	public static DERUTF8String getInstance(Object o) {
		if (o instanceof ASN1OctetString) {
			return new DERUTF8String(ASN1UTF8String.getInstance(implicit((ASN1OctetString) o), false));
		}
		return cast(o, DERUTF8String.class);
	}

	public String getString() {
		return ((ASN1UTF8String) bc).getString();
	}
}
