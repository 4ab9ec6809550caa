/*
 * Encodes BouncyCastle GeneralName values, reads them back with the jit DERInputStream, and checks
 * the text that jitGeneralName gives for each name form.
 */
package jit.pms.ACCert;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.OtherName;
import org.junit.Test;

import jit.asn1.ASN1TaggedObject;
import jit.asn1.DERInputStream;
import jit.asn1.DERObject;

public class GeneralNameTest {

	/**
	 * AttributeCertificateTest also uses this, to turn BouncyCastle-built structures into jit
	 * objects by a DER round trip.
	 */
	static DERObject parse(ASN1Object object) throws Exception {
		return new DERInputStream(new ByteArrayInputStream(object.getEncoded())).readObject();
	}

	private static String name(GeneralName name) throws Exception {
		return new jitGeneralName((ASN1TaggedObject) parse(name)).getName();
	}

	@Test
	public void readsEveryNameForm() throws Exception {
		// For otherName only the inner UTF8String value is expected, not its type OID.
		assertEquals("alice", name(new GeneralName(GeneralName.otherName,
				new OtherName(new ASN1ObjectIdentifier("1.2.156.3"), new DERUTF8String("alice")))));
		assertEquals("alice@jit.com.cn", name(new GeneralName(GeneralName.rfc822Name, "alice@jit.com.cn")));
		assertEquals("www.jit.com.cn", name(new GeneralName(GeneralName.dNSName, "www.jit.com.cn")));
		// The DN is expected with S for the state attribute that BouncyCastle writes as ST, and
		// with the attributes in their encoded order.
		assertEquals("CN=Alice,O=JIT,OU=PMS,L=Beijing,S=BJ,C=CN",
				name(new GeneralName(new X500Name("CN=Alice,O=JIT,OU=PMS,L=Beijing,ST=BJ,C=CN"))));
		assertEquals("O=JIT,C=CN", name(new GeneralName(new X500Name("O=JIT,C=CN"))));
		assertEquals("http://www.jit.com.cn/", name(new GeneralName(GeneralName.uniformResourceIdentifier,
				"http://www.jit.com.cn/")));
		// An IPv4 address is expected back in dotted form.
		assertEquals("10.1.2.3", name(new GeneralName(GeneralName.iPAddress, "10.1.2.3")));
	}
}
