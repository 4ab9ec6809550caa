/*
 * Holds a TargetCert sequence and decodes it lazily. Element 0 is an IssuerSerial, built anew on
 * each getIssuerSerial call. The elements after it are scanned on demand for an optional tagged
 * target name and an optional digest-info sequence, and the getters return null when the scan
 * finds no such element.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;
import jit.asn1.DERTaggedObject;

public class TargetCert {
	
	private ASN1Sequence seq = null;
	private DERTaggedObject targetName = null;
	private ObjectDigestInfo certDigestInfo = null;
	
	protected TargetCert(ASN1Sequence seq){
		this.seq = seq;
	}
	
	public ObjectDigestInfo getCertDigestInfo() throws ACCertException{
		if(certDigestInfo == null){
			parseTargetCert();
			if(certDigestInfo == null)
				return null;
			else
				return certDigestInfo;
		}
		
		return certDigestInfo;
	}
	
	public IssuerSerial getIssuerSerial() throws ACCertException{
		if(seq.size() < 1){
			throw new ACCertException("证书格式错误",
					"jit.pms.ACCert.TargetCert.getIssuerSerial()",
					"证书缺少必须项");
		}
		IssuerSerial targetCertificate = new IssuerSerial((ASN1Sequence)seq.getObjectAt(0));
		
		return targetCertificate;
	}
	
	public String gettargetName() throws ACCertException{
		String result = null;
		if(targetName == null){
			parseTargetCert();
			
			if(targetName == null)
				return null;
			else {
				// Only the raw tagged object is cached; it is turned into a name string again on
				// every call.
				jitGeneralName gn = new jitGeneralName(targetName);
				result = gn.getName();
			}
		} else {
			jitGeneralName gn = new jitGeneralName(targetName);
			result = gn.getName();
		}
		
		return result;
	}
	
	private void parseTargetCert() throws ACCertException{
		if(seq.size() < 1){
			throw new ACCertException("证书格式错误",
					"jit.pms.ACCert.TargetCert.getIssuerSerial()",
					"证书缺少必须项");
		}
		// This is the count of elements after the IssuerSerial; for example, a three-element
		// sequence gives 2, so indexes 1 and 2 are scanned.
		int extnNum = seq.size() - 1;
		
		// 第0项为IssuerSerial，其后为可选的targetName与certDigestInfo
		for(int i = 0; i<extnNum; i++){
			// Items are told apart by type, not by position; if two items of the same kind appear,
			// the later one overwrites the earlier.
			if(seq.getObjectAt(i + 1) instanceof DERTaggedObject){
				targetName = (DERTaggedObject) seq.getObjectAt(i + 1);
			}
			
			if(seq.getObjectAt(i + 1) instanceof ASN1Sequence){
				certDigestInfo = new ObjectDigestInfo(
						ASN1Sequence.getInstance(seq.getObjectAt(i + 1)));
			}
		}
	}
}
