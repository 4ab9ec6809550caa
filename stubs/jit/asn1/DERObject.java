package jit.asn1;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle: holds one parsed BouncyCastle object and
 * wraps it, and every element taken out of it, in the jit.asn1 class of its type.
 */
public class DERObject implements DEREncodable {

	protected final ASN1Primitive bc;

	protected DERObject(ASN1Primitive bc) {
		this.bc = bc;
	}

	static DERObject wrap(ASN1Encodable e) {
		ASN1Primitive p = e.toASN1Primitive();
		if (p instanceof org.bouncycastle.asn1.ASN1Sequence) return new DERSequence(p);
		if (p instanceof org.bouncycastle.asn1.ASN1Set) return new ASN1Set(p);
		if (p instanceof org.bouncycastle.asn1.ASN1TaggedObject) return new DERTaggedObject(p);
		if (p instanceof org.bouncycastle.asn1.ASN1Integer) return new DERInteger(p);
		if (p instanceof org.bouncycastle.asn1.ASN1Enumerated) return new DEREnumerated(p);
		if (p instanceof org.bouncycastle.asn1.ASN1ObjectIdentifier) return new DERObjectIdentifier(p);
		if (p instanceof org.bouncycastle.asn1.ASN1GeneralizedTime) return new DERGeneralizedTime(p);
		if (p instanceof org.bouncycastle.asn1.ASN1UTCTime) return new DERUTCTime(p);
		if (p instanceof org.bouncycastle.asn1.ASN1BitString) return new DERBitString(p);
		if (p instanceof org.bouncycastle.asn1.ASN1OctetString) return new DEROctetString(p);
		if (p instanceof org.bouncycastle.asn1.ASN1UTF8String) return new DERUTF8String(p);
		if (p instanceof org.bouncycastle.asn1.ASN1BMPString) return new DERBMPString(p);
		if (p instanceof org.bouncycastle.asn1.ASN1IA5String) return new DERIA5String(p);
		if (p instanceof org.bouncycastle.asn1.ASN1PrintableString) return new DERPrintableString(p);
		if (p instanceof org.bouncycastle.asn1.ASN1VisibleString) return new DERVisibleString(p);
		return new DERObject(p);
	}

	static Enumeration enumerate(ASN1Encodable[] items) {
		Vector v = new Vector();
		for (int i = 0; i < items.length; i++) {
			v.add(wrap(items[i]));
		}
		return v.elements();
	}

	/** The object itself when it already is of the type, null for null. */
	static <T> T cast(Object o, Class<T> type) {
		if (o == null || type.isInstance(o)) {
			return type.cast(o);
		}
		throw new IllegalArgumentException("not a " + type.getSimpleName() + ": " + o.getClass().getName());
	}

	/**
	 * An OCTET STRING that an IMPLICIT primitive tag gave, as a parsed tag again, so that
	 * BouncyCastle reads its contents as the type the caller asks for.
	 */
	static org.bouncycastle.asn1.ASN1TaggedObject implicit(ASN1OctetString o) {
		try {
			return (org.bouncycastle.asn1.ASN1TaggedObject) ASN1Primitive.fromByteArray(
					new org.bouncycastle.asn1.DERTaggedObject(false, 0, o.bc).getEncoded());
		} catch (IOException e) {
			throw new IllegalArgumentException(e.toString());
		}
	}

	public String toString() {
		return bc.toString();
	}
}
