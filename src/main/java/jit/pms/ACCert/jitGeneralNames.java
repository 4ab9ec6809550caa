package jit.pms.ACCert;

import java.util.Enumeration;

import jit.asn1.ASN1Sequence;
import jit.asn1.ASN1TaggedObject;
import jit.asn1.DEREncodable;
import jit.asn1.DERObject;
import jit.asn1.DERTaggedObject;

/**
 * <p>Description: 用于解析证书中的实体名称集合 GeneralNames ::= SEQUENCE OF GeneralName</p>
 */
public class jitGeneralNames {

	/**
	 * The SEQUENCE OF GeneralName, or the one tagged GeneralName that an IMPLICIT GeneralNames
	 * holding a single name arrives as.
	 */
	private DEREncodable names = null;

	protected jitGeneralNames(DEREncodable names) {
		this.names = names;
	}

	/**
	 * 每个GeneralName解析为一个字符串
	 */
	public String[] getNames() throws ACCertException {
		if(names instanceof ASN1TaggedObject){
			return new String[] { new jitGeneralName((ASN1TaggedObject) names).getName() };
		}
		ASN1Sequence seq = ASN1Sequence.getInstance(names);
		String[] result = new String[seq.size()];
		int i = 0;
		for(Enumeration e = seq.getObjects(); e.hasMoreElements(); i++){
			result[i] = new jitGeneralName((ASN1TaggedObject) e.nextElement()).getName();
		}
		return result;
	}

	/**
	 * The names of the GeneralNames element of seq tagged [tagNo], or null when seq has no such
	 * element.
	 */
	static String[] getTaggedNames(ASN1Sequence seq, int tagNo) throws ACCertException {
		DERObject names = getTagged(seq, tagNo);
		if(names == null)
			return null;
		return new jitGeneralNames(names).getNames();
	}

	/**
	 * The content of the element of seq tagged [tagNo], or null when seq has no such element.
	 */
	static DERObject getTagged(ASN1Sequence seq, int tagNo) {
		for(int i = 0; i < seq.size(); i++){
			DERObject element = seq.getObjectAt(i);
			if(element instanceof DERTaggedObject && ((DERTaggedObject) element).getTagNo() == tagNo)
				return ((DERTaggedObject) element).getObject();
		}
		return null;
	}
}
