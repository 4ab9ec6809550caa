package jit.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1ObjectIdentifier.
 */
public class DERObjectIdentifier extends DERObject {

	DERObjectIdentifier(ASN1Primitive bc) {
		super(bc);
	}

	public static DERObjectIdentifier getInstance(Object o) {
		return cast(o, DERObjectIdentifier.class);
	}

	public String getId() {
		return ((ASN1ObjectIdentifier) bc).getId();
	}
}
