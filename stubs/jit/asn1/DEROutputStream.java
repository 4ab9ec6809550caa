package jit.asn1;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Encoding;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle: writes the DER of a jit.asn1 object.
 */
public class DEROutputStream {

	private final OutputStream out;

	public DEROutputStream(OutputStream out) {
		this.out = out;
	}

	public void writeObject(Object o) throws IOException {
		if (!(o instanceof DERObject)) {
			throw new IOException("not a jit.asn1 object: " + o);
		}
		out.write(((DERObject) o).bc.getEncoded(ASN1Encoding.DER));
	}
}
