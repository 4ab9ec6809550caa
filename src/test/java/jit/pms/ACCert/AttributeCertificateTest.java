/*
 * Builds one attribute certificate from the Fixtures DER for the whole class and checks its
 * accessors against BouncyCastle's own parse of the same bytes or against fixture constants. Some
 * tests instead parse hand-built BouncyCastle structures through GeneralNameTest.parse, to reach
 * cases the fixture lacks: a v1Form issuer, and sequences missing optional or required parts. All
 * the tests share ac, so none of them may change it.
 */
package jit.pms.ACCert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AttributeCertificateInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.junit.BeforeClass;
import org.junit.Test;

import fixtures.Fixtures;

public class AttributeCertificateTest {

	private static byte[] der;
	private static AttributeCertificate ac;

	/**
	 * Runs once before any test, so that der and ac are ready for every test in the class.
	 */
	@BeforeClass
	public static void build() throws Exception {
		der = Fixtures.attributeCertificate();
		ac = CertificateFactory.generateAttributeCertificate(der, "DER");
	}

	@Test
	public void loadsFromDerPemAndBase64Stream() {
		// Wraps the Base64 text in PEM armour lines, which the PEM path must skip to give back the
		// same DER.
		String pem = "-----BEGIN ATTRIBUTE CERTIFICATE-----\n" + new String(Fixtures.base64(der))
				+ "\n-----END ATTRIBUTE CERTIFICATE-----\n";
		assertArrayEquals(der, ac.getEncoded());
		// The lower-case "pem" checks that the type string is matched without regard to case.
		assertArrayEquals(der, CertificateFactory.generateAttributeCertificate(pem.getBytes(), "pem").getEncoded());
		// A bare Base64 stream with no armour lines must also give back the fixture DER.
		assertArrayEquals(der, CertificateFactory.generateAttributeCertificate(
				new ByteArrayInputStream(Fixtures.base64(der))).getEncoded());
		assertNull(CertificateFactory.generateAttributeCertificate(null));
	}

