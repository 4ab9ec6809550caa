/*
 * Wraps the tagged issuer of an attribute certificate and decodes it once in the constructor: tag
 * 0 is parsed into a V2Form, and any other tag keeps the raw object as the v1 form. getChoice
 * returns the tag number, and each getter returns null when the other form was chosen.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;
import jit.asn1.DEREncodable;
import jit.asn1.DERTaggedObject;

public class AttCertIssuer {

	private DERTaggedObject tag = null;
	private DEREncodable v1Form = null;
	private V2Form v2Form = null;

	protected AttCertIssuer(DERTaggedObject tag) {//构造函数
		this.tag = tag;
		// A null tag is only reported on standard output here; getChoice then throws
		// ACCertException.
		if (tag == null) {
			System.out.println("异常原因:参数错误");
			System.out.println("异常位置:jit.pms.ACCert.AttCertIssuer");
			System.out.println("异常描述:输入的参数为空");
		} else {
			switch (tag.getTagNo()) {
			case 0: {
				v2Form = new V2Form(ASN1Sequence.getInstance(tag.getObject()));
				break;
			}
			default: {
				v1Form = tag.getObject();
				break;
			}
			}
		}//else
	}//构造函数

	/**
	 * 获取选择标志，0表示v2Form，其他表示v1Form
	 */
	public int getChoice() throws ACCertException {
		if (tag == null) {
			throw new ACCertException("证书格式错误",
					"jit.pms.ACCert.AttCertIssuer.getChoice()", "证书缺少必须项");
		}
		return tag.getTagNo();
	}

	/**
	 * 获得v1Form
	 */
	public String[] getV1Form() throws ACCertException{
		if(v1Form==null)
	  return null;
    jitGeneralNames gn=new jitGeneralNames(v1Form);
    return gn.getNames();
	}

	/**
	 * 获得v2Form
	 */
	public V2Form getV2Form() throws ACCertException{
		if(v2Form==null)
	  return null;
    return v2Form;
	}
}//类结束
