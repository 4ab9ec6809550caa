package jit.asn1;

import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1IA5String; it also reads an OCTET STRING
 * from an IMPLICIT primitive tag as this string type.
 */
public class DERIA5String extends DERObject {

	DERIA5String(ASN1Primitive bc) {
		super(bc);
	}

	public static DERIA5String getInstance(Object o) {
		if (o instanceof ASN1OctetString) {
			return new DERIA5String(ASN1IA5String.getInstance(implicit((ASN1OctetString) o), false));
		}
		return cast(o, DERIA5String.class);
	}

	public String getString() {
		return ((ASN1IA5String) bc).getString();
	}
}
