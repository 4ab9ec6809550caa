/*
 * Reads the three optional parts of one CRL distribution point from its parsed sequence. Each
 * getter looks up its own context tag with jitGeneralNames.getTagged, so the order of the elements
 * does not matter, and a part that is absent gives null.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;
import jit.asn1.DERBitString;
import jit.asn1.DERObject;
import jit.asn1.DERTaggedObject;

/**
 * DistributionPoint ::= SEQUENCE {
 *     distributionPoint  [0] DistributionPointName OPTIONAL,
 *     reasons            [1] ReasonFlags OPTIONAL,
 *     cRLIssuer          [2] GeneralNames OPTIONAL }
 * 各项不存在时返回null
 */
public class CRLDistributionPoint {

	private ASN1Sequence seq = null;

	protected CRLDistributionPoint(ASN1Sequence seq){
		this.seq = seq;
	}

	public DistributionPointName getDistributionPoint() throws ACCertException{
		DERObject distributionPoint = jitGeneralNames.getTagged(seq, 0);
		if(distributionPoint == null)
			return null;
		// The content under [0] is itself the tagged CHOICE of a DistributionPointName, hence the
		// cast; a content that is not a DERTaggedObject makes the cast throw.
		return new DistributionPointName((DERTaggedObject) distributionPoint);
	}

	public byte[] getReasons() throws ACCertException{
		DERObject reasons = jitGeneralNames.getTagged(seq, 1);
		if(reasons == null)
			return null;
		return DERBitString.getInstance(reasons).getBytes();
	}

	public String[] getCRLIssuer() throws ACCertException{
		return jitGeneralNames.getTaggedNames(seq, 2);
	}
}
