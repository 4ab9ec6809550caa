/*
 * Decodes an ASN.1 ObjectDigestInfo sequence once, in the constructor, and exposes its parts
 * through getters that turn the stored ASN.1 objects into plain Java values. The element count
 * decides whether the optional OID is present. The getters for the three required items throw
 * ACCertException when the constructor left their field null, while the optional OID getter
 * returns null instead.
 */
package jit.pms.ACCert;

import java.math.BigInteger;

import jit.asn1.ASN1Sequence;
import jit.asn1.DERBitString;
import jit.asn1.DEREnumerated;
import jit.asn1.DERObjectIdentifier;

public class ObjectDigestInfo {

	/**
	 * These fields are filled only when the sequence has exactly three or four elements; any other
	 * size leaves them null, so the required-item getters throw.
	 */
	private DEREnumerated mDigestedObjectType = null;
	
	private ASN1Sequence mDigestAlgorithm = null;
	private DERBitString mObjectDigest = null;
	private DERObjectIdentifier mOtherObjectTypeID = null;
	
	/**
	 * ASN.1 结构
	 * ObjectDigestInfo ::= SEQUENCE {
	 *     digestedObjectType  ENUMERATED {
	 *             publicKey            (0),
	 *             publicKeyCertificate (1),
	 *             otherObjectTypes     (2) },
	 *     otherObjectTypeID   OBJECT IDENTIFIER OPTIONAL,
	 *     digestAlgorithm     AlgorithmIdentifier,
	 *     objectDigest        BIT STRING
	 * }
	 * 
	 * @param seq
	 * 
	 * otherObjectTypes 可以选择，所以此处发现asn1ASN.1中该项为空的时候也解析了
	 */
	protected ObjectDigestInfo(ASN1Sequence seq){
		if(seq == null){
			System.out.println("异常原因:参数错误");
			System.out.println("异常位置:jit.pms.ACCert.ObjectDigestInfo");
			System.out.println("异常描述:输入的参数为空");
		}
		
		if(seq.size() < 3){
			System.out.println("异常原因:证书结构错误");
			System.out.println("异常位置:jit.pms.ACCert.ObjectDigestInfo");
			System.out.println("异常描述:证书缺少必须项");
		}
		// With four elements the optional otherObjectTypeID sits at index 1, which shifts the
		// algorithm and the digest to indexes 2 and 3.
		if(seq.size() == 4){
			mDigestedObjectType = DEREnumerated.getInstance(seq.getObjectAt(0));
			mOtherObjectTypeID = DERObjectIdentifier.getInstance(seq.getObjectAt(1));
			mDigestAlgorithm = (ASN1Sequence) seq.getObjectAt(2);
			mObjectDigest = DERBitString.getInstance(seq.getObjectAt(3));
		}
		// With three elements the OID is absent, so mOtherObjectTypeID keeps its null and
		// getOtherObjectType returns null.
		if(seq.size() == 3){
			mDigestedObjectType = DEREnumerated.getInstance(seq.getObjectAt(0));
			mDigestAlgorithm = (ASN1Sequence) seq.getObjectAt(1);
			mObjectDigest = DERBitString.getInstance(seq.getObjectAt(2));
		}
	}
	
	public String getDigestAlgorithm() throws ACCertException{
		if(mDigestAlgorithm == null)
			throw new ACCertException("证书结构错误",
					"jit.pms.ACCert.ObjectDigestInfo.getDigestAlgorithm()",
					"证书缺少必须项");
		// The first element of the AlgorithmIdentifier sequence is read as the algorithm OID and
		// returned in dotted string form; any parameters after it are not read.
		DERObjectIdentifier identifier = (DERObjectIdentifier) mDigestAlgorithm.getObjectAt(0);
		return identifier.getId();
	}
	
	public byte[] getObjectDigest() throws ACCertException{
		if(mObjectDigest == null)
			throw new ACCertException("证书结构错误",
					"jit.pms.ACCert.ObjectDigestInfo.getObjectDigest()",
					"证书缺少必须项");
		return mObjectDigest.getBytes();
	}
	
	public int getObjectType() throws ACCertException{
		if(mDigestedObjectType == null)
			throw new ACCertException("证书结构错误",
					"jit.pms.ACCert.ObjectDigestInfo.getObjectType()",
					"证书缺少必须项");
		BigInteger bi = mDigestedObjectType.getValue();
		// Following the ENUMERATED in the Javadoc above, 0 means publicKey, 1 publicKeyCertificate
		// and 2 otherObjectTypes.
		return bi.intValue();
	}
	
	public String getOtherObjectType() throws ACCertException{
		/**
		 * 该项不存在时返回null，上层可以根据返回结果是否为空来判断对象是否存在
		 */
		if(mOtherObjectTypeID == null)
			return null;
		return mOtherObjectTypeID.getId();
	}
}
