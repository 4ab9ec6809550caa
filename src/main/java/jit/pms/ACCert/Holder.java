/*
 * Reads the holder of an attribute certificate from its parsed sequence. getChoice reports the tag
 * of the first element, and the getters look up tags [0] and [1] anywhere in the sequence, giving
 * null when the tag is absent.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;
import jit.asn1.DERObject;
import jit.asn1.DERTaggedObject;

/**
 * 持有者
 * Holder ::= SEQUENCE {
 *     baseCertificateID   [0] IssuerSerial OPTIONAL,
 *     entityName          [1] GeneralNames OPTIONAL,
 *     objectDigestInfo    [2] ObjectDigestInfo OPTIONAL }
 */
public class Holder {

	private ASN1Sequence seq = null;

	protected Holder(ASN1Sequence seq){
		this.seq = seq;
	}

	/**
	 * 获取选择标志，0表示baseCertificateID，1表示entityName，2表示objectDigestInfo
	 */
	public int getChoice() throws ACCertException{
		if(seq == null || seq.size() < 1)
			throw new ACCertException("证书格式错误",
					"jit.pms.ACCert.Holder.getChoice()", "证书缺少必须项");
		// When baseCertificateID and entityName are both present, as in the test fixture, this
		// gives 0 because [0] is encoded first; a holder with only [1] gives 1.
		return ((DERTaggedObject) seq.getObjectAt(0)).getTagNo();
	}

	public IssuerSerial getBaseCertificateID() throws ACCertException{
		DERObject baseCertificateID = jitGeneralNames.getTagged(seq, 0);
		if(baseCertificateID == null)
			return null;
		return new IssuerSerial(ASN1Sequence.getInstance(baseCertificateID));
	}

	public String[] getEntityName() throws ACCertException{
		return jitGeneralNames.getTaggedNames(seq, 1);
	}
}
