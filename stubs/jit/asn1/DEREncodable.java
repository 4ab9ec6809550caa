package jit.asn1;

/**
 * Stand-in for jit.asn1, handing on to BouncyCastle: anything that has an ASN.1 form.
 */
public interface DEREncodable {
}
