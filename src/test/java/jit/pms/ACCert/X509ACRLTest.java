/*
 * Builds an attribute CRL from a Base64 stream of the fixture DER and checks its fields against
 * BouncyCastle's CertificateList parse. It also checks the lookup of revoked serials, and an empty
 * ECDSA-signed list whose issuer DN begins with the country.
 */
package jit.pms.ACCert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.CertificateList;
import org.junit.BeforeClass;
import org.junit.Test;

import fixtures.Fixtures;

public class X509ACRLTest {

	private static byte[] der;
	private static X509ACRL acrl;

	@BeforeClass
	public static void build() throws Exception {
		der = Fixtures.acrl();
		// The class-wide list goes through the stream factory; readsFields checks that the
		// byte-array factory gives the same DER.
		acrl = CertificateFactory.generateX509ACRL(new ByteArrayInputStream(Fixtures.base64(der)));
	}

	@Test
	public void readsFields() throws Exception {
		CertificateList bc = CertificateList.getInstance(der);
		assertArrayEquals(der, CertificateFactory.generateX509ACRL(Fixtures.base64(der)).getX509CRL());
		assertEquals(BigInteger.ONE, acrl.getVersion());
		assertEquals("1.2.840.113549.1.1.11", acrl.getSigAlgName());
		assertEquals(Fixtures.ISSUER, acrl.getIssuerDN());
		// Update times are compared as text in the yyMMddHHmmss form with a GMT+00:00 suffix.
		assertEquals("251009085320GMT+00:00", acrl.getThisUpdate());
		assertEquals("260202024000GMT+00:00", acrl.getNextUpdate());
		assertArrayEquals(bc.getTBSCertList().getEncoded(ASN1Encoding.DER), acrl.getTBSCertList());
		// The revoked certificates are element 5 of the TBSCertList, after version, signature,
		// issuer, thisUpdate and nextUpdate, and are compared as their DER.
		assertArrayEquals(ASN1Sequence.getInstance(bc.getTBSCertList()).getObjectAt(5).toASN1Primitive()
				.getEncoded(ASN1Encoding.DER), acrl.getRevokedCertificates());
		assertArrayEquals(bc.getSignature().getBytes(), acrl.getSignatureValue());
	}

	@Test
	public void tellsWhetherASerialIsRevoked() throws Exception {
		assertTrue(acrl.isContain(Fixtures.REVOKED));
		assertEquals("250812120000GMT+00:00", acrl.getRevokedDate(Fixtures.REVOKED));
		assertNotRevoked(acrl);
	}

	@Test
	public void readsAnEmptyEcdsaListWhoseIssuerBeginsWithTheCountry() throws Exception {
		X509ACRL empty = CertificateFactory.generateX509ACRL(Fixtures.base64(Fixtures.emptyEcdsaAcrl()));
		// The issuer DN keeps its encoded order, with C first, rather than being reordered.
		assertEquals("C=CN,O=JIT,CN=ACRL Issuer", empty.getIssuerDN());
		// The ECDSA algorithm identifier has no parameters, so this gives null.
		assertNull(empty.getSigAlgParams());
		assertNotRevoked(empty);
	}

	/**
	 * Serial 12 must not be in either list: isContain gives false, and getRevokedDate throws
	 * ACCertException rather than returning a value.
	 */
	private static void assertNotRevoked(X509ACRL list) throws Exception {
		assertFalse(list.isContain(BigInteger.valueOf(12)));
		try {
			list.getRevokedDate(BigInteger.valueOf(12));
			fail("a serial not in the list has a revocation date");
		} catch (ACCertException e) {
			assertEquals("该证书没在注销证书列表中", e.getDescription());
		}
	}
}
