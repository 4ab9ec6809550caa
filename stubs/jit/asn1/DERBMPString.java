package jit.asn1;

import org.bouncycastle.asn1.ASN1BMPString;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1BMPString; it also reads an OCTET STRING
 * from an IMPLICIT primitive tag as this string type.
 */
public class DERBMPString extends DERObject {

	DERBMPString(ASN1Primitive bc) {
		super(bc);
	}

	public static DERBMPString getInstance(Object o) {
		if (o instanceof ASN1OctetString) {
			return new DERBMPString(ASN1BMPString.getInstance(implicit((ASN1OctetString) o), false));
		}
		return cast(o, DERBMPString.class);
	}

	public String getString() {
		return ((ASN1BMPString) bc).getString();
	}
}