	@Test
	public void readsBasicFields() throws Exception {
		// BouncyCastle's parse of the same bytes is the reference that the jit values are compared
		// with.
		org.bouncycastle.asn1.x509.AttributeCertificate bc =
				org.bouncycastle.asn1.x509.AttributeCertificate.getInstance(der);
		AttributeCertificateInfo info = bc.getAcinfo();
		assertEquals(1, ac.getVersion());
		assertEquals(Fixtures.AC_SERIAL, ac.getSerialNumber());
		assertEquals("1.2.840.113549.1.1.11", ac.getSigAlgOID());
		assertEquals("1.2.840.113549.1.1.11", ac.getSigAlgName());
		assertArrayEquals(new byte[] {5, 0}, ac.getSigAlgParams());
		// Re-wraps the same info and signature under an ECDSA algorithm identifier, which has no
		// parameters, so getSigAlgParams must give null.
		byte[] ecdsa = new org.bouncycastle.asn1.x509.AttributeCertificate(info,
				new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256), bc.getSignatureValue()).getEncoded();
		assertNull(CertificateFactory.generateAttributeCertificate(ecdsa, "DER").getSigAlgParams());
		assertArrayEquals(bc.getSignatureValue().getBytes(), ac.getSignatureValue());
		// getNotBefore and getNotAfter must equal the text that BouncyCastle's GeneralizedTime
		// gives for the same fixture dates.
		assertEquals(new ASN1GeneralizedTime(Fixtures.NOT_BEFORE).getTime(), ac.getNotBefore());
		assertEquals(new ASN1GeneralizedTime(Fixtures.NOT_AFTER).getTime(), ac.getNotAfter());
		assertArrayEquals(info.getIssuerUniqueID().getEncoded(), ac.getIssuerUniqueID());
		// These three accessors give the DER of whole substructures, compared byte for byte with
		// BouncyCastle's encodings.
		assertArrayEquals(info.getEncoded(ASN1Encoding.DER), ac.getACInfo());
		assertArrayEquals(info.getAttributes().getEncoded(ASN1Encoding.DER), ac.getAttributes());
		assertArrayEquals(info.getExtensions().getEncoded(ASN1Encoding.DER), ac.getExtentios());
	}

	@Test
	public void readsHolder() throws Exception {
		Holder holder = ac.getHolder();
		// The fixture holder carries baseCertificateID first, so the choice is 0, and it also
		// carries entityName, which is read alongside it.
		assertEquals(0, holder.getChoice());
		assertEquals(Fixtures.HOLDER_SERIAL, holder.getBaseCertificateID().getSerial());
		assertArrayEquals(new String[] {Fixtures.HOLDER_CA}, holder.getBaseCertificateID().getIssuer());
		assertArrayEquals(new String[] {"alice@jit.com.cn"}, holder.getEntityName());
	}

	@Test
	public void readsV2FormIssuer() throws Exception {
		AttCertIssuer issuer = ac.getIssuer();
		// Choice 0 selects v2Form here, so getV1Form must give null.
		assertEquals(0, issuer.getChoice());
		assertNull(issuer.getV1Form());
		V2Form v2Form = issuer.getV2Form();
		assertArrayEquals(new String[] {Fixtures.ISSUER}, v2Form.getIssuerName());
		assertEquals(BigInteger.TEN, v2Form.getBaseCertificateID().getSerial());
		assertArrayEquals(new String[] {"CN=Root CA,O=JIT,C=CN"}, v2Form.getBaseCertificateID().getIssuer());
		ObjectDigestInfo digest = v2Form.getObjectDigestInfo();
		assertEquals(0, digest.getObjectType());
		assertNull(digest.getOtherObjectType());
		assertEquals("2.16.840.1.101.3.4.2.1", digest.getDigestAlgorithm());
		assertArrayEquals(new byte[] {9, 8, 7}, digest.getObjectDigest());
	}

	@Test
	public void readsV1FormIssuer() throws Exception {
		// Builds an issuer tagged [1] by hand, because the fixture issuer only covers the v2Form
		// choice.
		AttCertIssuer issuer = new AttCertIssuer((jit.asn1.DERTaggedObject) GeneralNameTest.parse(
				new org.bouncycastle.asn1.DERTaggedObject(false, 1, Fixtures.names(Fixtures.ISSUER))));
		assertEquals(1, issuer.getChoice());
		assertNull(issuer.getV2Form());
		assertArrayEquals(new String[] {Fixtures.ISSUER}, issuer.getV1Form());
	}

	@Test
	public void absentOptionalPartsGiveNullAndAbsentRequiredOnesThrow() throws Exception {
		// This sequence holds only [0], so roleAuthority is found while the required roleName is
		// missing and must throw.
		X509Role role = new X509Role(issuerNamesTagged(0));
		assertArrayEquals(new String[] {Fixtures.ISSUER}, role.getRoleAuthority());
		try {
			role.getRoleName();
			fail("a role without roleName has a name");
		} catch (ACCertException e) {
			assertEquals("证书缺少必须项", e.getDescription());
		}
		// Only [2] is present, so both the distribution point and the reasons give null while the
		// CRL issuer names are read.
		CRLDistributionPoint point = new CRLDistributionPoint(issuerNamesTagged(2));
		assertNull(point.getDistributionPoint());
		assertNull(point.getReasons());
		assertArrayEquals(new String[] {Fixtures.ISSUER}, point.getCRLIssuer());
		// Only [1] is present, so getChoice gives 1 and baseCertificateID is null.
		Holder holder = new Holder(issuerNamesTagged(1));
		assertEquals(1, holder.getChoice());
		assertNull(holder.getBaseCertificateID());
		assertArrayEquals(new String[] {Fixtures.ISSUER}, holder.getEntityName());
	}

	/** SEQUENCE { [tagNo] IMPLICIT GeneralNames { ISSUER } } */
	private static jit.asn1.ASN1Sequence issuerNamesTagged(int tagNo) throws Exception {
		// false makes the tag IMPLICIT, so the one name arrives as a single tagged GeneralName,
		// the case that jitGeneralNames.getNames handles separately from a sequence.
		return (jit.asn1.ASN1Sequence) GeneralNameTest.parse(new org.bouncycastle.asn1.DERSequence(
				new org.bouncycastle.asn1.DERTaggedObject(false, tagNo, Fixtures.names(Fixtures.ISSUER))));
	}

	@Test
	public void readsRoles() throws Exception {
		X509Role[] roles = ac.getRoles();
		assertEquals(1, roles.length);
		// The role authority holds two names of different forms, a DN and a URI, which are
		// returned in encoded order.
		assertArrayEquals(new String[] {"CN=Role Authority,O=JIT,C=CN", "urn:jit:roles"},
				roles[0].getRoleAuthority());
		assertEquals("urn:jit:role:admin", roles[0].getRoleName());
	}

	@Test
	public void readsGroups() throws Exception {
		X509Group[] groups = ac.getGroups();
		assertEquals(1, groups.length);
		IetfAttrSyntax group = groups[0].getValue();
		assertArrayEquals(new String[] {"CN=Group Authority,O=JIT,C=CN"}, group.getPolicyAuthority());
		IetfAttrValue[] values = group.getValues();
		// The three values are returned in their encoded order.
		assertEquals(3, values.length);
		assertEquals("staff", values[0].getValue());
		assertEquals("1.2.156.1", values[1].getValue());
		assertEquals("ops", values[2].getValue());
	}

	@Test
	public void readsCrlDistributionPoints() throws Exception {
		CRLDistributionPoint[] points = ac.getcRLDistributionPoints();
		assertEquals(1, points.length);
		assertArrayEquals(new String[] {"CN=CRL Issuer,O=JIT,C=CN"}, points[0].getCRLIssuer());
		assertArrayEquals(new byte[] {0x60}, points[0].getReasons());
		// The fixture distribution point uses the fullName choice, so getFullName gives the CRL
		// URL rather than null.
		assertEquals(0, points[0].getDistributionPoint().getChoice());
		assertArrayEquals(new String[] {Fixtures.CRL_URL}, points[0].getDistributionPoint().getFullName());
	}

	@Test
	public void readsTargetsAndNoRevAvail() throws Exception {
		// The fixture has one target for each choice, 0, 1 and 2, in that order.
		Target[] targets = ac.getTargets();
		assertEquals(3, targets.length);
		assertEquals(0, targets[0].getChoice());
		assertEquals("server.jit.com.cn", targets[0].getTargetName());
		assertEquals(1, targets[1].getChoice());
		assertEquals("urn:jit:servers", targets[1].getTargetGroup());
		assertEquals(2, targets[2].getChoice());
		TargetCert cert = targets[2].getTargetCert();
		assertEquals(BigInteger.valueOf(7), cert.getIssuerSerial().getSerial());
		assertArrayEquals(new String[] {"CN=Target CA,O=JIT,C=CN"}, cert.getIssuerSerial().getIssuer());
		assertEquals("https://target.jit.com.cn", cert.gettargetName());
		assertEquals(2, cert.getCertDigestInfo().getObjectType());
		assertEquals("1.2.156.2", cert.getCertDigestInfo().getOtherObjectType());
		// The fixture carries the noRevAvail extension, so getNoRevocation gives true.
		assertTrue(ac.getNoRevocation());
	}

	@Test
	public void checksValidity() throws Exception {
		ac.checkValidity();
		// One second after notBefore lies inside the validity period, so it must be accepted.
		ac.checkValidity(new Date(Fixtures.NOT_BEFORE.getTime() + 1000));
		// A certificate for the CA key that signed the fixture must verify the signature.
		ac.checkValidity(Fixtures.certificate(Fixtures.CA_KEYS, Fixtures.ISSUER));
		// One second outside either end must be rejected, each with its own description.
		assertRejected(new Date(Fixtures.NOT_BEFORE.getTime() - 1000), "证书尚未生效");
		assertRejected(new Date(Fixtures.NOT_AFTER.getTime() + 1000), "证书已过期");
		try {
			ac.checkValidity(Fixtures.certificate(Fixtures.OTHER_KEYS, "CN=Other,O=JIT,C=CN"));
			fail("another key's certificate verified the signature");
		} catch (ACCertException e) {
			assertEquals("证书签名验证失败", e.getDescription());
		}
	}

	/**
	 * Fails if the date is accepted; otherwise checks that the exception carries the expected
	 * description.
	 */
	private static void assertRejected(Date date, String description) {
		try {
			ac.checkValidity(date);
			fail("accepted " + date);
		} catch (ACCertException e) {
			assertEquals(description, e.getDescription());
		}
	}
}
