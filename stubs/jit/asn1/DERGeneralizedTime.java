package jit.asn1;

import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1GeneralizedTime.
 */
public class DERGeneralizedTime extends DERObject {

	DERGeneralizedTime(ASN1Primitive bc) {
		super(bc);
	}

	public static DERGeneralizedTime getInstance(Object o) {
		return cast(o, DERGeneralizedTime.class);
	}

	public String getTime() {
		return ((ASN1GeneralizedTime) bc).getTime();
	}

	public Date getDate() throws ParseException {
		return ((ASN1GeneralizedTime) bc).getDate();
	}
}
