package jit.asn1;

import org.bouncycastle.asn1.ASN1VisibleString;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1VisibleString; it also reads an OCTET STRING
 * from an IMPLICIT primitive tag as this string type.
 */
public class DERVisibleString extends DERObject {

	DERVisibleString(ASN1Primitive bc) {
		super(bc);
	}

	public static DERVisibleString getInstance(Object o) {
		if (o instanceof ASN1OctetString) {
			return new DERVisibleString(ASN1VisibleString.getInstance(implicit((ASN1OctetString) o), false));
		}
		return cast(o, DERVisibleString.class);
	}

	public String getString() {
		return ((ASN1VisibleString) bc).getString();
	}
}
