package jit.asn1;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1Enumerated.
 */
public class DEREnumerated extends DERObject {

	DEREnumerated(ASN1Primitive bc) {
		super(bc);
	}

	public static DEREnumerated getInstance(Object o) {
		return cast(o, DEREnumerated.class);
	}

	public BigInteger getValue() {
		return ((ASN1Enumerated) bc).getValue();
	}
}
