/*
 * Decodes the V2Form issuer sequence in its constructor. Element 0 is kept raw as the issuer name,
 * and up to two optional tagged elements can follow: [0] becomes an IssuerSerial and [1] an
 * ObjectDigestInfo. getIssuerName decodes the raw name into strings on each call. The other
 * getters return null when their item was absent.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;
import jit.asn1.DEREncodable;
import jit.asn1.DERTaggedObject;

/**
 * 颁发者
 * 
 */
public class V2Form {
	private DEREncodable issuerName = null;
	private IssuerSerial baseCertificateID = null;
	private ObjectDigestInfo objectDigestInfo = null;
	
	protected V2Form(ASN1Sequence seq){
		if (seq == null) {
			System.out.println("异常原因:参数错误");
			System.out.println("异常位置:jit.pms.ACCert.V2Form.V2Form");
			System.out.println("异常描述:证书中该项为空");
		}
		
		if(seq.size() < 1){
			System.out.println("异常原因:参数错误");
			System.out.println("异常位置:jit.pms.ACCert.V2Form.V2Form");
			System.out.println("异常描述:证书中缺少必须项");
		}
		
		issuerName = seq.getObjectAt(0);
		
		// With two elements only one optional item is present, and its tag number decides which
		// field it fills; other tag numbers are ignored.
		if(seq.size() == 2){
			DERTaggedObject tag = (DERTaggedObject) seq.getObjectAt(1);
			switch(tag.getTagNo()){
			case 0:
				baseCertificateID = new IssuerSerial(ASN1Sequence.getInstance(tag.getObject()));
				break;
			case 1:
				objectDigestInfo = new ObjectDigestInfo(ASN1Sequence.getInstance(tag.getObject()));
				break;
			}
		}
		
		// With three elements both optional items are read in order, and each is routed by its own
		// tag number.
		if(seq.size() == 3){
			for(int i = 1; i < seq.size(); i++){
				DERTaggedObject tag = (DERTaggedObject) seq.getObjectAt(i);
				switch(tag.getTagNo()){
				case 0:
					baseCertificateID = new IssuerSerial(ASN1Sequence.getInstance(tag.getObject()));
					break;
				case 1:
					objectDigestInfo = new ObjectDigestInfo(ASN1Sequence.getInstance(tag.getObject()));
					break;
				}
			}
			return;
		}
	}
	
	/**
	 * 没有选项
	 * @throws ACCertException 
	 */
	public IssuerSerial getBaseCertificateID() throws ACCertException{
		return baseCertificateID;
	}
	
	public String[] getIssuerName() throws ACCertException{
		if(issuerName == null)
			return null;
		String[] resStrs = null;
		// The raw issuer name is decoded by jitGeneralNames into an array of name strings.
		jitGeneralNames gn = new jitGeneralNames(issuerName);
		resStrs = gn.getNames();
		return resStrs;
	}
	
	public ObjectDigestInfo getObjectDigestInfo() throws ACCertException{
		return objectDigestInfo;
	}
	
}
