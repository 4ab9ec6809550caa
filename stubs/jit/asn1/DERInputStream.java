package jit.asn1;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle's ASN1InputStream: reads one object and
 * returns it wrapped in the jit.asn1 class of its type.
 */
public class DERInputStream {

	private final InputStream in;

	public DERInputStream(InputStream in) {
		this.in = in;
	}

	public DERObject readObject() throws IOException {
		ASN1Primitive p = new ASN1InputStream(in).readObject();
		if (p == null) {
			throw new IOException("no ASN.1 object in the input");
		}
		return DERObject.wrap(p);
	}
}
