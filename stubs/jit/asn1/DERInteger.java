package jit.asn1;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1Integer.
 */
public class DERInteger extends DERObject {

	DERInteger(ASN1Primitive bc) {
		super(bc);
	}

	public static DERInteger getInstance(Object o) {
		return cast(o, DERInteger.class);
	}

	public BigInteger getValue() {
		return ((ASN1Integer) bc).getValue();
	}
}
