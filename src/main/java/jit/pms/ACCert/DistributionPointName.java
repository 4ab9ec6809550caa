/*
 * Wraps the tagged CHOICE of a distribution point name, whose tag number selects the alternative.
 * Only tag 0 is decoded, as a list of names through jitGeneralNames; for any other tag getFullName
 * gives null.
 */
package jit.pms.ACCert;

import jit.asn1.DERTaggedObject;

/**
 * DistributionPointName ::= CHOICE {
 *     fullName                 [0] GeneralNames,
 *     nameRelativeToCRLIssuer  [1] RelativeDistinguishedName }
 */
public class DistributionPointName {

	private DERTaggedObject tag = null;

	protected DistributionPointName(DERTaggedObject tag){
		this.tag = tag;
	}

	/**
	 * 获取选择标志，0表示fullName，1表示nameRelativeToCRLIssuer
	 */
	public int getChoice() throws ACCertException{
		return tag.getTagNo();
	}

	/**
	 * 选择项不是fullName时返回null
	 */
	public String[] getFullName() throws ACCertException{
		if(tag.getTagNo() != 0)
			return null;
		return new jitGeneralNames(tag.getObject()).getNames();
	}
}
