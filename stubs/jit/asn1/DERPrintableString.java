package jit.asn1;

import org.bouncycastle.asn1.ASN1PrintableString;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1PrintableString; it also reads an OCTET STRING
 * from an IMPLICIT primitive tag as this string type.
 */
public class DERPrintableString extends DERObject {

	DERPrintableString(ASN1Primitive bc) {
		super(bc);
	}

	public static DERPrintableString getInstance(Object o) {
		if (o instanceof ASN1OctetString) {
			return new DERPrintableString(ASN1PrintableString.getInstance(implicit((ASN1OctetString) o), false));
		}
		return cast(o, DERPrintableString.class);
	}

	public String getString() {
		return ((ASN1PrintableString) bc).getString();
	}
}
