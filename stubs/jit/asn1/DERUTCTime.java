package jit.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1UTCTime;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1UTCTime.
 */
public class DERUTCTime extends DERObject {

	DERUTCTime(ASN1Primitive bc) {
		super(bc);
	}

	public static DERUTCTime getInstance(Object o) {
		return cast(o, DERUTCTime.class);
	}

	public String getTime() {
		return ((ASN1UTCTime) bc).getTime();
	}
}
