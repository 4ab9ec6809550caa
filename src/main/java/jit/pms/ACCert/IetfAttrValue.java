/*
 * Turns one attribute value into text by testing its ASN.1 type in turn. A UTF8String is returned
 * as is, an OID in dotted form, and an OCTET STRING through the platform default charset; any
 * other type raises ACCertException.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1OctetString;
import jit.asn1.DERObject;
import jit.asn1.DERObjectIdentifier;
import jit.asn1.DERUTF8String;

/**
 * IetfAttrSyntax中的一个值：octets、oid或string
 */
public class IetfAttrValue {

	private DERObject value = null;

	protected IetfAttrValue(DERObject value){
		this.value = value;
	}

	/**
	 * 字符串原样返回，OID返回点分形式，octets按字节转换为字符串
	 */
	public String getValue() throws ACCertException{
		if(value instanceof DERUTF8String)
			return ((DERUTF8String) value).getString();
		if(value instanceof DERObjectIdentifier)
			return ((DERObjectIdentifier) value).getId();
		if(value instanceof ASN1OctetString)
			return new String(((ASN1OctetString) value).getOctets());
		throw new ACCertException("证书结构错误",
				"jit.pms.ACCert.IetfAttrValue.getValue()", "证书中该项编码错误");
	}
}
